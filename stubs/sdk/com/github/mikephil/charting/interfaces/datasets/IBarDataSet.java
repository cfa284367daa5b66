/*
 * Stand-in for MPAndroidChart's IBarDataSet, which no registry serves: the bars of one data set
 * and their colours, as a bar chart reads them.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    List<BarEntry> getEntries();

    int getColor(int index);
}
