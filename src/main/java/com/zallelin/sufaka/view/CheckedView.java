/*
 * Image view that works as a toggle. A click flips the checked flag, reports the new state with
 * the view's index tag to the registered listener, then shows the checked or normal image read
 * from the styleable attributes. setChecked changes the state and the image without telling the
 * listener.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.zallelin.sufaka.R;

public class CheckedView extends AppCompatImageView implements View.OnClickListener {
    /**
     * Passed back to the listener so that one listener can tell several views apart; it stays 0
     * until setOnCheckChangedListener sets it.
     */
    private int indexTag;
    private OnCheckChanged onCheckChangedListener;
    private int checkedResId;
    private int normalResId;
    private boolean isChecked = false;


    public CheckedView(Context context) {
        super(context);
        initView(context, null);
    }

    public CheckedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void initView(Context context, @Nullable AttributeSet attrs) {
        initAttrs(context, attrs);
        setOnClickListener(this);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.checkedView);

        // Indices 0, 1 and 2 of the styleable array hold the checked image, the normal image and
        // the initial state. An absent image attribute leaves its id at 0.
        if (typedArray.hasValue(0)) {
            checkedResId = typedArray.getResourceId(0, android.R.color.transparent);
        }
        if (typedArray.hasValue(1)) {
            normalResId = typedArray.getResourceId(1, android.R.color.transparent);
        }
        if (typedArray.hasValue(2)) {
            isChecked = typedArray.getBoolean(2, false);
        }
        if (typedArray != null) {
            typedArray.recycle();
        }
        // Shows the image for the initial state before any click happens.
        refreshView();
    }

    public void refreshView() {
        if (isChecked) {
            setImageResource(checkedResId);
        } else {
            setImageResource(normalResId);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes the state from code; unlike onClick it does not call the listener.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        refreshView();
    }

    @Override
    public void onClick(View v) {
        // The listener sees the new state before the image is swapped.
        isChecked = !isChecked;
        if (null != onCheckChangedListener) {
            onCheckChangedListener.onCheckChanged(indexTag, this, isChecked);
        }
        refreshView();
    }

    public OnCheckChanged getOnCheckChangedListener() {
        return onCheckChangedListener;
    }

    public void setOnCheckChangedListener(OnCheckChanged onCheckChangedListener, int mIndexTag) {
        this.onCheckChangedListener = onCheckChangedListener;
        this.indexTag = mIndexTag;
    }

    /**
     * 用于标记点击事件的接口
     *
     */
    public interface OnCheckChanged {
        public void onCheckChanged(int index, View view, boolean isChecked);
    }
}
