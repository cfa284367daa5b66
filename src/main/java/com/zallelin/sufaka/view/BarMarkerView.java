/*
 * Chart marker that shows the y value of a highlighted bar entry, placed so that its centre sits
 * on the highlighted point.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class BarMarkerView extends MarkerView {

    private TextView textView;

    public BarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        textView = findViewById(R.id.markView);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Other entry types leave the previous text in place.
        if (e instanceof BarEntry) {
            BarEntry ce = (BarEntry) e;
            textView.setText("" + ce.getY());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        MPPointF mpPointF = new MPPointF();
        // Negative half width and half height move the marker's centre onto the point. For
        // example, a marker 101 px wide shifts by -50 after integer division.
        mpPointF.x = -(getWidth() / 2);
        mpPointF.y = -getHeight() / 2;
        return mpPointF;
    }
}
