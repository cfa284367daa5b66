/*
 * Presenter contract for a paged, keyword-filtered list with a progress-display flag.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IDJHHYGLView;

public interface IDJHHYGLPresenter extends Presenter<IDJHHYGLView> {
    void getList(boolean isShowProgress,String keyword,int type,int pageindex);
}
