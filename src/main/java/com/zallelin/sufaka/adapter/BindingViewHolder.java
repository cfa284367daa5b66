/*
 * Wraps a data-binding object in a RecyclerView view holder whose item view is the binding's root,
 * and hands the binding back through getmViewDataBinding.
 */
package com.zallelin.sufaka.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 *  Binding 的RecyclerViewHolder
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private T mViewDataBinding;
    public BindingViewHolder(T viewDataBinding) {
        super(viewDataBinding.getRoot());
        mViewDataBinding = viewDataBinding;
    }

    public T getmViewDataBinding() {
        return mViewDataBinding;
    }
}
