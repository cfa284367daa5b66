/*
 * Three-level address picker in which province, city and district wheels cascade: a province
 * change rebuilds the city wheel, and a city change rebuilds the district wheel.
 * SelectAddressUtil.initProvinceDatas supplies a map of named entries, which setUpData unpacks
 * into the province array and the two name-keyed lookup maps. updateCities and updateAreas keep
 * mCurrentProvice, mCurrentCity and mCurrentDistrict matched to the wheel positions. Confirm turns
 * those three into a joined name plus three codes for the listener. The popup actually shown is a
 * separate full-screen PopupWindow that showPopupWindow builds around the inflated view.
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
import com.zallelin.sufaka.utils.SelectAddressUtil;
import com.zallelin.sufaka.view.wheel.OnWheelChangedListener;
import com.zallelin.sufaka.view.wheel.WheelView;
import com.zallelin.sufaka.view.wheel.adapters.ArrayWheelAdapter;
import com.zallelin.sufaka.vo.Providence;

import java.util.HashMap;
import java.util.Map;

public class SelectAddressPopupWindow extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {
    /**
     * 当前省的名称
     */
    protected Providence.ProvincesBean mCurrentProvice;
    /**
     * 当前市的名称
     */
    protected Providence.ProvincesBean.CitiesBean mCurrentCity;
    /**
     * 当前区的名称
     */
    protected Providence.ProvincesBean.CitiesBean.CountiesBean mCurrentDistrict;
    /**
     * 所有省
     */
    protected Providence.ProvincesBean[] mProvinceDatas;
    /**
     * key - 省 value - 市s
     */
    protected Map<String, Providence.ProvincesBean.CitiesBean[]> mCitisDatasMap = new HashMap<String, Providence.ProvincesBean.CitiesBean[]>();
    /**
     * key - 市 values - 区s
     */
    protected Map<String, Providence.ProvincesBean.CitiesBean.CountiesBean[]> mDistrictDatasMap = new HashMap<String, Providence.ProvincesBean.CitiesBean.CountiesBean[]>();


    private PopupWindow popupWindow;
    /**
     * Filled on confirm: slot 0 holds the names joined with "-", slot 1 the province code, slot 2
     * the city code and slot 3 the district code, with an empty string for a missing city or
     * district. The same array instance is passed to the listener on every confirm.
     */
    private String[] mResult = new String[4];
    private Context mContext;
    private View mMenuView;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    /**
     * Holds what initProvinceDatas returns; setUpData reads it under the keys mProvinceDatas,
     * mCitisDatasMap, mDistrictDatasMap, mCurrentProvice, mCurrentCity and mCurrentDistrict.
     */
    private Map<String,Object> mMap = new HashMap<>();

    private OnSelectedListener mOnSelectedListener;

    public SelectAddressPopupWindow(Context context) {
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_address_selector, null);
        mViewProvince = (WheelView) mMenuView.findViewById(R.id.id_province);
        mViewCity = (WheelView) mMenuView.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) mMenuView.findViewById(R.id.id_district);

        mMenuView.findViewById(R.id.btn_empty).setOnClickListener(this);
        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mMenuView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        // Must be loaded before setUpData, which reads nothing but this map.
        mMap = SelectAddressUtil.initProvinceDatas(context);

        setUpData();
    }

    public void showPopupWindow(Activity activity) {
        // Closes a window left from an earlier call before the popupWindow reference is replaced.
        dismissPopupWindow();
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//宽高
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(false);
        popupWindow.update();
    }

    public void dismissPopupWindow() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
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
                // With no current province, confirm sends nothing to the listener.
                if (mOnSelectedListener != null && mCurrentProvice != null) {
                    // Example: names A, B and C give "A-B-C"; with no city and no district the
                    // result is just "A".
                    mResult[0] = mCurrentProvice.getName() + (mCurrentCity == null ? "" : "-" + mCurrentCity.getName()) + (mCurrentDistrict == null ? "" : "-" + mCurrentDistrict.getName());
                    mResult[1] = mCurrentProvice.getCode();
                    mResult[2] = mCurrentCity == null ? "" : mCurrentCity.getCode();
                    mResult[3] = mCurrentDistrict == null ? "" : mCurrentDistrict.getCode();
                    mOnSelectedListener.onConfirm(mResult);
                }
                break;
        }
    }


    private void setUpData() {
        // The casts assume initProvinceDatas stored these types under these keys; a missing key
        // gives null.
        mProvinceDatas = (Providence.ProvincesBean[]) mMap.get("mProvinceDatas");
        mCitisDatasMap = (Map<String, Providence.ProvincesBean.CitiesBean[]>) mMap.get("mCitisDatasMap");
        mDistrictDatasMap = (Map<String, Providence.ProvincesBean.CitiesBean.CountiesBean[]>) mMap.get("mDistrictDatasMap");

        // These act only as the starting selection; updateCities below replaces them from the
        // wheel positions when the province array covers the province wheel's index.
        mCurrentProvice = (Providence.ProvincesBean) mMap.get("mCurrentProvice");
        mCurrentCity = (Providence.ProvincesBean.CitiesBean) mMap.get("mCurrentCity");
        mCurrentDistrict = (Providence.ProvincesBean.CitiesBean.CountiesBean) mMap.get("mCurrentDistrict");

        // Only the province wheel gets its adapter here; updateCities and updateAreas set the city
        // and district adapters.
        mViewProvince.setViewAdapter(new ArrayWheelAdapter(mContext, mProvinceDatas));

        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        updateAreas();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Looks up the district array of the city last chosen by updateAreas and indexes it
            // with the new wheel position.
            mCurrentDistrict = mDistrictDatasMap.get(mCurrentCity.getName())[newValue];
        }
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // The city is the entry at the city wheel's position in the current province's list. A
        // missing list or an out-of-range position leaves mCurrentCity null.
        int pCurrent = mViewCity.getCurrentItem();
        Providence.ProvincesBean.CitiesBean[] cities = mCurrentProvice == null ? null : mCitisDatasMap.get(mCurrentProvice.getName());
        mCurrentCity = cities != null && cities.length > pCurrent ? cities[pCurrent] : null;
        Providence.ProvincesBean.CitiesBean.CountiesBean[] areas = mCurrentCity == null ? null : mDistrictDatasMap.get(mCurrentCity.getName());

        // An empty array keeps the district wheel bound but blank, and mCurrentDistrict then
        // becomes null.
        if (areas == null) {
            areas = new Providence.ProvincesBean.CitiesBean.CountiesBean[]{};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter(mContext, areas));
        // Every city change resets the district wheel to its first entry.
        mViewDistrict.setCurrentItem(0);
        mCurrentDistrict = areas.length > 0 ? areas[0] : null;
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        try {
            int pCurrent = mViewProvince.getCurrentItem();
            // Missing data, or an index past the end, leaves the city wheel and the current
            // selections unchanged.
            if (mProvinceDatas == null || mProvinceDatas.length <= pCurrent) {
                return;
            }
            mCurrentProvice = mProvinceDatas[pCurrent];
            Providence.ProvincesBean.CitiesBean[] cities = mCitisDatasMap.get(mCurrentProvice.getName());
            if (cities == null) {
                cities = new Providence.ProvincesBean.CitiesBean[]{};
            }
            mViewCity.setViewAdapter(new ArrayWheelAdapter(mContext, cities));
            // A new province always starts at its first city, which updateAreas then reads back
            // from the wheel.
            mViewCity.setCurrentItem(0);
            updateAreas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnSelectedListener {
        void onCancel();
        void onConfirm(String[] result);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }
}
