/*
 * Shows card-issuing statistics for one month at a time, with previous, current and next month
 * labels for navigation. onCreate requests the current month from the presenter, which answers
 * through setList with a StatisticsCardBean. setList shows the total, builds month navigation on
 * the first load only, and rebuilds the expandable list. Month clicks resolve a neighbouring entry
 * of monthsList and go through ClickMouth, which requests that month and relabels the three month
 * views. NowIndex is the shown month's position in monthsList, and ClickData stays null until the
 * first month click.
 */
package com.zallelin.sufaka.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.adapter.ExpandableAdapter;
import com.zallelin.sufaka.model.StatisticsCardBean;
import com.zallelin.sufaka.presenter.IReportActivityPresenter;
import com.zallelin.sufaka.presenter.impl.ReportActivityPresenter;
import com.zallelin.sufaka.view.IReportActivityView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BK_ReportActivity extends MVPActivity<IReportActivityPresenter> implements IReportActivityView, View.OnClickListener {

    @BindView(R.id.bk_num)
    TextView bk_num;

    @BindView(R.id.Month1)
    TextView PreYMonth;

    @BindView(R.id.Month2)
    TextView CurrYMonth;

    @BindView(R.id.Month3)
    TextView NextYMonth;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    private ExpandableAdapter mAdapter;
    private ArrayList<StatisticsCardBean> mList = new ArrayList<>();
    /**
     * Raw list taken from the bean's months; entries are compared to month strings with equals and
     * turned into text by concatenating "".
     */
    private ArrayList monthsList = new ArrayList();
    private int NowIndex;
    private String NowData; //现在月份
    private String ClickData; //点击月份

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bk_report);
        ButterKnife.bind(this);
        // Produces a four-digit year, a hyphen and a two-digit month; the entries in the months
        // list must match this form exactly for the index lookups to find them.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        NowData = formatter.format(curDate);
        // The request goes out before the views are set up; its result comes back through setList.
        presenter.getBKList(NowData, "", "");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected IReportActivityPresenter createPresenter() {
        return new ReportActivityPresenter(this);
    }


    /**
     * Builds a fresh adapter from mList on every result, hides the group indicator and expands
     * every group, so all rows show without tapping.
     */
    public void initData() {
        mAdapter = new ExpandableAdapter(this, mList);
        expandableListView.setAdapter(mAdapter);
        expandableListView.setGroupIndicator(null);
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    protected void initView() {
        setTitle("办卡统计");
        // Month3 gets no listener here; ClickMouth attaches one only when the shown month is not
        // the current one.
        PreYMonth.setOnClickListener(this);
        CurrYMonth.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Month1:
                // Keeps the previous-month lookup from asking for index -1 when the first month is
                // shown.
                if (NowIndex > 0) {
                    ClickData = monthsList.get(NowIndex - 1) + "";
                    ClickMouth(ClickData);
                }
                break;
            case R.id.Month3:
                ClickData = monthsList.get(NowIndex + 1) + "";
                ClickMouth(ClickData);
                break;
        }

    }

    @Override
    public void setList(Object list) {
        if (list != null) {
            // The list is replaced on every result and always holds exactly one bean.
            mList = new ArrayList<>();
            mList.add((StatisticsCardBean) list);
            if (mList.get(0).getTotalCount() != 0) {
                bk_num.setText(mList.get(0).getTotalCount() + "");
            } else {
                bk_num.setText("0");
            }

            Gson gson = new Gson();
            Log.i("加载数据 === ", gson.toJson(mList.get(0).getDatas()).toString() + "");

            // Only the first load sets up navigation; after any month click, ClickMouth owns the
            // labels.
            if ("".equals(ClickData) || ClickData == null) {
                JudeMouth();
            }

            initData();
        }
    }

    /**
     * Points monthsList at the bean's months and scans for NowData; if the month occurs more than
     * once, the last match wins, and if it is missing, NowIndex keeps its earlier value. The next
     * label is then coloured #70A4FF and loses its click listener.
     */
    private void JudeMouth() {
        monthsList = mList.get(0).getMonths();
        if (mList.get(0).getMonths().size() > 0) {
            for (int i = 0; i < mList.get(0).getMonths().size(); i++) {
                if (NowData.equals(mList.get(0).getMonths().get(i))) {
                    NowIndex = i;
                }
            }
            PreYMonth.setText(NowIndex > 0 ? "" + mList.get(0).getMonths().get(NowIndex - 1) : "");
            CurrYMonth.setText(NowData);
            NextYMonth.setText(NowIndex + 1 < mList.get(0).getMonths().size() ? "" + mList.get(0).getMonths().get(NowIndex + 1) : "");
            NextYMonth.setTextColor(Color.parseColor("#70A4FF"));
            NextYMonth.setOnClickListener(null);
        }
    }

    /**
     * Sends the request first, then relabels at once from the monthsList already held, without
     * waiting for the new data. Example: months [A, B, C] and a click on B give NowIndex 1 and
     * labels A, B, C; a click on A gives index 0 and an empty previous label.
     */
    private void ClickMouth(String click) {
        presenter.getBKList(click, "", "");

        if (monthsList.size() > 0) {
            for (int i = 0; i < monthsList.size(); i++) {
                if (click.equals(monthsList.get(i))) {
                    NowIndex = i;
                }
            }

            if (NowIndex > 0) {
                PreYMonth.setText("" + monthsList.get(NowIndex - 1));
                CurrYMonth.setText(click);
                NextYMonth.setText(NowIndex + 1 < monthsList.size() ? "" + monthsList.get(NowIndex + 1) : "");
            } else {
                PreYMonth.setText("");
                CurrYMonth.setText(click);
                NextYMonth.setText(NowIndex + 1 < monthsList.size() ? "" + monthsList.get(NowIndex + 1) : "");
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            // NowData is recomputed here, so the comparison below uses the clock's month at the
            // time of the click.
            NowData = formatter.format(curDate);

            // Showing the current month colours the next label #70A4FF and removes its listener;
            // any other month colours it white and makes it clickable.
            if (click.equals(NowData)) {
                NextYMonth.setTextColor(Color.parseColor("#70A4FF"));
                NextYMonth.setOnClickListener(null);
            } else {
                NextYMonth.setTextColor(Color.parseColor("#FFFFFF"));
                NextYMonth.setOnClickListener(this);
            }
        }

    }


}
