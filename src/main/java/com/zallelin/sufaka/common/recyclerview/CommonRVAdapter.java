/*
 * RecyclerView base adapter that inflates one layout for every item into an RVViewHolder and lets
 * a subclass fill it in convert with the item at that position. setDatas replaces the list,
 * turning null into an empty list, and refreshes every item. getCount and binding both read that
 * same list.
 */
package com.zallelin.sufaka.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：所有条目用同一个布局 layoutId，子类在 convert 里把一条数据填进 RVViewHolder。
 * getDatas 返回适配器正在显示的列表本身，改动后调用 notify 即可刷新。
 */
public abstract class CommonRVAdapter<T> extends RecyclerView.Adapter<RVViewHolder> {

    private Context mContext;
    private int mLayoutId;
    /**
     * Starts empty, so the RecyclerView shows nothing until setDatas is called.
     */
    private List<T> mDatas = new ArrayList<>();

    public CommonRVAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(RVViewHolder holder, T t);

    public void setDatas(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new RVViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
