/*
 * Lets the user build a list of at most 10 coupons. Two popup pickers set the validity days and
 * the daily take limit, each as both a shown label and a stored code. The add button checks the
 * four inputs, builds a couponss of type "01" and appends it to the static mList and to the shared
 * lists RewardFragmentActivity.GsonList and AddSpreadActivity.BK_mList. It then rebuilds the list
 * adapter and clears the inputs. Because mList is static, onResume rebuilds the adapter from it,
 * so coupons added earlier show again when the fragment returns.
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
import com.zallelin.sufaka.adapter.AddRewardFragmentTwoAdapter;
import com.zallelin.sufaka.fragment.MVPFragment;
import com.zallelin.sufaka.model.couponss;
import com.zallelin.sufaka.presenter.IAddRewardPresenter;
import com.zallelin.sufaka.presenter.impl.AddRewardPresenter;
import com.zallelin.sufaka.uiview.IAddRewardView;
import com.zallelin.sufaka.view.NoScrollListView;
import com.zallelin.sufaka.view.SXBXPopupWindow;
import com.zallelin.sufaka.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AddRewardFragment_two extends MVPFragment<IAddRewardPresenter> implements IAddRewardView , View.OnClickListener {

    /**
     * Static, so the list outlives fragment instances; the add handler caps it at 10 entries.
     */
    public static ArrayList<couponss> mList = new ArrayList<>();
    private NoScrollListView listview;
    private AddRewardFragmentTwoAdapter mAdapter;
    private View view;
    public couponss couponss;

    /**
     * A JSON snapshot of mList, rewritten after every successful add.
     */
    public static String couponsGson;
    private LinearLayout btn_select_time;
    private LinearLayout btn_select_count;
    private TextView time;
    private TextView count;
    private EditText edtext2;
    private EditText edtext3;

    private String leastAmtText;
    private String reduceAmtText;
    private String timeText;
    private String countText;

    private TextView add;
    private ArrayList<String> sxTimeList;
    private ArrayList<String> sxCountList;
    /**
     * Codes recorded by the pickers; they stay null until a choice is made and keep their last
     * value after the inputs are cleared.
     */
    private String sxTime;
    private String sxCount;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("onResume == " ,"onResume");
        Gson s = new Gson();
        Log.i(" 获取mList === " , ""+ s.toJson(mList).toString());

        // The adapter is rebuilt only when the list has entries; listview was already set in
        // onCreateView, which runs before onResume.
        if(mList!=null && !"".equals(mList) && mList.size()>0) {
            Log.i(" mList >>1 " , ">>1");
            mAdapter = new AddRewardFragmentTwoAdapter(getActivity(), mList);
            listview.setAdapter(mAdapter);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs only on first inflation, so click listeners and picker lists are never
        // added twice.
        if (view == null) {
            view = inflater.inflate(R.layout.add_reward_activity_two, container, false);
            initViews(view);// 叫init（）对控件进行定义，
            Log.i("onCreateView == " ,"onCreateView");
        }
        return view;
    }


    @Override
    protected IAddRewardPresenter createPresenter() {
        return new AddRewardPresenter(this);
    }

    @Override
    public void saveOk() {
        getActivity().finish();
    }

    @Override
    public void adminPsd() {

    }

    @Override
    public void initViews(View view) {
        listview = (NoScrollListView) view.findViewById(R.id.listview);
        edtext2 = (EditText)view.findViewById(R.id.edtext2);
        edtext3 = (EditText)view.findViewById(R.id.edtext3);
        add = (TextView)view.findViewById(R.id.add);
        btn_select_time = (LinearLayout)view.findViewById(R.id.btn_select_time);
        btn_select_count = (LinearLayout)view.findViewById(R.id.btn_select_count);
        time = (TextView)view.findViewById(R.id.time);
        count = (TextView)view.findViewById(R.id.count);

        btn_select_time.setOnClickListener(this);
        btn_select_count.setOnClickListener(this);
        add.setOnClickListener(this);

        sxTimeList = new ArrayList<>();
        sxTimeList.add("领券后30日内");
        sxTimeList.add("领券后15日内");
        sxTimeList.add("领券后7日内");

        sxCountList = new ArrayList<>();
        // The count picker lists only "1"; its onConfirm also recognises "不限" and "2" to "5".
        sxCountList.add("1");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_count://获取每日领取数量
                SXBXPopupWindow count_Window = new SXBXPopupWindow(getActivity(), sxCountList);
                count_Window.setOnSelectedListener(new SXBXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        count_Window.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        // Turns the chosen label into a stored code, e.g. "不限" gives "0" and "3"
                        // gives "3"; an unmatched label is still shown but leaves sxCount
                        // unchanged.
                        if ("不限".equals(result.toString())) {
                            sxCount = "0";
                        } else if ("5".equals(result.toString())) {
                            sxCount = "5";
                        } else if ("4".equals(result.toString())) {
                            sxCount = "4";
                        } else if ("3".equals(result.toString())) {
                            sxCount = "3";
                        } else if ("2".equals(result.toString())) {
                            sxCount = "2";
                        } else if ("1".equals(result.toString())) {
                            sxCount = "1";
                        }
                        count.setText(result.toString());
                        count_Window.dismissPopupWindow();
                    }

                });
                count_Window.showPopupWindow(getActivity());
                break;
            case R.id.btn_select_time://获取时间
                SXPopupWindow timeWindow = new SXPopupWindow(getActivity(), sxTimeList);
                timeWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        timeWindow.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        // Turns the label into a day count, e.g. "领券后15日内" gives "15".
                        if ("领券后30日内".equals(result.toString())) {
                            sxTime = "30";
                        } else if ("领券后15日内".equals(result.toString())) {
                            sxTime = "15";
                        } else if ("领券后7日内".equals(result.toString())) {
                            sxTime = "7";
                        }
                        time.setText(result.toString());
                        timeWindow.dismissPopupWindow();
                    }
                });
                timeWindow.showPopupWindow(getActivity());
                break;
            case R.id.add:
                Log.i("mList ===== > ", "" + mList.size());
                // The limit is checked before any input is read; with 10 entries nothing is added.
                if (mList.size() >= 10) {
                    Toast.makeText(getActivity(), "最多添加10张优惠券", Toast.LENGTH_SHORT).show();
                } else {
                    leastAmtText = edtext2.getText().toString();
                    reduceAmtText = edtext3.getText().toString();
                    timeText = time.getText().toString();
                    // Both amounts must be non-empty and both pickers must have left the
                    // "选择"/"请选择" placeholders, otherwise a toast asks the user to finish the
                    // current coupon first.
                    countText = count.getText().toString();

                    //优惠金额、减免金额、有效天数、每日领取，只要有一项未填写则添加失败
                    if (leastAmtText != null && !"".equals(leastAmtText) &&
                            reduceAmtText != null && !"".equals(reduceAmtText) &&
                            timeText != null && !"选择".equals(timeText) && !"请选择".equals(timeText) &&
                            countText != null && !"选择".equals(countText) && !"请选择".equals(countText)
                            ) {

                        couponss = new couponss();

                        couponss.setCouponType("01");//类型
                        couponss.setLeastAmt(leastAmtText);//优惠金额
                        couponss.setReduceAmt(reduceAmtText);//减免金额
                        // Stores the picker codes in sxTime and sxCount, not the shown labels.
                        couponss.setEffectiveDays(sxTime);//有效天数

                        couponss.setTakeLimit(sxCount);//每日领取

                        // The same object goes into three lists; only mList counts toward the
                        // limit of 10.
                        mList.add(couponss);

                        RewardFragmentActivity.GsonList.add(couponss);
                        AddSpreadActivity.BK_mList.add(couponss);

                        Gson s = new Gson();
                        couponsGson  = s.toJson(mList).toString();

                        String left = s.toJson(RewardFragmentActivity.GsonList).toString();

                        Log.i("left === " , ""+ left);
                        // A new adapter is built over mList on every add instead of reusing the
                        // old one.
                        mAdapter = new AddRewardFragmentTwoAdapter(getActivity(),mList);
                        listview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                        edtext2.setText("");
                        edtext3.setText("");
                        // Resetting the labels to "请选择" makes the next add fail its check until
                        // both pickers are used again.
                        time.setText("请选择");
                        count.setText("请选择");
                    } else {
                        Toast.makeText(mContext, "完善当前方案后，方可添加下一张", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

}
