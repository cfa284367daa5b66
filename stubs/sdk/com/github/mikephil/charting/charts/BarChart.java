/*
 * Stand-in for MPAndroidChart's BarChart, which no registry serves: keeps its data, axes and
 * settings, and draws plain bars (from zero up, x positions spread across the width). No axes,
 * labels, values or markers are drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Every zoom, shadow, grid-background, scale, double-tap and marker setting is only stored and
 * never read by onDraw, where MPAndroidChart's BarChart acts on each; with no data this draws
 * nothing, while the library shows its no-data text.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxVisibleValueCount;
    private boolean pinchZoom;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean scaleEnabled;
    private boolean doubleTapToZoomEnabled;
    private MarkerView marker;
    private boolean drawMarkers;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // x 与 y 的范围：x 两端各留半格，y 从 0 到最大值
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxY <= 0f) {
            return;
        }
        RectF area = contentRect();
        float step = area.width() / (maxX - minX + 1f);
        float halfBar = step * data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float centerX = area.left + (e.getX() - minX + 0.5f) * step;
                // Negative values clamp to a zero-height bar and the y axis minimum is ignored,
                // whereas the library draws such bars below the baseline.
                float top = area.bottom - area.height() * Math.max(e.getY(), 0f) / maxY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(centerX - halfBar, top, centerX + halfBar, area.bottom, paint);
            }
        }
    }
}
