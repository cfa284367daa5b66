/*
 * Draws a vertical list of strings from an ArrayWheelAdapter and selects the row centered between
 * two divider lines. All movement goes through one pixel offset, scrollPos, and setScrollPos is
 * the single path that clamps it, picks the selected index and notifies listeners. Drags call
 * setScrollPos directly. Flings, taps and settling are animated by a Scroller that scrollStep
 * advances once per animation frame. When the scroller stops, snap aligns scrollPos to the nearest
 * row. Row height is derived from the adapter's text sizes, so layout and drawing both depend on
 * the adapter being set.
 */
package com.zallelin.sufaka.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zallelin.sufaka.view.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖排的一列文字，中间两条分隔线之间的一行为选中项。
 * 拖动、甩动或点按上下的行都会换选中项，选中项一变就通知 OnWheelChangedListener；
 * 松手后停在最近的一行。循环模式（setCyclic）下首尾相接。
 */
public class WheelView extends View {

    /**
     * Null until setViewAdapter; getCount, itemHeight, onMeasure and onTouchEvent treat null as
     * zero items.
     */
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    /**
     * Changed only through changeCurrentItem, except in setViewAdapter, which clamps it without
     * notifying.
     */
    private int currentItem;
    private boolean cyclic;
    private int dividerColor = 0xFFDDDDDD;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /** 滚动位置（像素）：第 i 项居中时为 i * 行高 */
    private float scrollPos;
    /**
     * Shared by flings, tap scrolls and settling; scrollStep reads it on each frame.
     */
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * The finger must move this far from the down point before a drag starts, so a small jitter
     * still counts as a tap.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 换数据；选中下标不变（超出新数据时取最后一项），不通知监听。
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        // With no items, min(currentItem, -1) is -1 and the max brings it back to 0, so the index
        // is never negative.
        currentItem = Math.max(0, Math.min(currentItem, getCount() - 1));
        scrollPos = currentItem * itemHeight();
        // Row height and the widest text both come from the adapter, so the view must be measured
        // again.
        requestLayout();
        invalidate();
    }

    /**
     * 选中第 index 项（超出范围时不动），选中项变了就通知监听。
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getCount()) {
            return;
        }
        // Once the scroller is stopped, the next scrollStep run sees computeScrollOffset return
        // false and stops, so a running fling cannot move the wheel off the new item.
        scroller.forceFinished(true);
        scrollPos = index * itemHeight();
        changeCurrentItem(index);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** 同时显示的行数，决定控件的自然高度 */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** 行高：取较大字号的 2.2 倍，没有数据时 40dp */
    private int itemHeight() {
        if (adapter == null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        }
        // Example: 16sp and 18sp at a scale of 2 give 32 and 36 px; 36 * 2.2 = 79.2, truncated to
        // 79 px per row.
        return (int) (Math.max(adapter.getTextSize(), adapter.getSelectTextSize()) * 2.2f);
    }

    private void changeCurrentItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating over a copy lets a listener add another listener during the callback
            // without a ConcurrentModificationException. Listeners run in the order they were
            // added.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    /** 滚到 pos（非循环时限在首尾之间），并按居中的行更新选中项 */
    private void setScrollPos(float pos) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeight();
        if (!cyclic) {
            // Example: with 5 items and 40px rows, pos is held within 0..160, so the first and
            // last items are the scroll limits.
            pos = Math.max(0, Math.min(pos, (count - 1) * itemHeight));
        }
        scrollPos = pos;
        // Rounding picks the row nearest the middle: pos 95 with 40px rows is 2.375, which rounds
        // to row 2.
        changeCurrentItem(indexOf(Math.round(pos / itemHeight)));
        invalidate();
    }

    /** 行号换成数据下标（循环时取模） */
    private int indexOf(int row) {
        int count = getCount();
        // Java's % keeps the dividend's sign, hence the second modulo: row -1 with 5 items gives
        // -1, then (-1 + 5) % 5 = 4, the last item. When not cyclic, the row is returned as is
        // because callers keep it in range.
        return cyclic ? ((row % count) + count) % count : row;
    }

    /** 停到最近的一行 */
    private void snap() {
        int itemHeight = itemHeight();
        // Example with 40px rows: scrollPos 95 rounds to row 2, so the target is 80 and dy is -15,
        // and a 200ms scroll runs. When that scroll ends, scrollStep calls snap again, finds dy 0,
        // and settles through setScrollPos.
        int target = Math.round(scrollPos / itemHeight) * itemHeight;
        int dy = target - Math.round(scrollPos);
        if (dy != 0) {
            scroller.startScroll(0, Math.round(scrollPos), 0, dy, 200);
            startScrolling();
        } else {
            // Even when already aligned, setScrollPos still runs to apply clamping and update the
            // selected item.
            setScrollPos(target);
        }
    }

    /** 滚动动画的一帧：按 scroller 走，停了就对齐到行 */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                // Each frame goes through setScrollPos, so clamping and change notifications also
                // happen during animations.
                setScrollPos(scroller.getCurrY());
                if (scroller.isFinished()) {
                    snap();
                } else {
                    ViewCompat.postOnAnimation(WheelView.this, this);
                }
            }
        }
    };

    private void startScrolling() {
        // Removing a pending run first keeps a single scrollStep chain alive, so repeated starts
        // do not advance the animation twice per frame.
        removeCallbacks(scrollStep);
        ViewCompat.postOnAnimation(this, scrollStep);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (adapter != null) {
            // Measured at the larger of the two sizes because any item can be drawn as the
            // selected one.
            paint.setTextSize(Math.max(adapter.getTextSize(), adapter.getSelectTextSize()));
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                CharSequence text = adapter.getItemText(i);
                width = Math.max(width, (int) paint.measureText(text, 0, text.length()));
            }
        }
        // Half a row height is added as horizontal room around the widest text.
        width += getPaddingLeft() + getPaddingRight() + itemHeight() / 2;
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int count = getCount();
        if (count > 0) {
            int centerRow = Math.round(scrollPos / itemHeight);
            // Covers each half of the view plus one row for partly visible edge rows: a 200px view
            // with 40px rows gives 200 / 40 / 2 + 1 = 3, so 7 rows are drawn.
            int half = getHeight() / itemHeight / 2 + 1;
            for (int row = centerRow - half; row <= centerRow + half; row++) {
                if (!cyclic && (row < 0 || row >= count)) {
                    continue;
                }
                // Row i lies i * itemHeight down the content; subtracting scrollPos puts the row
                // at scrollPos on the vertical center.
                float y = centerY + row * itemHeight - scrollPos;
                boolean selected = row == centerRow;
                paint.setColor(selected ? adapter.getSelectTextColor() : adapter.getTextColor());
                paint.setTextSize(selected ? adapter.getSelectTextSize() : adapter.getTextSize());
                CharSequence text = adapter.getItemText(indexOf(row));
                // ascent is negative, so this moves the baseline until the text's vertical middle
                // sits on y.
                float baseline = y - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(text, 0, text.length(), getWidth() / 2f, baseline, paint);
            }
        }
        // 选中行上下的分隔线
        paint.setColor(dividerColor);
        // Both dividers lie half a row from the center, so they bound exactly the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            // With no items the event is not consumed and passes on to other views.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running animation so the finger takes over from the current position.
                scroller.forceFinished(true);
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from intercepting the vertical gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up lowers y and raises scrollPos, which brings later items
                    // to the middle.
                    setScrollPos(scrollPos + lastY - y);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Units of 1000 give pixels per second, the unit of minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // A non-cyclic fling stays between the first and last rows; a cyclic one
                        // gets a very wide range, so it is in effect unbounded.
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (getCount() - 1) * itemHeight();
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        // Velocity is negated to match dragging: an upward fling has negative
                        // velocity and must increase scrollPos.
                        scroller.fling(0, Math.round(scrollPos), 0, -velocity, 0, 0, min, max);
                        startScrolling();
                    } else {
                        snap();
                    }
                } else {
                    // 点按：点在上面或下面的行就滚到那一行
                    int itemHeight = itemHeight();
                    // The rows between the center and the tap are added to the centered row. In a
                    // 200px view with 40px rows, a tap at y 180 is (180 - 100) / 40 = 2 rows
                    // below, so the wheel scrolls two rows down.
                    int target = (Math.round(scrollPos / itemHeight) + Math.round((y - getHeight() / 2f) / itemHeight)) * itemHeight;
                    if (!cyclic) {
                        target = Math.max(0, Math.min(target, (getCount() - 1) * itemHeight));
                    }
                    scroller.startScroll(0, Math.round(scrollPos), 0, target - Math.round(scrollPos), 200);
                    startScrolling();
                }
                // Recycled and cleared so the next gesture obtains a fresh tracker.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only settles on the nearest row, with no fling.
                snap();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }
}
