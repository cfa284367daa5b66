/*
 * BaseAdapter that shows each element of a raw List as text in the platform row
 * simple_list_item_1. Elements of any type work, because the text comes from String.valueOf, so a
 * null element shows as "null".
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 列表选择弹窗的适配器：每行显示一项的文字（toString，如门店名）。
 */
public class ListViewPopAdapter extends BaseAdapter {

    private Context mContext;
    private List mList;

    public ListViewPopAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem and getView must then never be called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the row itself is cast
            // and no child lookup is needed.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(mList.get(position)));
        return convertView;
    }
}
