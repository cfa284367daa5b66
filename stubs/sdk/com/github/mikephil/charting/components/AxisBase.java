/*
 * Stand-in for MPAndroidChart's AxisBase (what the x and y axes share), which no registry
 * serves: keeps the settings it is given; the stand-in charts draw no axes.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }
}
