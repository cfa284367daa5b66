/*
 * Extends ListView over a sectioned adapter and does three jobs. It draws the current section's
 * header over the top of the list, turns flat click positions into section and in-section
 * positions, and handles paging. It registers itself as the list's scroll listener and forwards
 * both callbacks to any listener the caller sets. Paging rests on the loading and hasMore flags:
 * reaching the footer while idle sets loading and calls onLoad, and setResultSize clears loading
 * and decides hasMore from the page size. The pinned header is drawn in dispatchDraw after the
 * rows, reusing one header view.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 分组列表（数据来自 SectionedBaseAdapter）：当前最上面一组的组头钉在列表顶上，
 * 下一组的组头上来时把它顶走。点击按"组、组内下标"回调 OnItemClickListener。
 * setLoadEnable(true) 时，手指滚到底停下就回调 OnLoadListener 加载下一页，底部显示"正在加载..."；
 * 调用方加载完用 setResultSize 报这一页条数，不足 setPageSize 即认为没有更多了。
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private SectionedBaseAdapter adapter;
    private OnScrollListener scrollListener;
    private View pinnedHeader;

    private final TextView footerText;
    private boolean loadEnable;
    private int pageSize = 10;
    private boolean hasMore = true;
    private boolean loading;
    private OnLoadListener loadListener;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered through super, because this class overrides setOnScrollListener to store the
        // caller's listener instead.
        super.setOnScrollListener(this);
        // 底部"加载中/没有更多"一行：外层常在，里面的文字按状态显隐
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerText = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(padding, padding, padding, padding);
        footerText.setTextColor(0xFF999999);
        footerText.setVisibility(GONE);
        footer.addView(footerText);
        // Added as a non-selectable row, so getCount() counts it after the adapter's rows.
        addFooterView(footer, null, false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The adapter must be a SectionedBaseAdapter, or this cast fails. The field keeps the
        // unwrapped adapter, so its positions exclude header and footer rows.
        this.adapter = (SectionedBaseAdapter) adapter;
        // Drops the header view built for the previous adapter, so it is not passed back to the
        // new one for reuse.
        pinnedHeader = null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
                // Converts the list position to the adapter's position; clicks outside the
                // adapter's rows, such as the footer, are dropped.
                int position = rawPosition - getHeaderViewsCount();
                if (position < 0 || position >= adapter.getCount()) {
                    return;
                }
                int section = adapter.getSectionForPosition(position);
                if (adapter.isSectionHeader(position)) {
                    listener.onSectionClick(parent, view, section, id);
                } else {
                    listener.onItemClick(parent, view, section, adapter.getPositionInSectionForPosition(position), id);
                }
            }
        });
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
        updateFooter();
    }

    /** 每页条数，setResultSize 拿它判断还有没有下一页 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** 报告刚加载的一页有几条：结束加载中状态，不足一页即没有更多了 */
    public void setResultSize(int resultSize) {
        loading = false;
        // E.g. with a page size of 10, a result of 7 ends paging, while exactly 10 keeps it going
        // even if the next page comes back empty.
        hasMore = resultSize >= pageSize;
        updateFooter();
    }

    private void updateFooter() {
        if (loadEnable && loading) {
            footerText.setText("正在加载...");
            footerText.setVisibility(VISIBLE);
        } else if (loadEnable && !hasMore && adapter != null && adapter.getCount() > 0) {
            footerText.setText("没有更多了");
            footerText.setVisibility(VISIBLE);
        } else {
            footerText.setVisibility(GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        // Fires at most once per page, because loading stays true until setResultSize. The last
        // visible position equals getCount() - 1 only when the footer row is on screen.
        if (scrollState == SCROLL_STATE_IDLE && loadEnable && hasMore && !loading && loadListener != null
                && adapter != null && adapter.getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            updateFooter();
            loadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        // Adapter position of the first visible row; nothing is pinned while a list header row is
        // on top.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= adapter.getCount()) {
            return;
        }
        // 钉住的是第一行所在组的组头
        pinnedHeader = adapter.getSectionHeaderView(adapter.getSectionForPosition(first), pinnedHeader, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Measured and laid out again on every draw, at the list's inner width and its natural
        // height.
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = pinnedHeader.getMeasuredHeight();
        pinnedHeader.layout(0, 0, width, height);

        // 下一组的组头进到钉住区域时，把钉住的组头往上顶
        float offset = 0;
        // Starts at 1 because child 0 is the first row itself, and only the first section header
        // below it matters, hence the break. E.g. a header height of 48 with the next header's top
        // at 30 gives an offset of -18, which pushes the pinned header up by 18 px.
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position < adapter.getCount() && adapter.isSectionHeader(position)) {
                int top = getChildAt(i).getTop();
                if (top < height) {
                    offset = top - height;
                }
                break;
            }
        }
        canvas.save();
        // The header is laid out from x 0, so the translation adds the left padding to line it up
        // with the rows.
        canvas.translate(getPaddingLeft(), offset);
        pinnedHeader.draw(canvas);
        canvas.restore();
    }
}
