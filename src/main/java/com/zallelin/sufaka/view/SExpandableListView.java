/*
 * Adds pull-to-refresh and load-at-bottom to an expandable list by combining a height-driven
 * header row, a text footer and the list's own touch and scroll callbacks. onTouchEvent turns
 * finger movement at the top of the list into header height. On release it asks the header whether
 * the pull passed its threshold before calling LoadingListener.onRefresh. onScrollStateChanged
 * calls onLoadMore once the list settles with its last row showing, guarded by the loadingMore and
 * noMore flags. Both flows stay busy until the owner calls refreshComplete.
 */
package com.zallelin.sufaka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉加载更多的 ExpandableListView。
 * 在顶部往下拉出刷新头，拉够了松手即回调 LoadingListener.onRefresh，刷新头停在"正在刷新"直到 refreshComplete；
 * 手指滚到底停下时回调 onLoadMore，底部显示"正在加载..."，直到 refreshComplete；setNoMore(true) 后不再加载。
 * 两项都可用 setPullRefreshEnabled / setLoadingMoreEnabled 关掉（默认开）。
 */
public class SExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** 手指移动距离与刷新头拉出高度之比 */
    private static final float DRAG_RATE = 2f;

    private final RefreshHeader refreshHeader;
    private final TextView footerText;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    private boolean noMore;
    private LoadingListener loadingListener;
    /**
     * Last raw Y seen in the current gesture; -1 marks that no gesture is being tracked, and up or
     * cancel resets it to -1.
     */
    private float lastY = -1;

    public SExpandableListView(Context context) {
        this(context, null);
    }

    public SExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new RefreshHeader(context);
        // Added first and not selectable, so list position 0 is this header; onTouchEvent relies
        // on that when it treats first visible position 0 as being at the top.
        addHeaderView(refreshHeader, null, false);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerText = new TextView(context);
        // 12dp converted to pixels, e.g. 24px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(padding, padding, padding, padding);
        footerText.setTextColor(0xFF999999);
        footerText.setVisibility(GONE);
        footer.addView(footerText);
        // The footer row stays in the list; updateFooter only shows or hides its text, so an idle
        // footer takes no height.
        addFooterView(footer, null, false);
        // The list is its own scroll listener; replacing it elsewhere with setOnScrollListener
        // would stop load-more from firing.
        setOnScrollListener(this);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Refreshes the footer at once, so disabling load-more also hides a 正在加载... or 没有更多了 text
        // already on screen.
        updateFooter();
    }

    public void setmLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** 刷新或加载结束 */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
        loadingMore = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Clears loadingMore so the footer moves from 正在加载... to 没有更多了 (or hides when noMore is
        // false).
        loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        // Text shows only while loading or exhausted, and loading wins: loadingMore true gives
        // 正在加载..., noMore alone gives 没有更多了, neither hides it.
        if (loadingMoreEnabled && (loadingMore || noMore)) {
            footerText.setText(loadingMore ? "正在加载..." : "没有更多了");
            footerText.setVisibility(VISIBLE);
        } else {
            footerText.setVisibility(GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Read before the event is handled: true while the first visible row is the refresh
        // header.
        boolean onTop = getFirstVisiblePosition() == 0;
        // Covers a gesture whose first event seen here is not ACTION_DOWN, so the first delta is 0
        // instead of the raw Y.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; lastY advances every move, so each delta is
                // just the step since the previous event.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pulling down at the top grows the header; while it shows, moving up shrinks it
                // through the same onMove with a negative delta, which is why a visible header
                // also qualifies.
                if (pullRefreshEnabled && onTop && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    // Header grows at half finger speed: 100px of travel adds 50px, so with a
                    // 168px threshold (56dp at density 3) the finger must travel over 336px.
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is being pulled, the method returns before
                    // super.onTouchEvent, so the list does not scroll under the finger; once
                    // refreshing, moves fall through to normal scrolling.
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.state < BaseRefreshHeader.STATE_REFRESHING) {
                        // 正在拉刷新头，列表本身不滚
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // releaseAction runs before the listener check and sets the header's final height;
                // it returns true only when the pull had passed the threshold, and only then is
                // onRefresh called.
                if (pullRefreshEnabled && onTop && refreshHeader.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The list must be idle, load-more enabled, not already loading or exhausted, no refresh
        // running, and the last row (the footer) visible. There must also be a row besides headers
        // and footers: with one of each, getCount must exceed 2.
        if (scrollState == SCROLL_STATE_IDLE && loadingMoreEnabled && !loadingMore && !noMore
                && loadingListener != null && refreshHeader.state < BaseRefreshHeader.STATE_REFRESHING
                && getLastVisiblePosition() == getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            // Set before calling onLoadMore so a later settle cannot request again until
            // refreshComplete or setNoMore clears it.
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 刷新头：一行文字，高度随下拉变化；拉过阈值提示"释放立即刷新"，松手后停在阈值高度刷新。
     */
    private static class RefreshHeader extends LinearLayout implements BaseRefreshHeader {

        private final TextView text;
        /**
         * Pull height in pixels (56dp) that separates 下拉刷新 from 释放立即刷新, and at which the header
         * rests while refreshing.
         */
        private final int threshold;
        private int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            threshold = (int) (56 * getResources().getDisplayMetrics().density);
            text = new TextView(context);
            text.setTextColor(0xFF999999);
            addView(text);
            // Height 0 keeps the header invisible until pulled; these params must exist here
            // because getVisibleHeight and setVisibleHeight read getLayoutParams.
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Clamped at 0, so pushing up past the top never gives a negative height.
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        private void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_NORMAL:
                    text.setText("下拉刷新");
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    text.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    text.setText("正在刷新...");
                    break;
                default:
                    text.setText("刷新完成");
                    break;
            }
        }

        @Override
        public void onMove(float delta) {
            // Ignored while refreshing or in any later state, so the header holds its threshold
            // height until refreshComplete.
            if (state >= STATE_REFRESHING) {
                return;
            }
            setVisibleHeight(getVisibleHeight() + (int) delta);
            // Strictly greater: at exactly threshold height the state is still STATE_NORMAL.
            setState(getVisibleHeight() > threshold ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        @Override
        public boolean releaseAction() {
            if (state == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                setVisibleHeight(threshold);
                return true;
            }
            // A release during a refresh leaves the header where it is; any other short pull
            // collapses it to 0.
            if (state != STATE_REFRESHING) {
                setVisibleHeight(0);
            }
            return false;
        }

        @Override
        public void refreshComplete() {
            // Ends at height 0 in STATE_NORMAL, ready for the next pull.
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }
    }
}
