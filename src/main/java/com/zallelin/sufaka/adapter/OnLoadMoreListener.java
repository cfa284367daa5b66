/*
 * Callback asking for more items, told whether the request is a reload.
 */
package com.zallelin.sufaka.adapter;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isReload);
}
