/*
 * ViewHolder that finds child views of its item by id on first request and keeps them in a
 * SparseArray, so binding a recycled holder again skips findViewById. The setter methods are thin
 * wrappers that fetch the view through getView and apply one property.
 */
package com.zallelin.sufaka.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * MultiTypeBaseAdapter 的通用 ViewHolder：按 id 查找并缓存条目里的控件，提供常用的设置方法。
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, and the next call looks it up again because the cached value
        // is still null.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: a V that does not match the view's class throws ClassCastException at
        // the caller.
        return (V) view;
    }

    public void setText(int viewId, String text) {
        // The id must name a TextView; another class throws ClassCastException, and a missing id
        // throws NullPointerException on the next line.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    public void setBgRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
