/*
 * Form for adding coupons of type "02". The user enters two amounts and picks a validity period
 * and a claim limit from popups; the add button validates these, builds a couponss and appends it
 * to the static mList, to RewardFragmentActivity.GsonList and to AddSpreadActivity.HY_mList. After
 * each add, mList is serialised to JSON in the static couponsGson, the list view is rebuilt and
 * the inputs are reset. Because mList is static, added coupons survive the fragment being
 * recreated, and onResume shows them again; AddSpreadActivity.onDestroy clears it.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.AddUnRewardFragmentTwoAdapter;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.couponss;
import com.zallelin.sufaka.presenter.IAddRewardPresenter;
import com.zallelin.sufaka.presenter.impl.AddRewardPresenter;
import com.zallelin.sufaka.uiview.IAddRewardView;
import com.zallelin.sufaka.view.NoScrollListView;
import com.zallelin.sufaka.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AddUnRewardFragment_Two extends MVPFragment<IAddRewardPresenter> implements IAddRewardView,View.OnClickListener {


    /**
     * A new adapter is created each time the list changes, instead of the existing one being
     * updated.
     */
    private AddUnRewardFragmentTwoAdapter mAdapter;
    /**
     * Shared across instances and written only by the add button; at most 10 entries are allowed
     * through it.
     */
    public static ArrayList<couponss> mList  = new ArrayList<couponss>();
    private NoScrollListView listview;
    private TextView add;

    private LinearLayout btn_select_time,btn_select_count;
    private TextView time,count;
    private ArrayList<String> sxTimeList,sxCountList;//时限列表 人数列表

    private EditText edtext2,edtext3;
    /**
     * Snapshot of the four inputs taken when add is tapped: the two amounts and the two picker
     * labels.
     */
    private String ed2,ed3,ed4,ed5;

    /**
     * sxTime and sxCount hold the numeric strings mapped from the popup labels; they keep their
     * last value after an add.
     */
    private String sxTime,sxCount,sxCount_bx;//时限 人数 人数中文
    public couponss couponss;//每一张卡券实例对象
    /**
     * Separate from AddSpreadActivity.couponsGson; it holds the JSON array of this fragment's
     * mList.
     */
    public static String couponsGson ;

    @Override
    public void onResume() {
        super.onResume();
        Gson s = new Gson();
        Log.i(" 获取 好友 mList == ",""+s.toJson(mList).toString());
        // The adapter is rebuilt only when mList has entries, so an empty list leaves the list
        // view as it was.
        if(mList!=null && !"".equals(mList) && mList.size() > 0){
            mAdapter = new AddUnRewardFragmentTwoAdapter(getActivity(), mList);
            listview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view==null){
            view = inflater.inflate(R.layout.add_unreward_activity_two, container, false);
            initViews(view);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add://新增
                // The 10-coupon cap is checked before the inputs are read, so at 10 entries a tap
                // only shows the toast.
                if(mList.size()>=10){
                    Toast.makeText(getActivity(),"最多添加10张优惠券",Toast.LENGTH_SHORT).show();
                }else{
                    ed2 = edtext2.getText().toString();
                    ed3 =  edtext3.getText().toString();
                    ed4 = time.getText().toString();
                    ed5 = count.getText().toString();
                    // Both amount fields must be non-empty, and both picker labels must differ
                    // from the strings "选择" and "请选择"; otherwise nothing is added and a toast asks the user
                    // to finish the current coupon.
                    if(ed2 != null && !"".equals(ed2) && ed3 != null && !"".equals(ed3) && ed4 !=null && !"选择".equals(ed4) && !"请选择".equals(ed4)&& ed5 !=null && !"选择".equals(ed5) && !"请选择".equals(ed5) ) {
                        //实例卡券对象
                        couponss = new couponss();
                        couponss.setCouponType("02");
                        couponss.setLeastAmt(ed2);
                        couponss.setReduceAmt(ed3);
                        // The values come from the popups, for example choosing "领券后15日内" gives
                        // sxTime = "15" and choosing "不限" gives sxCount = "0".
                        couponss.setEffectiveDays(sxTime);
                        couponss.setTakeLimit(sxCount);

                        // The same object goes into three lists, so a change made to it through
                        // any one list is visible in all three.
                        mList.add(couponss);//添加至列表
                        RewardFragmentActivity.GsonList.add(couponss);

                        AddSpreadActivity.HY_mList.add(couponss);

                        Gson s = new Gson();
                        // The whole of mList is serialised each time, so couponsGson always holds
                        // every coupon added so far, for example a two-element JSON array after
                        // two adds.
                        couponsGson = s.toJson(mList).toString();
                        Log.i("right === ",""+s.toJson(RewardFragmentActivity.GsonList).toString());

                        mAdapter = new AddUnRewardFragmentTwoAdapter(getActivity(), mList);
                        listview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        // Clears the inputs so the next coupon starts empty.
                        edtext2.setText("");
                        edtext3.setText("");
                        time.setText("请选择");
                        count.setText("请选择");
                    }else{
                        Toast.makeText(mContext, "完善当前方案后，方可添加下一张", Toast.LENGTH_SHORT).show();
                    }
                }

            break;

            case R.id.btn_select_time://时限
                final SXPopupWindow timeWindow = new SXPopupWindow(getActivity(), sxTimeList);
                timeWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        timeWindow.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        // Each label maps to a number of days; a result that matches none of the
                        // labels leaves sxTime unchanged, but the label is still shown.
                        if ("领券后30日内".equals(result.toString())) {
                            sxTime = "30";//参数
                        } else if("领券后15日内".equals(result.toString())){
                            sxTime = "15";
                        }else if("领券后7日内".equals(result.toString())){
                            sxTime = "7";
                        }
                        time.setText(result.toString());//视图
                        timeWindow.dismissPopupWindow();
                    }
                });
                timeWindow.showPopupWindow(getActivity());

            break;
            case R.id.btn_select_count://人数
                final SXPopupWindow count_Window = new SXPopupWindow(getActivity(), sxCountList);
                count_Window.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        count_Window.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        // "不限" maps to "0", and the numeric labels map to themselves; an unmatched
                        // result leaves sxCount unchanged.
                        if("不限".equals(result.toString())){
                            sxCount = "0";//参数
                            sxCount_bx = "不限";//参数
                        }else if("5".equals(result.toString())){
                            sxCount = "5";//参数
                        }else if("4".equals(result.toString())){
                            sxCount = "4";//参数
                        }else if("3".equals(result.toString())){
                            sxCount = "3";//参数
                        }else if("2".equals(result.toString())){
                            sxCount = "2";//参数
                        }else if("1".equals(result.toString())){
                            sxCount = "1";//参数
                        }
                        count.setText(result.toString());//视图
                        count_Window.dismissPopupWindow();
                    }
                });
                count_Window.showPopupWindow(getActivity());
            break;
        }
    }

    @Override
    public void saveOk() {
        // A successful save closes the host activity.
        getActivity().finish();
    }

    @Override
    public void adminPsd() {

    }

    @Override
    protected IAddRewardPresenter createPresenter() {
        return new AddRewardPresenter(this);
    }

    @Override
    public void initViews(View view) {
        listview         = (NoScrollListView) view.findViewById(R.id.listview);
        edtext2   =  (EditText) view.findViewById(R.id.edtext2);
        edtext3   =  (EditText) view.findViewById(R.id.edtext3);
        add   =  (TextView) view.findViewById(R.id.add);
        btn_select_time   =  (LinearLayout) view.findViewById(R.id.btn_select_time);
        btn_select_count   =  (LinearLayout) view.findViewById(R.id.btn_select_count);
        time   =  (TextView) view.findViewById(R.id.time);
        count   =  (TextView) view.findViewById(R.id.count);
        btn_select_time.setOnClickListener(this);
        btn_select_count.setOnClickListener(this);
        add.setOnClickListener(this);

        // These labels must match the strings compared in the onConfirm handlers exactly, or the
        // choice will not change sxTime or sxCount.
        sxTimeList = new ArrayList<String>();
        sxTimeList.add("领券后30日内");
        sxTimeList.add("领券后15日内");
        sxTimeList.add("领券后7日内");

        sxCountList = new ArrayList<String>();
        sxCountList.add("不限");
        sxCountList.add("5");
        sxCountList.add("4");
        sxCountList.add("3");
        sxCountList.add("2");
        sxCountList.add("1");
    }
}
