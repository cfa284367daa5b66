/*
 * Picker with one, two or three cascading wheels whose data the caller supplies. The first level
 * comes from setmFirstWheelData, and each deeper level comes from
 * WheelCallBackListener.getWheelDataBean, which is asked again whenever a higher wheel moves. show
 * rebuilds the adapters, positions each wheel on the entry whose getDataValue matches the current
 * data, and displays this popup at the bottom of the activity's window. Confirm dismisses the
 * popup and passes the non-null selections to onConfirm. The listener must be set before show,
 * since deeper data is never fetched while it is null.
 */
package com.zallelin.sufaka.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.view.wheel.OnWheelChangedListener;
import com.zallelin.sufaka.view.wheel.WheelView;
import com.zallelin.sufaka.view.wheel.adapters.ArrayWheelAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WheelPopupWindow extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {

    public static final int WHEEL_TYPE_ONE = 1;
    public static final int WHEEL_TYPE_TWO = 2;
    public static final int WHEEL_TYPE_THREE = 3;

    private WheelView mFirstWheelView;
    private WheelView mSecondWheelView;
    private WheelView mThirdWheelView;
    private TextView mCancelTv;
    private TextView mSureTv;

    /**
     * Number of wheels, one of the WHEEL_TYPE constants; any other value hides no wheel and skips
     * the cascade in initWheelData.
     */
    private int wheelType = 1;

    /**
     * The activity is reached through this SoftReference, and get() is called at each use.
     */
    private SoftReference<Activity> activitySoftReference;
    /**
     * The data arrays start empty rather than null, so length checks and loops work before any
     * data is set.
     */
    private WheelDataBean[] mFirstWheelData = new WheelDataBean[]{};
    private WheelDataBean[] mSecondWheelData = new WheelDataBean[]{};
    private WheelDataBean[] mThirdWheelData = new WheelDataBean[]{};

    /**
     * Current data doubles as the preselection: values from the setters, or left over from the
     * last pick, decide where show positions each wheel.
     */
    private WheelDataBean mFirstCurrentData;
    private WheelDataBean mSecondCurrentData;
    private WheelDataBean mThirdCurrentData;

    /**
     * Default and selected styling use the same values and are passed to every ArrayWheelAdapter
     * built here.
     */
    private int defaultTextColor = Color.rgb(51, 51, 51);
    private int selectTextColor = Color.rgb(51, 51, 51);
    private int defaultTextSize;
    private int selectTextSize;

    private View contentView;


    public WheelPopupWindow(Activity activity, int mWheelType) {
        // The base window is built on the application context, while the layout is inflated with
        // the activity.
        super(activity.getApplicationContext());
        this.wheelType = mWheelType;
        activitySoftReference = new SoftReference<Activity>(activity);
        this.contentView = LayoutInflater.from(activitySoftReference.get()).inflate(R.layout.layout_address_selector, null);
        initView();
        initListener();

        // The text sizes can be assigned after initView because they are only read in
        // initWheelData, which runs from show.
        this.defaultTextSize = 14;
        this.selectTextSize = 14;
    }

    private void initWheelData() {
        mFirstWheelView.setViewAdapter(new ArrayWheelAdapter(activitySoftReference.get(), mFirstWheelData, defaultTextColor, defaultTextSize, selectTextColor, selectTextSize));
        mFirstWheelView.setVisibleItems(7);
        mSecondWheelView.setVisibleItems(7);
        mThirdWheelView.setVisibleItems(7);

        // The first wheel is placed on the entry matching mFirstCurrentData, or on index 0.
        int firstCurrentItemIndex = getFirstCurrentIndex();
        mFirstWheelView.setCurrentItem(firstCurrentItemIndex);

        switch (wheelType) {
            case WHEEL_TYPE_ONE:
                // In one-wheel mode, updateOneWheel still asks the listener for second-level data
                // and binds it to the hidden second wheel.
                updateOneWheel();
                break;
            case WHEEL_TYPE_TWO:
                updateSecondWheel();
                break;
            case WHEEL_TYPE_THREE:
                updateSecondWheel();
                updateThirdWheel();
                break;
        }
    }

    public void initView() {
        mFirstWheelView = contentView.findViewById(R.id.id_province);
        mSecondWheelView = contentView.findViewById(R.id.id_city);
        mThirdWheelView = contentView.findViewById(R.id.id_district);
        mCancelTv = contentView.findViewById(R.id.btn_cancel);
        mSureTv = contentView.findViewById(R.id.btn_confirm);
        // Wheels beyond the chosen type are hidden with GONE; type three keeps all three visible.
        switch (wheelType) {
            case WHEEL_TYPE_ONE:
                mSecondWheelView.setVisibility(View.GONE);
                mThirdWheelView.setVisibility(View.GONE);
                break;
            case WHEEL_TYPE_TWO:
                mThirdWheelView.setVisibility(View.GONE);
                break;
        }
        this.setContentView(contentView);
        // Sized to the full screen with a transparent background; it is made focusable and
        // outside-touchable before any show.
        this.setWidth(DisplayUtil.getScreenWidth(activitySoftReference.get()));
        this.setHeight(DisplayUtil.getScreenHeight(activitySoftReference.get()));
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(android.R.style.Animation_InputMethod);
        this.setOutsideTouchable(true);
    }

    public void initListener() {
        mSureTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        contentView.findViewById(R.id.btn_empty).setOnClickListener(this);
        mFirstWheelView.addChangingListener(this);
        mSecondWheelView.addChangingListener(this);
        mThirdWheelView.addChangingListener(this);
    }

    public void show() {
        // Data and adapters are rebuilt on every call, but showAtLocation runs only when the popup
        // is not already showing.
        initWheelData();
        if (!this.isShowing()) {
            this.showAtLocation(activitySoftReference.get().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_empty:
            case R.id.btn_cancel:
                // The popup closes before the listener is told, whether or not a listener is set.
                this.dismiss();
                if (callBackListener != null) {
                    callBackListener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                this.dismiss();
                if (callBackListener != null) {
                    List<WheelDataBean> wheelDataBeanList = new ArrayList<>();
                    switch (wheelType) {
                        case WHEEL_TYPE_ONE:
                            wheelDataBeanList.add(mFirstCurrentData);
                            break;
                        case WHEEL_TYPE_TWO:
                            wheelDataBeanList.add(mFirstCurrentData);
                            wheelDataBeanList.add(mSecondCurrentData);
                            break;
                        case WHEEL_TYPE_THREE:
                            wheelDataBeanList.add(mFirstCurrentData);
                            wheelDataBeanList.add(mSecondCurrentData);
                            wheelDataBeanList.add(mThirdCurrentData);
                            break;
                    }
                    // Every null entry is dropped, so a level without data shortens the list. For
                    // example, a three-wheel pick with an empty second level yields a list holding
                    // only the first entry.
                    wheelDataBeanList.removeAll(Collections.singleton(null));
                    callBackListener.onConfirm(wheelDataBeanList, wheelType);
                }
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A first-wheel change goes through updateSecondWheel for every type. Because that method
        // updates mFirstCurrentData before its type check, a one-wheel picker still records the
        // new choice.
        if (wheel == mFirstWheelView) {
            updateSecondWheel();
        } else if (wheel == mSecondWheelView) {
            updateThirdWheel();
        } else if (wheel == mThirdWheelView) {
            // Only the selected third entry changes, since there is no deeper level to refresh.
            mThirdCurrentData = mThirdWheelData[newValue];
        }
    }

    private void updateOneWheel() {
        int firstCurrentItemIndex = mFirstWheelView.getCurrentItem();
        mFirstCurrentData = mFirstWheelData[firstCurrentItemIndex];

        // The type check passes for every type from one upward; the request carries WHEEL_TYPE_ONE
        // and null for the second-level data.
        if (callBackListener != null && wheelType >= WHEEL_TYPE_ONE) {
            mSecondWheelData = callBackListener.getWheelDataBean(mFirstCurrentData, null, WHEEL_TYPE_ONE);
            mSecondWheelView.setViewAdapter(new ArrayWheelAdapter(activitySoftReference.get(), mSecondWheelData, defaultTextColor, defaultTextSize, selectTextColor, selectTextSize));
            int currentIndex = getSecondCurrentIndex();
            mSecondWheelView.setCurrentItem(currentIndex);
        }
    }

    private void updateSecondWheel() {

        int firstCurrentItemIndex = mFirstWheelView.getCurrentItem();
        mFirstCurrentData = mFirstWheelData[firstCurrentItemIndex];

        // Second-level data is fetched only for two or more wheels and only when a listener is
        // set; null is passed as secondData.
        if (callBackListener != null && wheelType >= WHEEL_TYPE_TWO) {
            mSecondWheelData = callBackListener.getWheelDataBean(mFirstCurrentData, null, WHEEL_TYPE_TWO);
            mSecondWheelView.setViewAdapter(new ArrayWheelAdapter(activitySoftReference.get(), mSecondWheelData, defaultTextColor, defaultTextSize, selectTextColor, selectTextSize));
            int currentIndex = getSecondCurrentIndex();
            mSecondWheelView.setCurrentItem(currentIndex);
            // The third level is then rebuilt for whichever second entry was just positioned.
            updateThirdWheel();
        }
    }

    private void updateThirdWheel() {
        int secondCurrentItemIndex = mSecondWheelView.getCurrentItem();
        // An empty second level clears both the second and third selections and gives the third
        // wheel an empty adapter.
        if (mSecondWheelData.length == 0) {
            mSecondCurrentData = null;
            mThirdWheelData = new WheelDataBean[]{};
            mThirdCurrentData = null;
            mThirdWheelView.setViewAdapter(new ArrayWheelAdapter(activitySoftReference.get(), mThirdWheelData, defaultTextColor, defaultTextSize, selectTextColor, selectTextSize));
            return;
        }
        mSecondCurrentData = mSecondWheelData[secondCurrentItemIndex];
        // Third-level data is fetched only in three-wheel mode; with two wheels only
        // mSecondCurrentData changes.
        if (callBackListener != null && wheelType == WHEEL_TYPE_THREE) {
            mThirdWheelData = callBackListener.getWheelDataBean(mFirstCurrentData, mSecondCurrentData, WHEEL_TYPE_THREE);
            mThirdWheelView.setViewAdapter(new ArrayWheelAdapter(activitySoftReference.get(), mThirdWheelData, defaultTextColor, defaultTextSize, selectTextColor, selectTextSize));
            int currentIndex = getThirdCurrentIndex();
            mThirdWheelView.setCurrentItem(currentIndex);
            // The selected entry is read by index, so the listener must return a non-empty array
            // here.
            mThirdCurrentData = mThirdWheelData[currentIndex];
        }
    }

    /**
     * getWheelDataBean receives the chosen parent entries and a level code: WHEEL_TYPE_ONE and
     * WHEEL_TYPE_TWO request second-level data, and WHEEL_TYPE_THREE requests third-level data.
     */
    public interface WheelCallBackListener {
        WheelDataBean[] getWheelDataBean(WheelDataBean firstData, WheelDataBean secondData, int wheelType);

        void onConfirm(List<WheelDataBean> resultList, int wheelType);

        void onCancel();
    }

    private WheelCallBackListener callBackListener;

    /**
     * Must be called before show; the array reference is stored as given.
     */
    public void setmFirstWheelData(WheelDataBean[] mFirstWheelData) {
        this.mFirstWheelData = mFirstWheelData;
    }

    public void setCallBackListener(WheelCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Sets the preselection that show matches by getDataValue; later wheel changes overwrite it.
     */
    public void setFirstCurrentData(WheelDataBean firstCurrentData) {
        this.mFirstCurrentData = firstCurrentData;
    }

    public void setSecondCurrentData(WheelDataBean secondCurrentData) {
        this.mSecondCurrentData = secondCurrentData;
    }

    public void setThirdCurrentData(WheelDataBean thirdCurrentData) {
        this.mThirdCurrentData = thirdCurrentData;
    }

    /**
     * Linear search comparing getDataValue with equals; it returns 0 when nothing is preset or
     * nothing matches. Example: values a, b and c with preset value b give 1.
     */
    public int getFirstCurrentIndex() {
        int index = 0;
        if(mFirstCurrentData != null) {
            for (int i = 0; i < mFirstWheelData.length; i++) {
                if(mFirstCurrentData.getDataValue().equals(mFirstWheelData[i].getDataValue())){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Same search over the second-level data, falling back to 0.
     */
    public int getSecondCurrentIndex() {
        int index = 0;
        if(mSecondCurrentData != null) {
            for (int i = 0; i < mSecondWheelData.length; i++) {
                if(mSecondCurrentData.getDataValue().equals(mSecondWheelData[i].getDataValue())){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Same search over the third-level data, falling back to 0.
     */
    public int getThirdCurrentIndex() {
        int index = 0;
        if(mThirdCurrentData != null) {
            for (int i = 0; i < mThirdWheelData.length; i++) {
                if(mThirdCurrentData.getDataValue().equals(mThirdWheelData[i].getDataValue())){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
