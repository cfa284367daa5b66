/*
 * Stand-in for MPAndroidChart's DataSet (a labelled list of entries and their colours), which no
 * registry serves.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A new set starts with gray as its one colour, where MPAndroidChart's DataSet starts with a light
 * blue.
 */
public abstract class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.GRAY);
    }

    public List<E> getEntries() {
        return entries;
    }

    /**
     * 颜色按顺序循环使用
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
