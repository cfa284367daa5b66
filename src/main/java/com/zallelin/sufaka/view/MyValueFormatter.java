/*
 * Turns MPAndroidChart axis positions into day labels taken from a list of EnterpriseIncome
 * results.
 */
package com.zallelin.sufaka.view;

import com.zallelin.sufaka.model.EnterpriseIncome;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class MyValueFormatter implements IAxisValueFormatter {

    private List<EnterpriseIncome.ResultsBean> resultsBeanList;

    public MyValueFormatter(List<EnterpriseIncome.ResultsBean> resultsBeanLists) {
        this.resultsBeanList = resultsBeanLists;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // "value" represents the position of the label on the axis (x or y)
        String daywString;
        // A position below the list size is cut down to an int index, so with 7 entries a value of
        // 2.6 shows entry 2's getDay(). A value of 7.0 or higher is shown as the number itself,
        // such as "7.0".
        if (value < resultsBeanList.size()) {
            int day = (int) value % resultsBeanList.size();
            daywString = resultsBeanList.get(day).getDay();
        } else {
            daywString = value + "";
        }
        return daywString;
    }
}
