/*
 * Builds a horizontal settings-style row with a left label, a middle value that is either a
 * read-only TextView or an editable EditText, a right text and a right arrow image. Every
 * constructor goes through initView, which inflates the row layout, reads the
 * itemHorizontalLayoutView XML attributes into fields, applies padding and background, and adds
 * the row as the only child. initView then calls refreshView, which derives every child's
 * visibility from those fields, so a piece whose text or image attribute is absent stays hidden.
 * The public setters only tune the middle views after construction and never re-run refreshView.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.StrHelper;

public class ItemHorizontalLayout extends LinearLayout {
    private Context mContext;

    private ViewGroup viewGroup;
    //左侧提示text
    private TextView leftTextView;
    /**
     * The colour, text and size defaults apply only when the matching XML attribute is missing,
     * because each field is overwritten only inside a hasValue check.
     */
    private int leftTextColor = Color.BLACK;
    private String leftText;
    /**
     * Sizes are treated as pixels. XML values come from getDimension, which already converts to
     * px, and refreshView applies them with COMPLEX_UNIT_PX, so this default means 16 px, not 16
     * sp.
     */
    private float leftTextSize = 16;

    //中间显示框
    private EditText midEditTextView;
    private TextView midTextView;
    /**
     * Background resource for the right text. It is 0 when unset, and applying 0 leaves the right
     * text with no background.
     */
    private int rightTextBgResId;
    private int midTextColor = Color.BLACK;
    private int midHintTextColor = Color.BLACK;
    private String midText;
    private String midHintText;
    private float midTextSize = 16;

    //右侧text
    private TextView rightTextView;
    private int rightTextColor = Color.BLACK;
    private String rightText;
    private float rightTextSize = 16;

    //整体背景
    private int bgResId;

    //右侧箭头
    private ImageView rightArrow;
    /**
     * Stays 0 when no rightImageSrc attribute is given. refreshView shows the arrow only for a
     * non-zero id that is not android.R.color.transparent.
     */
    private int rightImageResId;

    //内边距
    private int paddingLeft = 16;
    /**
     * Padding fields hold raw pixels, since XML values are read with getDimensionPixelSize, so the
     * 16 default is 16 px on every screen density.
     */
    private int paddingRight = 16;
    private int paddingTop = 16;
    private int paddingBottom = 16;


    /**
     * 是否可以输入
     */
    private boolean midViewCanInput = false;
    /**
     * 是否单行显示,默认多行显示，如果为true 把一行内容显示完全
     */
    private boolean midTextIsSingleLine = false;

    public ItemHorizontalLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Public and called from each constructor. Calling it again inflates and adds a second row,
     * because addView appends rather than replaces.
     */
    public void initView(Context context, AttributeSet attrs) {
        mContext = context;

        // Inflated without a parent, so the layout root's own params are ignored and the row
        // receives MATCH_PARENT by WRAP_CONTENT when it is added below.
        viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.view_item_horizontal, null);

        leftTextView = viewGroup.findViewById(R.id.leftTextView);
        midEditTextView = viewGroup.findViewById(R.id.midEditTextView);
        rightTextView = viewGroup.findViewById(R.id.rightTextView);
        rightArrow = viewGroup.findViewById(R.id.rightArrow);
        midTextView = viewGroup.findViewById(R.id.midTextView);

        // Every read below is guarded by hasValue. A missing attribute keeps the field's declared
        // default, such as a 16 px size, rather than the getter's fallback, such as 12.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.itemHorizontalLayoutView);

        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_ItemBackground)) {
            bgResId = typedArray.getResourceId(R.styleable.itemHorizontalLayoutView_ItemBackground, android.R.color.transparent);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_rightTextViewBackground)) {
            rightTextBgResId = typedArray.getResourceId(R.styleable.itemHorizontalLayoutView_rightTextViewBackground, android.R.color.transparent);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_rightImageSrc)) {
            rightImageResId = typedArray.getResourceId(R.styleable.itemHorizontalLayoutView_rightImageSrc, android.R.color.transparent);
        }

        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_leftText)) {
            leftText = typedArray.getString(R.styleable.itemHorizontalLayoutView_leftText);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_leftTextColor)) {
            leftTextColor = typedArray.getColor(R.styleable.itemHorizontalLayoutView_leftTextColor, Color.BLACK);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_leftTextSize)) {
            leftTextSize = typedArray.getDimension(R.styleable.itemHorizontalLayoutView_leftTextSize, 12);
        }

        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_midText)) {
            midText = typedArray.getString(R.styleable.itemHorizontalLayoutView_midText);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_midHintText)) {
            midHintText = typedArray.getString(R.styleable.itemHorizontalLayoutView_midHintText);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_midHintTextColor)) {
            midHintTextColor = typedArray.getColor(R.styleable.itemHorizontalLayoutView_midHintTextColor, Color.BLACK);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_midTextColor)) {
            midTextColor = typedArray.getColor(R.styleable.itemHorizontalLayoutView_midTextColor, Color.BLACK);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_midTextSize)) {
            midTextSize = typedArray.getDimension(R.styleable.itemHorizontalLayoutView_midTextSize, 12);
        }

        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_rightText)) {
            rightText = typedArray.getString(R.styleable.itemHorizontalLayoutView_rightText);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_rightTextColor)) {
            rightTextColor = typedArray.getColor(R.styleable.itemHorizontalLayoutView_rightTextColor, Color.BLACK);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_rightTextSize)) {
            rightTextSize = typedArray.getDimension(R.styleable.itemHorizontalLayoutView_rightTextSize, 12);
        }

        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_paddingLeft)) {
            paddingLeft = typedArray.getDimensionPixelSize(R.styleable.itemHorizontalLayoutView_paddingLeft, 0);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_paddingRight)) {
            paddingRight = typedArray.getDimensionPixelSize(R.styleable.itemHorizontalLayoutView_paddingRight, 0);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_paddingTop)) {
            paddingTop = typedArray.getDimensionPixelSize(R.styleable.itemHorizontalLayoutView_paddingTop, 0);
        }
        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_paddingBottom)) {
            paddingBottom = typedArray.getDimensionPixelSize(R.styleable.itemHorizontalLayoutView_paddingBottom, 0);
        }

        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_midViewCanInput)) {
            midViewCanInput = typedArray.getBoolean(R.styleable.itemHorizontalLayoutView_midViewCanInput, false);
        }

        if (typedArray.hasValue(R.styleable.itemHorizontalLayoutView_midTextViewIndSingleLine)) {
            midTextIsSingleLine = typedArray.getBoolean(R.styleable.itemHorizontalLayoutView_midTextViewIndSingleLine, false);
        }

        //释放typedArray
        if (typedArray != null) {
            // Recycled only after every value has been copied into fields, and the array must not
            // be read after this.
            typedArray.recycle();
        }
        //设置padding
        viewGroup.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);

        // bgResId is 0 when ItemBackground is absent, and setBackgroundResource(0) leaves the row
        // with no background.
        viewGroup.setBackgroundResource(bgResId);
        //添加view
        addView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //刷新布局
        refreshView();
    }

    /**
     * Resets every child to hidden first and then reveals only what has content, so the result
     * depends only on the fields and not on earlier state. midTextView starts INVISIBLE rather
     * than GONE, so with no middle text or hint it still takes up its layout space.
     */
    private void refreshView() {

        leftTextView.setVisibility(GONE);
        rightTextView.setVisibility(GONE);
        midEditTextView.setVisibility(GONE);
        midTextView.setVisibility(INVISIBLE);
        // Single-line mode is applied to both middle views, whichever one ends up visible.
        midTextView.setSingleLine(midTextIsSingleLine);
        midEditTextView.setSingleLine(midTextIsSingleLine);
        rightArrow.setVisibility(GONE);


        if (!StrHelper.isEmpty(leftText)) {
            leftTextView.setVisibility(VISIBLE);

            leftTextView.setText(leftText);
            leftTextView.setTextColor(leftTextColor);
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }

        // midViewCanInput chooses the EditText over the TextView. For example, midText "abc" with
        // midViewCanInput true hides midTextView and shows the EditText holding "abc".
        if (!StrHelper.isEmpty(midText)) {
            if (midViewCanInput) {
                midTextView.setVisibility(GONE);
                midEditTextView.setVisibility(VISIBLE);
                midEditTextView.setText(midText);
                midEditTextView.setTextColor(midTextColor);
                midEditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, midTextSize);
            } else {
                midTextView.setVisibility(VISIBLE);

                midTextView.setText(midText);
                midTextView.setTextColor(midTextColor);
                midTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, midTextSize);
            }
        }
        // The hint makes the same choice independently, so a hint alone is enough to reveal the
        // middle view, and with both text and hint set the same view receives both.
        if (!StrHelper.isEmpty(midHintText)) {
            if (midViewCanInput) {
                midTextView.setVisibility(GONE);
                midEditTextView.setVisibility(VISIBLE);
                midEditTextView.setHint(midHintText);
                midEditTextView.setHintTextColor(midHintTextColor);
            } else {
                midTextView.setVisibility(VISIBLE);
                midTextView.setHint(midHintText);
                midTextView.setHintTextColor(midHintTextColor);
            }
        }

        if (!StrHelper.isEmpty(rightText)) {
            rightTextView.setVisibility(VISIBLE);
            //设置背景
            rightTextView.setBackgroundResource(rightTextBgResId);
            rightTextView.setText(rightText);
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        // Both 0 (no attribute) and android.R.color.transparent mean no arrow.
        if (rightImageResId != android.R.color.transparent && rightImageResId != 0) {
            rightArrow.setVisibility(VISIBLE);
            rightArrow.setImageResource(rightImageResId);
        }
    }

    /**
     * Registers the listener only in read-only mode. When midViewCanInput is true the call is
     * ignored and nothing becomes clickable.
     */
    public void setMidViewOnClickListener(View.OnClickListener clickListener) {
        if (!midViewCanInput) {
            midTextView.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置中间EdidView InputType类型
     *
     * @param inputType
     */
    public void setMidEditInputType(int inputType) {
        // Affects only the EditText, which is visible only when midViewCanInput is true and a
        // middle text or hint is set.
        midEditTextView.setInputType(inputType);
    }

    /**
     * 最大输入长度
     *
     * @param maxLength
     */
    public void setMidEditMaxLength(int maxLength) {
        // Replaces any existing filters with a single length filter, so maxLength caps the number
        // of characters.
        midEditTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public EditText getMidEditTextView() {
        return midEditTextView;
    }
}
