/*
 * Presenter contract that requests enterprise income and turns its result list into MPAndroidChart
 * BarEntry objects for a bar chart.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.model.EnterpriseIncome;
import com.zallelin.sufaka.uiview.IIncomeActivityView;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public interface IIncomeActivityPresenter extends Presenter<IIncomeActivityView> {

    void reqEnterpriseIncome();

    ArrayList<BarEntry> makeBarEntry(List<EnterpriseIncome.ResultsBean> list);
}
