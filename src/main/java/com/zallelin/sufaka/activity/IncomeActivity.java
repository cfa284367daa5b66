/*
 * Shows a merchant's income summary: today's and seven-day totals, a cash-versus-online pie chart,
 * a seven-bar daily income chart and a seekbar comparing last month with this month. onCreate
 * binds the layout and sets up all three widgets with zeroed placeholder data, so the screen has a
 * layout before any response arrives. Each onStart asks the presenter for income data, and the
 * presenter's callback refreshView fills the text fields and redraws every widget from the
 * returned EnterpriseIncome. Tapping the today or week total opens IncomeDetailListActivity with a
 * type code. The right action text opens StateMentActivity with the billExplain kept from the
 * latest response.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityIncomeBinding;
import com.zallelin.sufaka.model.EnterpriseIncome;
import com.zallelin.sufaka.presenter.IIncomeActivityPresenter;
import com.zallelin.sufaka.presenter.impl.IncomeActivityPrensenter;
import com.zallelin.sufaka.uiview.IIncomeActivityView;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.ListSortUtil;
import com.zallelin.sufaka.view.BarMarkerView;
import com.zallelin.sufaka.view.MyValueFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivity extends MVPActivity<IIncomeActivityPresenter> implements IIncomeActivityView<EnterpriseIncome>, View.OnClickListener {
    /**
     * Data binding for activity_income, assigned in onCreate; every widget is reached through it,
     * so no chart or text method may run before setContentView.
     */
    ActivityIncomeBinding view;
    /**
     * Keeps its initial value until the first non-null refreshView, and onClick forwards whatever
     * it holds at tap time.
     */
    private String billExplain = "";//结算账号说明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because the chart and seekbar setup read widgets from this
        // binding.
        view = DataBindingUtil.setContentView(this, R.layout.activity_income);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting here rather than in onCreate reloads the data each time the screen returns to
        // the foreground, for example after coming back from the detail list.
        presenter.reqEnterpriseIncome();
    }

    @Override
    protected IIncomeActivityPresenter createPresenter() {
        return new IncomeActivityPrensenter(this);
    }

    @Override
    protected void initView() {
        setTitle("商户收入");

        // The activity itself is the listener, so the tap arrives in onClick and is matched there
        // by the actionbar_text id.
        showRightText("说明", this);

        initPieChart();

        initBarChart();

        initSeekBar();

    }

    /**
     * 初始化seekbar
     */
    private void initSeekBar() {
        view.custormSeekBar.setLeftSeekBarColor(getResources().getColor(R.color.left_seekBar_color));
        view.custormSeekBar.setDefaultSeekBarBgTextColor(getResources().getColor(R.color.me_value));
        view.custormSeekBar.setRightSeekBarColor(getResources().getColor(R.color.money_blue_color));
        view.custormSeekBar.setSeekBarBgColor(getResources().getColor(R.color.blank_color));
        view.custormSeekBar.setOutsideTextColor(getResources().getColor(R.color.money_blue_color));
    }

    /**
     * Picks the detail-list type from the clicked view's id. Any other id leaves intent null, so
     * nothing is started.
     */
    public void viewOnClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.today_income_layout:
                intent = new Intent(this, IncomeDetailListActivity.class);
                intent.putExtra("incomeType", IncomeDetailListActivity.TODAY_INCOME);
                break;
            case R.id.week_income_layout:
                intent = new Intent(this, IncomeDetailListActivity.class);
                intent.putExtra("incomeType", IncomeDetailListActivity.WEEK_INCOME);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 初始化BarChart图表
     */
    private void initBarChart() {
        view.incomeBarChart.getDescription().setEnabled(false);
        view.incomeBarChart.setMaxVisibleValueCount(7);
        view.incomeBarChart.setPinchZoom(false);
        view.incomeBarChart.setDrawBarShadow(false);
        view.incomeBarChart.setDrawGridBackground(false);
        view.incomeBarChart.setScaleEnabled(false);
        view.incomeBarChart.setDoubleTapToZoomEnabled(false);

        // 设置MarkerView
        BarMarkerView mv = new BarMarkerView(this, R.layout.bar_markview_layout);
        view.incomeBarChart.setMarker(mv);
        // Markers stay off while only the zero-height placeholder bars are shown; refreshView
        // turns them on once real data arrives.
        view.incomeBarChart.setDrawMarkers(false);


        XAxis xAxis = view.incomeBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        // Seven labels, matching the seven bars that the placeholder and the daily data produce.
        xAxis.setLabelCount(7, false);//x轴显示7个标签
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.money_blue_color));
        xAxis.setAxisLineColor(getResources().getColor(R.color.cambridge_blue_color));

        view.incomeBarChart.getAxisLeft().setDrawGridLines(false);
        view.incomeBarChart.getAxisLeft().setDrawAxisLine(false);
        view.incomeBarChart.getAxisRight().setDrawAxisLine(false);
        view.incomeBarChart.getAxisRight().setDrawGridLines(false);

        view.incomeBarChart.getAxisLeft().setDrawLabels(false);
        view.incomeBarChart.getAxisRight().setDrawLabels(false);

        // Both axes start at zero, so the placeholder bars sit on the baseline and real bars grow
        // up from zero instead of from an auto-scaled minimum.
        view.incomeBarChart.getAxisLeft().setAxisMinimum(0f);
        view.incomeBarChart.getAxisRight().setAxisMinimum(0f);

        view.incomeBarChart.animateY(1000);
        view.incomeBarChart.getLegend().setEnabled(false);
        // Extra bottom space keeps the 12f x-axis labels from being clipped.
        view.incomeBarChart.setExtraBottomOffset(20f);

        //初始化柱状图数据
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // Placeholder entries at x = 1..7 with height 0 give the chart its seven slots before the
        // presenter responds.
        for (int i = 1; i < 8; i++) {
            yVals1.add(new BarEntry(i, 0f));
        }
        refreshBarChartView(yVals1);
    }

    /**
     * 初始化PieChart图表
     */
    private void initPieChart() {
        view.incomePieChart.setUsePercentValues(false);
        view.incomePieChart.getDescription().setEnabled(false);
        view.incomePieChart.setDragDecelerationFrictionCoef(0.95f);
        view.incomePieChart.setCenterText("");

        view.incomePieChart.setExtraOffsets(0.f, 0.f, 0.f, 0.f);

        view.incomePieChart.setDrawHoleEnabled(true); // 绘制中心空心圆
        view.incomePieChart.setHoleColor(Color.WHITE);// 空心圆颜色

        view.incomePieChart.setTransparentCircleColor(Color.WHITE);//圆环颜色
        view.incomePieChart.setTransparentCircleAlpha(110);//圆环透明度

        view.incomePieChart.setHoleRadius(50f);//空心圆比例大小
        view.incomePieChart.setTransparentCircleRadius(50f);//圆环比例大小

        view.incomePieChart.setDrawCenterText(false);//绘制中心文字

        view.incomePieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        view.incomePieChart.setRotationEnabled(false);
        view.incomePieChart.setHighlightPerTapEnabled(false); // 设置点击扇形不放大

        // With zero cash and zero online, refreshPieChartView gives cash 0% and online 100%, and a
        // total of 0 makes setData paint the ring in the blank colour.
        refreshPieChartView(0D, 0D);

    }

    /**
     * 设置PieChart的数据
     * 添加数据
     *
     * @param entries
     */
    private void setData(ArrayList<PieEntry> entries, double totalData) {
        // Colours are applied in entry order: the first entry (online) gets the blank colour when
        // the total is 0 or less, otherwise money blue; the second (cash) is always cambridge
        // blue. The entry animation runs only when there is a positive total, so a zeroed chart
        // appears without animating.
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // totalData is cash plus online; for example 0 + 0 gives a full grey ring, while 30 + 70
        // gives a blue online slice and a cambridge-blue cash slice.
        if (totalData <= 0) {
            colors.add(getResources().getColor(R.color.blank_color));
        } else {
            view.incomePieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//动画
            colors.add(getResources().getColor(R.color.money_blue_color));
        }
        colors.add(getResources().getColor(R.color.cambridge_blue_color));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//绘制在饼图外面
        dataSet.setDrawValues(false);//设置是否绘制每条线占百分比

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        view.incomePieChart.setData(data);

        // undo all highlights
        view.incomePieChart.highlightValues(null);
        view.incomePieChart.invalidate();

        Legend l = view.incomePieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }


    /**
     * 图表所需要的参数在这里添加请求完服务器会调用
     * 获取到要展示的bean，重新刷新视图
     *
     * @param enterpriseIncome
     */
    @Override
    public void refreshView(EnterpriseIncome enterpriseIncome) {
        // A null response leaves the previous figures and charts as they were.
        if (enterpriseIncome != null) {
            billExplain = enterpriseIncome.getBillExplain();
            //设置数据到界面上
            view.todayIncomeTv.setText(DisplayUtil.decimalFormat2(enterpriseIncome.getTodayTotalAmt()));
            view.weekIncomeTv.setText(DisplayUtil.decimalFormat2(enterpriseIncome.getSevenDayTotalAmt()));

            //更新饼图
            refreshPieChartView(enterpriseIncome.getTodayCash(), enterpriseIncome.getOnline());

            List<EnterpriseIncome.ResultsBean> resultsBeanList = enterpriseIncome.getResults();
            // Sorts the day results in place by getDayDate before they are used. The bar entries
            // and the x-axis formatter both read this same sorted list, so each bar's label
            // matches its day.
            new ListSortUtil<EnterpriseIncome.ResultsBean>().Sort(resultsBeanList, "getDayDate", "");
            // The presenter turns the sorted day results into the bar entries.
            ArrayList<BarEntry> yVals1 = presenter.makeBarEntry(resultsBeanList);
            //自定义MarkerView
            view.incomeBarChart.setDrawMarkers(true);
            /***设置x轴标签的显示格式***/
            view.incomeBarChart.getXAxis().setValueFormatter(new MyValueFormatter(resultsBeanList));

            //更新柱状图
            refreshBarChartView(yVals1);

            // Updates the month-comparison seekbar from the same response.
            refreshSeekBar(enterpriseIncome);

        }
    }

    /**
     * 更新seekbar布局
     */
    private void refreshSeekBar(EnterpriseIncome enterpriseIncome) {
        //设置seekbar
        String preMonthAmt = enterpriseIncome.getPreMonthAmt();
        // Both month amounts arrive as strings and are parsed only when DisplayUtil.isFloatNum
        // accepts them. Anything else stays at 0f, so parseFloat is never given them; for example
        // "12.5" becomes 12.5f, while a rejected string keeps 0f.
        String currentMonthAmt = enterpriseIncome.getCurrentMonthAmt();
        float perMonthData = 0f;
        float currentMonthData = 0f;
        if (DisplayUtil.isFloatNum(preMonthAmt)) {
            perMonthData = Float.parseFloat(preMonthAmt);
        }
        if (DisplayUtil.isFloatNum(currentMonthAmt)) {
            currentMonthData = Float.parseFloat(currentMonthAmt);
        }
        // Shows this month's amount as text, using the same parsed value as the right seekbar.
        view.noIncomeTv.setText(DisplayUtil.decimalFormatMoney(currentMonthData));
        //设置左seekbar数据
        view.custormSeekBar.getLeftSeekBarData()
                .setDataValue(perMonthData)
                .setDataValueColor(Color.WHITE)
                .setLabelColor(getResources().getColor(R.color.gray_label_text_color))
                .setLabelValue(enterpriseIncome.getPreMonth() + "月");

        // 设置右seekbar数据
        view.custormSeekBar.getRightSeekBarData()
                .setDataValue(currentMonthData)
                .setDataValueColor(Color.WHITE)
                .setLabelColor(getResources().getColor(R.color.gray_label_text_color))
                .setLabelValue(enterpriseIncome.getCurrentMonth() + "月");
        // Redraws only after both sides have been filled, so the bar never shows one old and one
        // new value.
        view.custormSeekBar.refreshView();
    }

    /**
     * 更新饼图布局
     */
    private void refreshPieChartView(double cashMoney, double onlineMonay) {
        // Labels show the raw amounts; the slices below use percentages derived from them.
        view.cashTv.setText("现金  " + DisplayUtil.decimalFormat2(cashMoney));
        view.onlineTv.setText("线上  " + DisplayUtil.decimalFormat2(onlineMonay));

        ArrayList<PieEntry> entries = new ArrayList<>();
        double cashPercent = 0D;
        // The cash share is the cash amount over the combined total, times 100. For example, cash
        // 30 and online 70 give 30/(30+70)*100 = 30. When cash is 0 the division is skipped and
        // the share stays 0, which also avoids dividing by a zero total.
        if (cashMoney > 0) {
            cashPercent = cashMoney / (cashMoney + onlineMonay) * 100;
        }
        // Online is the remainder, so the two slices always add up to 100. With cash 0 and online
        // 0 this gives online 100, which is why setData also receives the raw total to choose the
        // blank colour.
        double online = 100 - cashPercent;
        entries.add(new PieEntry((float) online, ""));
        entries.add(new PieEntry((float) cashPercent, ""));
        setData(entries, (cashMoney + onlineMonay));
        view.incomePieChart.invalidate();
    }

    /**
     * 更新柱状图布局
     *
     * @param yVals1
     */
    private void refreshBarChartView(ArrayList<BarEntry> yVals1) {
        // Builds a fresh data set on every call and replaces the chart's data, so nothing from the
        // placeholder or previous response carries over.
        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setColors(new int[]{getResources().getColor(R.color.money_blue_color)});
        set1.setDrawValues(true);//设置是否显示每一个柱的数值标签
        set1.setValueTextColor(Color.BLUE);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setDrawValues(true);//图表数值
        data.setHighlightEnabled(true);// 点击事件
        // Bar width is in x-axis units, so each bar fills half the space between neighbouring x
        // values.
        data.setBarWidth(0.5f);
        view.incomeBarChart.setData(data);
        view.incomeBarChart.invalidate();
    }

    /**
     * RightAction Click事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the right action text is handled; other views do nothing here.
        switch (view.getId()) {
            case R.id.actionbar_text:
                startActivity(new Intent(this, StateMentActivity.class).putExtra("billExplain", billExplain));
                break;
        }

    }
}
