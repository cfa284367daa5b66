package com.zallelin.sufaka.view;

import android.view.View;

/**
 * 左滑删除动作
 */
public interface OnItemClickListener {
    /**
     * 条目点击
     *
     * @param view
     * @param postion
     */
    void onItemClick(View view, int postion);

    /**
     * 删除按钮点击
     *
     * @param postion
     */
    void onDeleteClick(int postion);
}
