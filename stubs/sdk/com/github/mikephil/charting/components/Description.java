/*
 * Stand-in for MPAndroidChart's Description (the chart's caption), which no registry serves:
 * keeps whether it is shown; the stand-in charts draw no caption.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
