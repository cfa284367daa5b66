/*
 * Shows a monthly report: four totals and a per-day list. onCreate formats the current month into
 * NowData and calls presenter.getList with empty store and employee filters. The presenter answers
 * through setList with a ReportBean. setList fills the totals, sets the month labels on the first
 * load and calls initList, which hands the day data to the adapter after a one-second delay. The
 * previous and next labels step through the bean's months list by NowIndex. A picked month is kept
 * in ClickData, and it takes precedence over NowData in later requests and in the date sent for a
 * tapped day. The filter screen's result arrives in onActivityResult, which reads static
 * selections from NewStore_Activity and NewPeople_Activity.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.CommonViewHolder;
import com.zallelin.sufaka.adapter.OnMultiTypeItemClickListeners;
import com.zallelin.sufaka.adapter.ReportAdapter;
import com.zallelin.sufaka.model.ReportBean;
import com.zallelin.sufaka.presenter.IReportActivityPresenter;
import com.zallelin.sufaka.presenter.impl.ReportActivityPresenter;
import com.zallelin.sufaka.view.IReportActivityView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 流水统计
 */

public class TJ_ReportActivity extends com.zallelin.sufaka.activity.MVPActivity<IReportActivityPresenter> implements IReportActivityView, View.OnClickListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ReportAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Holds at most one ReportBean, replaced on every setList. Only index 0 is ever read.
     */
    private ArrayList<ReportBean> mList = new ArrayList<>();//总
    /**
     * The months list taken from the bean by JudeMouth, indexed by NowIndex.
     */
    private ArrayList monthsList = new ArrayList<>();//总
    private String NowData;//当前月份
    /**
     * Request code for the filter screen, matched in onActivityResult together with result code
     * 700.
     */
    private int NewStoreOrPeople = 7;//筛选页请求码
    private List<String> StoreList;//门店ID
    private List<String> PeoPleList;//职员ID
    /**
     * Comma-joined ids from the last filter result. Both are null until a filter result arrives,
     * and they are passed to SXMX_Activity as they are.
     */
    private String StoreId;
    private String PeoPleId;
    /**
     * The month picked with the labels. Null or empty means NowData is used instead.
     */
    private String ClickData;
    /**
     * Position of the shown month in monthsList. It starts at 0 and keeps its old value when no
     * entry matches.
     */
    private int NowIndex;
    @BindView(R.id.xf_tv)
    TextView xf_tv; //消费
    @BindView(R.id.cz_tv)
    TextView cz_tv; //充值
    @BindView(R.id.zs_tv)
    TextView zs_tv; //赠送
    @BindView(R.id.tk_tv)
    TextView tk_tv; //退款
    @BindView(R.id.Month1)
    TextView PreYMonth; //选择年月
    @BindView(R.id.Month2)
    TextView CurrYMonth; //选择年月
    @BindView(R.id.Month3)
    TextView NextYMonth; //选择年月


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tj_report);
        ButterKnife.bind(this);
        // Produces a "yyyy-MM" string in the default time zone, the same form that JudeMouth
        // compares against the bean's months.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        NowData = sdf.format(date);
        presenter.getList(NowData, "", "");//loadData
        initView();
        initData();
        // Schedules a delayed attempt to fill the list. It does nothing if no response has filled
        // mList by then.
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected IReportActivityPresenter createPresenter() {
        return new ReportActivityPresenter(this);
    }

    public void initData() {
//        设置刷新时动画的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        // The adapter starts with null data; setInitData fills it later.
        mAdapter = new ReportAdapter(this, null, false);
        mAdapter.setAddHaed(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh requests the shown month again with the current filters, and
                // also re-applies the cached mList after the delay.
                presenter.getList((!"".equals(ClickData) && ClickData != null) ? ClickData : NowData,
                        StoreId == null ? "" : StoreId, PeoPleId == null ? "" : PeoPleId);
                initList();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnMultiTypeItemClickListener(new OnMultiTypeItemClickListeners<ReportBean.datas>() {
            @Override
            public void onItemClick(CommonViewHolder holder, ReportBean.datas s, int position, int viewType) {
                if (s != null) {
                    String NDate;
                    // The day date joins the selected month and getDayStr with a hyphen. A
                    // "yyyy-MM" month and a day string therefore become "yyyy-MM-" followed by
                    // that day string.
                    if (!"".equals(ClickData) && ClickData != null) {
                        NDate = ClickData;
                    } else {
                        NDate = NowData;
                    }
                    startActivity(new Intent(TJ_ReportActivity.this, SXMX_Activity.class)
                            .putExtra("yMonthDay", NDate + "-" + s.getDayStr())
                            .putExtra("storeId", StoreId)
                            .putExtra("bizUserId", PeoPleId));
                }

            }
        });
    }

    @Override
    protected void initView() {
        setTitle("流水统计");
        showRightText("筛选", this);
        // Only Month1 and Month2 get listeners here. Month3 gets one in ClickMouth when the shown
        // month is not the current one. Month2 has no case in onClick, so its clicks reach
        // default.
        PreYMonth.setOnClickListener(this);
        CurrYMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Month1://选择月份
                // At index 0 there is no earlier month, so the click is ignored.
                if (NowIndex > 0) {
                    ClickData = "" + monthsList.get(NowIndex - 1);
                    ClickMouth(ClickData);
                }
                break;
            case R.id.Month3://选择月份
                // This click can only arrive after ClickMouth has attached the listener, which it
                // does only when the shown month differs from the current one.
                ClickData = "" + monthsList.get(NowIndex + 1);
                ClickMouth(ClickData);
                break;
            case R.id.actionbar_text://筛选
                startActivityForResult(new Intent(this, SXActivityNew.class), NewStoreOrPeople);
                break;
            default:
                break;
        }
    }

    public void initList() {//延时操作
        // new Handler() binds to the calling thread's looper, so the Runnable runs on that thread
        // 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The list is filled only when a bean is cached and its day data is non-null;
                // otherwise the refresh spinner keeps running.
                if (!("".equals(mList)) && (mList != null) && !mList.isEmpty()) {
                    if ((mList.get(0).getDatas() != null) && !("".equals(mList.get(0).getDatas()))) {
                        // Replaces the adapter data first, then stops the spinner and sets the
                        // loading view layout.
                        mAdapter.setInitData(mList.get(0).getDatas());
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.setLoadingView(R.layout.load_loading);
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void setList(Object list) {
        if (list != null) {
            // Each response replaces mList with a new list that holds only this bean.
            mList = new ArrayList<>();
            mList.add((ReportBean) list);
            tk_tv.setText(mList.get(0).getRefundTotalAmt());
            xf_tv.setText(mList.get(0).getConsumeTotalAmt());
            cz_tv.setText(mList.get(0).getDepositTotalAmt());
            zs_tv.setText(mList.get(0).getDiscountTotalAmt());
            Gson gson = new Gson();
            Log.i("加载数据 === ", "" + gson.toJson(mList.get(0).getDatas()).toString());
            // Month labels are rebuilt from the bean only while no month has been picked. After a
            // pick, ClickMouth keeps the labels up to date.
            if ("".equals(ClickData) || (ClickData == null)) {
                JudeMouth();
            }
            initList();
        }

    }

    /**
     * Finds NowData in the months list; if it matches more than once, the last match wins. It then
     * shows the neighbouring months and sets the next label to "#70A4FF" with no listener, just as
     * ClickMouth treats the current month.
     */
    private void JudeMouth() {
        monthsList = mList.get(0).getMonths();

        if (mList.get(0).getMonths().size() > 0) {
            for (int i = 0; i < mList.get(0).getMonths().size(); i++) {
                if (NowData.equals(mList.get(0).getMonths().get(i))) {
                    NowIndex = i;
                }
            }
            // A label with no month before or after NowData is left empty.
            PreYMonth.setText(NowIndex > 0 ? "" + mList.get(0).getMonths().get(NowIndex - 1) : "");
            CurrYMonth.setText(NowData);
            NextYMonth.setText(NowIndex + 1 < mList.get(0).getMonths().size() ? "" + mList.get(0).getMonths().get(NowIndex + 1) : "");
            NextYMonth.setTextColor(Color.parseColor("#70A4FF"));
            NextYMonth.setOnClickListener(null);
        }
    }

    private void ClickMouth(String click) {
        // Requests the month with any store or employee filter from onActivityResult, or empty
        // filters when none has been applied.
        presenter.getList(click, StoreId == null ? "" : StoreId, PeoPleId == null ? "" : PeoPleId);
        if (monthsList.size() > 0) {
            for (int i = 0; i < monthsList.size(); i++) {
                if (click.equals(monthsList.get(i))) {
                    NowIndex = i;
                }
            }
            // At index 0 the previous label is blanked, and after the last month the next one.
            if (NowIndex > 0) {
                PreYMonth.setText("" + monthsList.get(NowIndex - 1));
                CurrYMonth.setText(click);
                NextYMonth.setText(NowIndex + 1 < monthsList.size() ? "" + monthsList.get(NowIndex + 1) : "");
            } else {
                PreYMonth.setText("");
                CurrYMonth.setText(click);
                NextYMonth.setText(NowIndex + 1 < monthsList.size() ? "" + monthsList.get(NowIndex + 1) : "");
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Date date = new Date(System.currentTimeMillis());
            // NowData is recomputed so that the current-month check below uses the clock at the
            // time of the click.
            NowData = sdf.format(date);
            // The current month gets "#70A4FF" and no listener on the next label. Any other month
            // gets "#FFFFFF" and a working next label.
            if (click.equals(NowData)) {
                NextYMonth.setTextColor(Color.parseColor("#70A4FF"));
                NextYMonth.setOnClickListener(null);
            } else {
                NextYMonth.setTextColor(Color.parseColor("#FFFFFF"));
                NextYMonth.setOnClickListener(this);
            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收筛选结果并重新请求
        if (requestCode == NewStoreOrPeople && resultCode == 700) {
            StoreList = new ArrayList<>();
            PeoPleList = new ArrayList<>();
            int t;
            // Reads the static lists; entries whose isCheck is "1" count as selected.
            for (t = 0; t < NewStore_Activity.mStoreList.size(); t++) {
                if ("1".equals(NewStore_Activity.mStoreList.get(t).getIsCheck())) {
                    StoreList.add(NewStore_Activity.mStoreList.get(t).getStoreId());
                }
            }
            for (t = 0; t < NewPeople_Activity.mPeopleList.size(); t++) {
                if ("1".equals(NewPeople_Activity.mPeopleList.get(t).getIsCheck())) {
                    PeoPleList.add(NewPeople_Activity.mPeopleList.get(t).getEmployeeId());
                }
            }
            StoreId = listToString(StoreList);
            PeoPleId = listToString(PeoPleList);
            Log.i("StoreId = ", "" + StoreId);
            Log.i("PeoPleId = ", "" + PeoPleId);
            // Keeps the picked month when one exists, so applying a filter does not jump back to
            // NowData.
            if (!"".equals(ClickData) && ClickData != null) {
                presenter.getList(ClickData, StoreId, PeoPleId);
            } else {
                presenter.getList(NowData, StoreId, PeoPleId);
            }


        }

    }

    /**
     * Joins the strings with commas and no trailing comma. For example, ["a","b","c"] gives
     * "a,b,c". An empty list gives "" and a null list gives null.
     */
    public String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : list) {
            if (flag) {
                result.append(",");
            } else {
                flag = true;
            }
            result.append(string);
        }
        return result.toString();
    }
}
