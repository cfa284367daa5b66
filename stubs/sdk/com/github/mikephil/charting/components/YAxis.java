/*
 * Stand-in for MPAndroidChart's YAxis, which no registry serves: keeps the settings it is
 * given; the stand-in charts draw no axes.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawAxisLine = true;
    private float axisMinimum;

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
