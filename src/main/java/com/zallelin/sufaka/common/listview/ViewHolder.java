/*
 * Wraps one ListView row and caches its child views by id in a SparseArray, so looking up the same
 * id again skips findViewById. The setters look up a view and set its text, visibility or click
 * listener.
 */
package com.zallelin.sufaka.common.listview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * CommonLVAdapter 的 ViewHolder：按 id 查找并缓存一行里的控件。
 */
public class ViewHolder {

    private View mConvertView;
    private SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.mConvertView = convertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id caches null, so it is searched again on the next call.
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        // false maps to GONE, so a hidden view also gives up its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
