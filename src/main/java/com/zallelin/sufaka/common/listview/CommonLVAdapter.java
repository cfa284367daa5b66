/*
 * ListView base adapter that inflates one layout for every row and lets a subclass fill it in
 * convert. A new row gets a ViewHolder stored as the view's tag. A recycled convertView brings
 * that tag back, so the holder and its cached child views are reused. setDatas replaces the list,
 * turning null into an empty list, and refreshes the ListView.
 */
package com.zallelin.sufaka.common.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 ListView 适配器：所有行用同一个布局 layoutId，子类在 convert 里把一条数据填进 ViewHolder。
 */
public abstract class CommonLVAdapter<T> extends BaseAdapter {

    private int mLayoutId;
    private Context mContext;
    /**
     * Starts empty, so getCount is 0 and getView is never asked for before setDatas.
     */
    private List<T> mDatas = new ArrayList<>();

    public CommonLVAdapter(int layoutId, Context context) {
        this.mLayoutId = layoutId;
        this.mContext = context;
    }

    public abstract void convert(ViewHolder holder, T t);

    public void setDatas(List<T> datas) {
        // The given list is kept by reference, so later changes to it show only after
        // notifyDataSetChanged.
        mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        convert((ViewHolder) convertView.getTag(), getItem(position));
        return convertView;
    }
}
