/*
 * Extends MultiTypeBaseAdapter so that subclasses bind each row through a convert that also
 * receives the row's position. The three-argument convert is closed off with an empty final body.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;

import java.util.List;

/**
 * 带勾选的多布局适配器：与 MultiTypeBaseAdapter 相同，但 convert 还带上条目位置，
 * 子类据此把勾选框的点击连同位置交给界面（勾选状态保存在数据对象里）。
 */
public abstract class MultiTypeCheckBaseAdapter<T> extends MultiTypeBaseAdapter<T> {

    public MultiTypeCheckBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    /**
     * Subclasses implement this one; postion is the adapter position of the row being bound.
     */
    @Override
    protected abstract void convert(CommonViewHolder holder, T data, int viewType, int postion);

    @Override
    protected final void convert(CommonViewHolder holder, T data, int viewType) {
        // 不会被调用：条目都经由带位置的 convert 绑定
    }
}
