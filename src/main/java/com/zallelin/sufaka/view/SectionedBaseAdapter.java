/*
 * Flattens two-level data into one list: each section takes one header row followed by its items.
 * Subclasses answer per section and per position; the position helpers walk sections from the
 * start to map a flat row back to its section and in-section index. Headers and items report
 * different view types so each kind of view is recycled separately.
 */
package com.zallelin.sufaka.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的适配器（配 PinnedHeaderListView）：子类按"第几组、组内第几项"给出数据和视图，
 * 这里把它们排成一列：每组先一行组头，再是组内各项。组头与项是两种视图，各自复用。
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // The 1 is the section's header row; sections with counts 2 and 3 give 3 + 4 = 7 rows.
            count += 1 + getCountForSection(section);
        }
        return count;
    }

    /** 组头行为 null */
    @Override
    public Object getItem(int position) {
        return isSectionHeader(position) ? null
                : getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // Header rows report id 0.
        return isSectionHeader(position) ? 0
                : getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two type values below, which stay inside 0..1 as the adapter contract
        // requires.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    /** 第 position 行所在的组 */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // end is one past the section's last row; with counts 2 and 3, section 0 covers rows
            // 0-2 and section 1 rows 3-6, so row 4 maps to section 1.
            int end = start + 1 + getCountForSection(section);
            if (position < end) {
                return section;
            }
            start = end;
        }
        // Rows past the last section give -1; each call rescans sections from 0.
        return -1;
    }

    /** 第 position 行在组内的下标，组头行为 -1 */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + 1 + getCountForSection(section);
            if (position < end) {
                // Row 4 with section start 3 gives 4 - 3 - 1 = 0; the header row itself (4 ==
                // start + 0... e.g. row 3) gives 3 - 3 - 1 = -1.
                return position - start - 1;
            }
            start = end;
        }
        return -1;
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }
}
