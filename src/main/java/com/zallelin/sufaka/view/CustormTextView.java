/*
 * Text view with a checked look and a normal look, each made of a background resource and a text
 * colour read from styleable attributes. setChecked and toggle switch between the two looks, and
 * refreshView applies the current one.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class CustormTextView extends TextView {
    private int checkedBgResId;
    private int normalBgResId;
    private int normalColor;
    private int checkedColor;
    private boolean isChecked = false;

    public CustormTextView(Context context) {
        // Reads no attributes, so the backgrounds and colours stay 0 until initView is called.
        super(context);
    }

    public CustormTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public void initView(Context context, @Nullable AttributeSet attrs) {
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custormTextView);

        // Indices 0 and 1 are the checked and normal backgrounds. Index 3 is the normal colour and
        // 2 the checked one, and both are resolved to colour values here.
        if (typedArray.hasValue(0)) {
            checkedBgResId = typedArray.getResourceId(0, android.R.color.transparent);
        }
        if (typedArray.hasValue(1)) {
            normalBgResId = typedArray.getResourceId(1, android.R.color.transparent);
        }
        if (typedArray.hasValue(3)) {
            // If the attribute is present but is not a resource reference, R.color.blank_color is
            // resolved instead.
            normalColor = getResources().getColor(typedArray.getResourceId(3, R.color.blank_color));
        }

        if (typedArray.hasValue(2)) {
            checkedColor = getResources().getColor(typedArray.getResourceId(2, R.color.blank_color));
        }
        if (typedArray != null) {
            typedArray.recycle();
        }
        // Applies the unchecked look at inflation.
        refreshView();
    }

    public void refreshView() {
        if (isChecked) {
            setBackgroundResource(checkedBgResId);
            setTextColor(checkedColor);
        } else {
            setBackgroundResource(normalBgResId);
            setTextColor(normalColor);
        }
    }


    public void setChecked(boolean checked) {
        isChecked = checked;
        refreshView();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void toggle() {
        setChecked(!isChecked);
    }
}
