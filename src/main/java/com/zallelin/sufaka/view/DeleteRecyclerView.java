/*
 * Handles every touch on the list itself and decides, per gesture, between vertical scrolling, a
 * horizontal drag that reveals a row's trailing delete button, and a tap. Row state lives in the
 * row views' scrollTo offsets: zero is closed, the delete button's width is open, and openRow
 * remembers the one open row. The choice between drag and scroll is made once per gesture, after
 * the finger passes the touch slop. Events outside a drag still reach RecyclerView, so it can
 * scroll.
 */
package com.zallelin.sufaka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 可左滑删除的 RecyclerView。行布局须是横向容器，最后一个子视图是"删除"按钮，排在屏幕右边外面
 * （如横向 LinearLayout：内容 match_parent，删除按钮定宽）。向左拖一行即把按钮拉出来，过半松手停在打开，
 * 否则收回；同一时间只开一行。点开着的删除按钮回调 OnItemClickListener.onDeleteClick，
 * 点一行（没有开着的行时）回调 onItemClick；有开着的行时，点哪里都先把它收回。
 */
public class DeleteRecyclerView extends RecyclerView {

    /**
     * Distance in pixels the finger must travel before a move counts as a drag or a scroll.
     */
    private final int touchSlop;
    private OnItemClickListener onItemClickListener;
    /** 本次手势按下的行 */
    private View touchedRow;
    /** 开着（露出删除按钮）的行 */
    private View openRow;
    /** 按下时收起了一行，这次手势不再算点击 */
    private boolean closedOnDown;
    private boolean dragging;
    private boolean scrolling;
    private float downX;
    private float downY;
    private float lastX;

    public DeleteRecyclerView(Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** 行视图都不接收点按，整套手势由这里处理 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The event still goes to RecyclerView so its own touch tracking stays current, but
        // returning true routes the rest of each gesture to onTouchEvent.
        super.onInterceptTouchEvent(e);
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                dragging = false;
                scrolling = false;
                // May be null when the touch lands where no row is. deleteWidth(null) is 0, so
                // such a gesture can neither drag nor tap.
                touchedRow = findChildViewUnder(x, y);
                // Touching the open row itself leaves it open, so it can be dragged closed or its
                // delete button tapped.
                closedOnDown = openRow != null && openRow != touchedRow;
                if (closedOnDown) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !scrolling) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    // Horizontal movement must outweigh vertical, and the row must have a button
                    // to reveal.
                    if (dx > touchSlop && dx > dy && deleteWidth(touchedRow) > 0) {
                        dragging = true;
                        // 横拖归这里，让 RecyclerView 放下这次手势
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    } else if (dy > touchSlop) {
                        scrolling = true;
                        // 开着的行可能滚出去被复用，先收回
                        if (openRow != null) {
                            openRow.scrollTo(0, 0);
                            openRow = null;
                        }
                    }
                }
                if (dragging) {
                    // Moving the finger left raises the offset, e.g. a 30 px move left adds 30.
                    // The result is clamped between 0 and the button width.
                    int scrollX = (int) (touchedRow.getScrollX() + lastX - x);
                    touchedRow.scrollTo(Math.max(0, Math.min(scrollX, deleteWidth(touchedRow))), 0);
                    lastX = x;
                    return true;
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Snaps open only past halfway: with a 200 px button, an offset of 120 opens
                    // and an offset of 100 closes.
                    boolean open = touchedRow.getScrollX() > deleteWidth(touchedRow) / 2;
                    touchedRow.scrollTo(open ? deleteWidth(touchedRow) : 0, 0);
                    openRow = open ? touchedRow : null;
                    dragging = false;
                    return true;
                }
                // A tap that closed another row is not reported, and neither is any vertical
                // scroll.
                if (!scrolling && !closedOnDown && touchedRow != null) {
                    onTap(touchedRow, x);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag puts the row back where it was: open only if it was the
                    // open row.
                    touchedRow.scrollTo(openRow == touchedRow ? deleteWidth(touchedRow) : 0, 0);
                    dragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void onTap(View row, float x) {
        int position = getChildAdapterPosition(row);
        // Rows already gone from the adapter report NO_POSITION and are ignored.
        if (position == NO_POSITION || onItemClickListener == null) {
            return;
        }
        if (row == openRow) {
            // 点在露出的删除按钮上才删；先收回这一行
            boolean onDelete = x >= row.getRight() - deleteWidth(row);
            row.scrollTo(0, 0);
            openRow = null;
            if (onDelete) {
                onItemClickListener.onDeleteClick(position);
            }
        } else {
            onItemClickListener.onItemClick(row, position);
        }
    }

    /** 行里删除按钮（最后一个子视图）的宽度；行不是容器或只有一个子视图时为 0 */
    private static int deleteWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        return group.getChildAt(group.getChildCount() - 1).getWidth();
    }
}
