/*
 * Single-wheel picker popup. The constructor inflates the layout, copies the given list into an
 * array, binds it to the wheel, and registers this object for the three buttons and for wheel
 * changes. Each wheel change stores the list element at the wheel's current position in mResult.
 * Confirm hands that value to the listener, while the cancel and empty buttons report onCancel.
 * showPopupWindow builds a new full-screen PopupWindow around the inflated view on each call, and
 * dismissPopupWindow hides it; the click handlers only notify and leave hiding to the caller.
 */
package com.zallelin.sufaka.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.wheel.OnWheelChangedListener;
import com.zallelin.sufaka.view.wheel.WheelView;
import com.zallelin.sufaka.view.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

public class SXPopupWindow<T> extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {

    private PopupWindow popupWindow;
    private Context mContext;
    private View mMenuView;
    private WheelView mWheelView;
    /**
     * Array copy of the constructor's list made by toArray, so later changes to that list do not
     * reach the wheel.
     */
    private Object[] mList;
    /**
     * Element last selected; it starts as the first element and is replaced on every wheel change.
     */
    private Object mResult;

    private OnSelectedListener mOnSelectedListener;

    public SXPopupWindow(Context context, List list) {
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_sx, null);
        mWheelView = (WheelView) mMenuView.findViewById(R.id.wheelview);

        mMenuView.findViewById(R.id.btn_empty).setOnClickListener(this);
        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mMenuView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        mWheelView.addChangingListener(this);

        mList = list.toArray();

        setUpData();
    }

    private void setUpData() {
        mWheelView.setViewAdapter(new ArrayWheelAdapter(mContext, mList));

        mWheelView.setVisibleItems(7);
        // Index 0 is read here, so the list passed to the constructor must not be empty.
        mResult = mList[0];
        mWheelView.setCurrentItem(1);
    }

    public void showPopupWindow(Activity activity) {
        // The window shown is this new PopupWindow, not the object itself; it is kept in
        // popupWindow so dismissPopupWindow can reach it.
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//宽高
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(false);
        // update applies the focusable change to the window that is already showing.
        popupWindow.update();
    }

    public void dismissPopupWindow() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the reference makes later dismiss calls no-ops until the next show.
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_empty:
            case R.id.btn_cancel:
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onConfirm(mResult);
                }
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item instead of newValue; either way the position indexes
        // mList.
        int position = mWheelView.getCurrentItem();
        mResult = mList[position];
    }


    public interface OnSelectedListener {
        void onCancel();
        void onConfirm(Object result);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }
}
