/*
 * Shows a bottom list picker. The constructor inflates the list layout once and binds the adapter
 * to mList. Each showPopupWindow refills mList and presents the content in a newly created inner
 * PopupWindow. Choosing an item hands it to OnSelectedListener and closes the picker, while the
 * empty-area button only closes it.
 */
package com.zallelin.sufaka.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.ListViewPopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择pop
 */
public class ListViewPopupWindow extends PopupWindow{
    private PopupWindow popupWindow;
    private View mMenuView;
    private ListView listView;
    /**
     * The adapter keeps this same list instance, so the list is refilled in place and never
     * replaced.
     */
    private List mList = new ArrayList();
    private ListViewPopAdapter adapter;

    public ListViewPopupWindow(Context context) {
        super(context);
        mMenuView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_listview_pop, null);

        listView = (ListView) mMenuView.findViewById(R.id.lv_pop);
        mMenuView.findViewById(R.id.btn_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });

        adapter = new ListViewPopAdapter(context, mList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mOnSelectedListener must be set before the user taps an item. The item passed is
                // taken from mList at the clicked position.
                mOnSelectedListener.OnSelected(mList.get(position));
                dismissPopupWindow();
            }
        });

    }

    public void showPopupWindow(Activity activity, List list) {
        dismissPopupWindow();
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
        // A new window is created on every call around the same mMenuView, and popupWindow always
        // refers to the latest one.
        popupWindow = new PopupWindow(mMenuView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 设置后才能点击外部dismiss
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(true);
        popupWindow.update();
    }

    /**
     * popupWindow is cleared after dismissing, so repeated calls, or calls when nothing is
     * showing, do nothing.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private OnSelectedListener mOnSelectedListener;

    public interface OnSelectedListener {
        void OnSelected(Object item);
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        mOnSelectedListener = l;
    }
}
