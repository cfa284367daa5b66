/*
 * ListView with a paging footer driven by two flags, hasMore and loading. getMore is the single
 * entry point for a load: it needs hasMore, no load in progress and a listener, then sets loading
 * and calls onGetMore. Scrolling to the footer and, when enabled, tapping it both go through
 * getMore. The caller clears loading with getMoreComplete and sets hasMore with setHasMore or
 * setNoMore.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可加载更多的 ListView。第 0 行是一行空的头（刷新头的位置），所以数据第 i 项的位置是 i + 1。
 * 底部一行显示加载状态（第一次 getMoreComplete / setHasMore / setNoMore 后出现）：有更多时，
 * 手指滚到底停下、或（setCanClickLoadMore(true) 时）点这一行，就回调 OnGetMoreListener；
 * 调用方加载完调 getMoreComplete，再用 setHasMore / setNoMore 说明还有没有。
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnGetMoreListener {
        void onGetMore();
    }

    private final TextView footerText;
    private boolean canClickLoadMore;
    private boolean hasMore;
    private boolean loading;
    private OnGetMoreListener onGetMoreListener;

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerText = rowText(context);
        addHeaderView(new View(context), null, false);
        View footer = wrap(context, footerText);
        // The listener is always attached, but a tap loads only while canClickLoadMore is true.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canClickLoadMore) {
                    getMore();
                }
            }
        });
        addFooterView(footer, null, false);
        // The list listens to itself; a later setOnScrollListener call replaces this listener and
        // stops loading on scroll.
        setOnScrollListener(this);
    }

    /**
     * 本列表没有自己的下拉刷新（没有刷新回调，调用方用外层 SwipeRefreshLayout 刷新），只能传 false。
     */
    public void setCanRefresh(boolean canRefresh) {
        if (canRefresh) {
            throw new UnsupportedOperationException("PullListView 不做下拉刷新，请用外层 SwipeRefreshLayout");
        }
    }

    public void setCanClickLoadMore(boolean canClickLoadMore) {
        this.canClickLoadMore = canClickLoadMore;
    }

    public void setOnGetMoreListener(OnGetMoreListener onGetMoreListener) {
        this.onGetMoreListener = onGetMoreListener;
    }

    /** 这次加载结束 */
    public void getMoreComplete() {
        // Leaves hasMore unchanged, so the caller must still report whether another page exists.
        loading = false;
        updateFooter();
    }

    public void setHasMore() {
        hasMore = true;
        updateFooter();
    }

    public void setNoMore() {
        hasMore = false;
        updateFooter();
    }

    private void getMore() {
        // hasMore starts false, so nothing loads until the caller first calls setHasMore.
        if (hasMore && !loading && onGetMoreListener != null) {
            loading = true;
            updateFooter();
            onGetMoreListener.onGetMore();
        }
    }

    private void updateFooter() {
        if (loading) {
            footerText.setText("正在加载...");
        } else if (hasMore) {
            // The flag is read only here, so a later setCanClickLoadMore changes the text only at
            // the next state change.
            footerText.setText(canClickLoadMore ? "点击加载更多" : "上拉加载更多");
        } else {
            footerText.setText("没有更多了");
        }
        footerText.setVisibility(VISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount() includes the empty header and the footer, so this fires only when the footer
        // row is visible.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            getMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private static TextView rowText(Context context) {
        TextView text = new TextView(context);
        // 12 dp of padding, e.g. 36 px at density 3.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(0xFF999999);
        text.setVisibility(GONE);
        return text;
    }

    /** 头尾行的外层常在，里面的文字按状态显隐 */
    private static View wrap(Context context, TextView text) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(text);
        return row;
    }
}
