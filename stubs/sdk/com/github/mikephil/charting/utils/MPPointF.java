/*
 * Stand-in for MPAndroidChart's MPPointF, which no registry serves: a point (here a marker's
 * offset) in pixels.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;
}
