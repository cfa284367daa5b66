/*
 * ListView adapter that draws every row with one data-binding layout and passes the row's item to
 * one binding variable. A new row is inflated through DataBindingUtil. A recycled convertView gets
 * its existing binding back with getBinding, so the variable is set again on the same binding.
 * setMlist only swaps the list reference and does not notify the ListView, so the caller must
 * refresh it.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 交易明细列表（ListView）：每行是数据绑定布局 layoutId，把该行数据设给变量 variableId。
 */
public class TradeDetailListAdapter<T> extends BaseAdapter {

    private Context mContext;
    private int mLayoutId;
    private int mVariableId;
    private List<T> mList;

    public TradeDetailListAdapter(Context context, int layoutId, int variableId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mVariableId = variableId;
    }

    public void setMlist(List<T> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list is null until setMlist is called, so an adapter that has not been given data
        // reports no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
        } else {
            // Works because the recycled row was created by the inflate branch above and so
            // already has a binding.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setVariable(mVariableId, mList.get(position));
        // Applies the new value right away, so the returned view already shows this row and not
        // the data of the row it was recycled from.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
