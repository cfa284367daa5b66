package com.zallelin.sufaka.view;

interface BaseRefreshHeader {

    final int STATE_NORMAL = 0;//下拉状态
    final int STATE_RELEASE_TO_REFRESH = 1;//释放状态

    final int STATE_REFRESHING = 2;//刷新状态
    final int STATE_DONE = 3;//刷新完成

    //手指放开后的处理
    boolean releaseAction();

    //刷新完成
    void refreshComplete();

    //滑动问题
    void onMove(float delta);
}
