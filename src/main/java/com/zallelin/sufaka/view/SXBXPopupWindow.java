/*
 * Lets the user pick one item from a list on a scrolling wheel, with empty, cancel and confirm
 * buttons. The constructor turns the list into an array, and the first element becomes the default
 * result. Wheel changes keep mResult in step with the current item. showPopupWindow shows the
 * layout in a separate PopupWindow created on each call, and dismissPopupWindow closes that
 * window. Button clicks only notify the OnSelectedListener, so the caller must dismiss.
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

public class SXBXPopupWindow extends PopupWindow implements View.OnClickListener,OnWheelChangedListener {
    private Context mContext;
    /**
     * A snapshot taken from the list at construction; later changes to the list are not seen.
     */
    private Object[] mList;
    private View mMenuView ;
    private WheelView mWheelView ;
    private OnSelectedListener mOnSelectedListener;
    /**
     * Holds the item shown at the wheel's current position, and is what a confirm click reports.
     */
    private Object mResult ;
    private PopupWindow popupWindow ;

    public SXBXPopupWindow(Context context,List list) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_sx, null);
        mWheelView = (WheelView) mMenuView.findViewById(R.id.wheelview);
        mMenuView.findViewById(R.id.btn_empty).setOnClickListener(this) ;
        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(this) ;
        mMenuView.findViewById(R.id.btn_confirm).setOnClickListener(this) ;
        mWheelView.addChangingListener(this);
        // The list must not be empty, because setUpData reads mList[0].
        mList = list.toArray() ;
        setUpData();
    }

    private void setUpData() {
        // Adding items to wheel
        mWheelView.setViewAdapter(new ArrayWheelAdapter<Object>(mContext, mList));
        // Setting visible items
        mWheelView.setVisibleItems(7);
        mResult = mList[0];
        mWheelView.setCurrentItem(0);
    }


    public void showPopupWindow(Activity activity){
        // Each call builds a new window around the same mMenuView, so the previous window should
        // be dismissed before calling again.
        popupWindow = new PopupWindow(mMenuView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(false);
        popupWindow.update() ;
    }

    public void dismissPopupWindow(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
            // Clearing the reference makes a repeated dismiss call do nothing.
            popupWindow = null ;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_empty:
            // Both the empty and cancel buttons report onCancel, and neither closes the window.
            case R.id.btn_cancel:
                if(mOnSelectedListener != null){
                    mOnSelectedListener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                if(mOnSelectedListener != null){
                    mOnSelectedListener.onConfirm(mResult);
                }
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The index is read from the wheel rather than taken from newValue; for example, scrolling
        // to index 2 sets mResult to mList[2].
        int position = mWheelView.getCurrentItem(); //代表滚轮中的内容。
        mResult = mList[position];
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        mOnSelectedListener = l ;
    }

    public interface OnSelectedListener{
        void onConfirm(Object result) ;
        void onCancel() ;
    }

}
