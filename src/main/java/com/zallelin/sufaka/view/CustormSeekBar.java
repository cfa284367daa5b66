/*
 * Draws a two-sided comparison bar. A rounded track holds a left bar that grows leftwards from the
 * track's centre and a right bar that grows rightwards; each bar shows its value inside or beside
 * its outer end, with its label beneath. Measuring sizes the parts and calls calculateData, which
 * turns the two SeekBarData values into target pixel lengths. startDelay then animates
 * currentLeftPro and currentRightPro towards those targets on 50 ms Handler ticks that redraw the
 * view. refreshView replays the animation from zero after data changes, and when both targets are
 * 0 the track shows emptyText instead.
 */
package com.zallelin.sufaka.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.StrHelper;

public class CustormSeekBar extends View {
    private RectF rectF;
    private Path radiusPath;
    //全局
    private int width;
    private int height;
    /**
     * Corner radius in px. The 15 here is replaced by 4dp in initView, and setRadius can change it
     * afterwards.
     */
    private float radius = 15;
    /**
     * Vertical gap in px above the bar and again between the bar and the label row; onMeasure
     * counts it twice.
     */
    private float offsets;
    /**
     * Horizontal padding on each side of a value text, so a value fits inside a bar only if the
     * bar is at least its width plus twice this.
     */
    private float valueOffsets;
    private int seekBarHeight;
    /**
     * Track width inside the horizontal padding; each side's bar may use at most half of it.
     */
    private int seekBarWidth;
    private int labelTextSize;
    private int valueTextSize;
    //背景
    private int seekBarBgColor = Color.GRAY;
    private int bgColor = Color.WHITE;
    //文本
    private float labelOffsets;
    private int labelTextPaddingTop;
    private int labelTtextPaddingBottom;
    private int outsideTextColor = Color.GRAY;
    private int defaultSeekBarBgTextColor = Color.BLACK;
    private Paint mPaint;
    private Rect mBound;
    /**
     * Shared by the track and both bars, so each draw method sets its colour first.
     */
    private Paint seekBarPaint;
    /**
     * 左边数据信息
     * dataValue 数据值
     * labelValue 标签字符串
     * dataValueColor 数据值字体颜色
     * labelColor 数据标签颜色
     */
    private SeekBarData leftSeekBarData;
    /**
     * Target length in px of the left bar, set by calculateData; currentLeftPro is animated up to
     * it.
     */
    private float leftProgress = 0;
    private int leftSeekBarColor = Color.BLUE;
    /**
     * 右边数据信息
     * dataValue 数据值
     * labelValue 标签字符串
     * dataValueColor 数据值字体颜色
     * labelColor 数据标签颜色
     */
    private SeekBarData rightSeekBarData;
    private float rightProgress = 0;
    private int rightSeekBarColor = Color.GREEN;
    private String emptyText = "暂无数据";
    //动画执行加载时间
    private long durationMillis = 1000;
    //运动状态的参数
    private float currentLeftPro;
    private float currentRightPro;
    /**
     * The pending animation tick; both fields are null when no tick is scheduled.
     */
    private Handler mBackHandler;
    private Runnable mBackRunnable;


    /*
    *
    * @方法 CustormSeekBar
    * @描述 代码方式创建
    */
    public CustormSeekBar(Context context) {
        super(context);
        initView(context, null);
    }

    /*
    *
    * @方法 CustormSeekBar
    * @描述 xml创建
    */
    public CustormSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /*
    *
    * @方法 CustormSeekBar
    * @描述 xml创建，带默认样式
    */
    public CustormSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /*
    *
    * @方法 initView
    * @描述 初始化界面&属性值
    */
    private void initView(Context context, AttributeSet attrs) {
        rectF = new RectF();
        radiusPath = new Path();
        radius = DisplayUtil.dip2px(context, 4);
        // Default width, kept whenever onMeasure gets a width spec that is not EXACTLY.
        width = DisplayUtil.getScreenWidth(context);
        height = DisplayUtil.dip2px(context, 50);
        offsets = DisplayUtil.dip2px(context, 6);
        valueOffsets = DisplayUtil.dip2px(context, 5);
        // Used as the bar height unless onMeasure gets an exact height, which recomputes it.
        seekBarHeight = DisplayUtil.dip2px(context, 30);
        labelTextSize = DisplayUtil.sp2px(context, 14);
        valueTextSize = DisplayUtil.sp2px(context, 12);
        labelOffsets = DisplayUtil.dip2px(context, 3);
        labelTextPaddingTop = DisplayUtil.dip2px(context, 5);
        labelTtextPaddingBottom = labelTextPaddingTop;
        //设置画笔
        mPaint = new Paint();
        // mPaint draws both the value and label texts, so its colour and size are set again before
        // every drawText. Because of the CENTER alignment below, every x passed to drawText in
        // this class is the text's horizontal centre.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(labelTextSize);
        //水平居中
        mPaint.setTextAlign(Paint.Align.CENTER);
        //抗锯齿
        mPaint.setAntiAlias(true);
        mBound = new Rect();
        seekBarPaint = new Paint();
        seekBarPaint.setStrokeWidth(1);
        seekBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        seekBarPaint.setColor(seekBarBgColor);
        seekBarPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父视图给当前view设置范围规则
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeH = MeasureSpec.getSize(heightMeasureSpec);
        int textHeight;
        //宽度分两种情况，父视图是明确值还是模糊值
        if (specModeW == MeasureSpec.EXACTLY) {
            width = specSizeW;
        }
        //计算数据标签高度和底边距离
        mPaint.setTextSize(labelTextSize);
        // Fixed sample text, measured only to get the height of one label line whatever the real
        // labels are.
        String mTitle = "标签";
        mPaint.getTextBounds(mTitle, 0, mTitle.length(), mBound);
        // Label row height: the glyph height plus the top and bottom label padding.
        textHeight = (int) (mBound.height() + labelTextPaddingTop +
                labelTtextPaddingBottom);
        int textAreaHeight = (int) (textHeight + getPaddingTop() + getPaddingBottom());
        //偏移量有上下两个值，所以*2
        int offsetsHeight = (int) (offsets * 2);
        // With an exact height the bar gets whatever remains. For example, a height of 200 with a
        // 60 px text area and offsets of 18 (36 for both) leaves a 104 px bar.
        if (specModeH == MeasureSpec.EXACTLY) {
            height = specSizeH;
            seekBarHeight = height - (textAreaHeight + offsetsHeight);
        } else {
            // Otherwise the height is built from the parts, for example 60 + 36 + 90 = 186 px.
            height = textAreaHeight + offsetsHeight + seekBarHeight;
        }
        seekBarWidth = (int) (width - getPaddingRight() - getPaddingLeft());
        setMeasuredDimension(width, height);
        // Every measure pass recomputes the targets and restarts the tick chain. The drawn lengths
        // are not reset here, so the animation continues from where it is, and a lowered target is
        // reached on the first tick.
        calculateData();
        clearDelay();
        startDelay();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the background colour first, then the track, then the bars on top of it.
        canvas.drawColor(bgColor);
        drawSeekBarBg(canvas);
        // Tests the targets, not the animated lengths, so the empty text is not shown while the
        // bars grow from 0. Both targets are 0 when neither side has a value above 0.
        if (leftProgress == 0 && rightProgress == 0) {
            mPaint.setColor(defaultSeekBarBgTextColor);
            mPaint.setTextSize(valueTextSize);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            float baselineX = getPaddingLeft() + seekBarWidth / 2f;
            // Baseline that centres the text box vertically inside the bar. fontMetrics.top is
            // negative, so a 90 px bar with top -28, bottom 7 and offsets 18 gives (90 - 35) / 2 +
            // 28 + 18 = 73.5.
            float baselineY = (seekBarHeight - fontMetrics.bottom + fontMetrics.top) / 2f - fontMetrics.top + offsets;
            canvas.drawText(emptyText, baselineX, baselineY, mPaint);
        } else {
            // A side whose SeekBarData was never set, nor fetched through its getter, is skipped.
            if (null != leftSeekBarData) {
                drawLeftSeekBar(canvas);
            }
            if (null != rightSeekBarData) {
                drawRightSeekBar(canvas);
            }
        }
    }

    /*
    *
    * @方法 calculateData
    * @描述 计算进度条各个数据长度
    */
    private void calculateData() {
        // Missing data counts as 0.
        float leftValue = 0;
        float rightValue = 0;
        if (null != leftSeekBarData) {
            leftValue = leftSeekBarData.getDataValue();
        }
        if (null != rightSeekBarData) {
            rightValue = rightSeekBarData.getDataValue();
        }
        leftProgress = 0;
        rightProgress = 0;
        // The larger value fills half the track and the other uses the same px per unit. For
        // example, a 600 px track with left 40 and right 10 gives left 300 and right 300 / 40 * 10
        // = 75. Equal values take the else branch and both get 300. The guard keeps the divisor in
        // either branch above 0.
        if (leftValue > 0 || rightValue > 0) {
            if (leftValue > rightValue) {
                leftProgress = seekBarWidth / 2f;
                rightProgress = seekBarWidth / 2f / leftValue * rightValue;
            } else {
                rightProgress = seekBarWidth / 2f;
                leftProgress = seekBarWidth / 2f / rightValue * leftValue;
            }
        }
    }


    /*
     * 绘制右边SeekBar
     */
    private void drawRightSeekBar(Canvas canvas) {
        seekBarPaint.setColor(rightSeekBarColor);
        // The right bar starts at the track's centre and extends currentRightPro to the right.
        float leftR = getPaddingLeft() + seekBarWidth / 2f;
        float rightR = leftR + currentRightPro;
        float top = offsets;
        float bottom = offsets + seekBarHeight;
        rectF.set(leftR, top, rightR, bottom);
        radiusPath.reset();
        // Radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left corners.
        // Only the outer right corners are rounded, so the bar meets the left one squarely at the
        // centre.
        float[] radiusPaths = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        radiusPath.addRoundRect(rectF, radiusPaths, Path.Direction.CW);
        canvas.drawPath(radiusPath, seekBarPaint);
        //绘制文字
        mPaint.setColor(rightSeekBarData.getDataValueColor());
        mPaint.setTextSize(valueTextSize);
        String valueText = rightSeekBarData.getDataValue() + "";
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float textLength = mPaint.measureText(valueText);
        float singlePadding = valueOffsets;
        float doublePadding = singlePadding * 2;
        // x is the centre of a box as wide as the text plus both paddings, ending at the bar's
        // end. For example, a 40 px text with 10 px padding is centred 30 px left of rightR.
        float baselineX = rightR - (textLength + doublePadding) / 2f;
        float baselineY = (seekBarHeight - fontMetrics.bottom + fontMetrics.top) / 2f - fontMetrics.top + top;
        //如果文字长度超出进度条长度，绘制在进度条右边
        if ((textLength + doublePadding) > currentRightPro) {
            baselineX = rightR + (textLength + doublePadding) / 2f;
            mPaint.setColor(outsideTextColor);
        }
        canvas.drawText(valueText, baselineX, baselineY, mPaint);
        //绘制标签文字
        String lText = rightSeekBarData.getLabelValue();
        mPaint.setTextSize(labelTextSize);
        fontMetrics = mPaint.getFontMetrics();
        mPaint.getTextBounds(lText, 0, lText.length(), mBound);
        mPaint.setColor(rightSeekBarData.getLabelColor());
        float textHeight = mBound.height() + labelTtextPaddingBottom + labelTextPaddingTop;
        float lTextLength = mPaint.measureText(lText);
        // The label is centred under the bar's right end.
        float x = rightR;
        // Centres the label line in a band that starts one offsets below the bar.
        float y = (textHeight - fontMetrics.bottom + fontMetrics.top) / 2f - fontMetrics.top + bottom + offsets;
        float halfOffset = lTextLength / 2f;
        //检测标签是否超出宽度
        if (x + halfOffset > width - labelOffsets) {
            x = width - halfOffset - labelOffsets;
        }
        canvas.drawText(lText, x, y, mPaint);
    }

    /*
     * 绘制左边SeekBar
     */
    private void drawLeftSeekBar(Canvas canvas) {
        seekBarPaint.setColor(leftSeekBarColor);
        float top = offsets;
        // Mirror of the right bar: it ends at the track centre and extends currentLeftPro to the
        // left.
        float rightL = seekBarWidth / 2f + getPaddingLeft();
        float leftL = rightL - currentLeftPro;
        float bottom = offsets + seekBarHeight;
        radiusPath.reset();
        rectF.set(leftL, top, rightL, bottom);
        // Only the outer left corners are rounded.
        float[] radiusPaths = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        radiusPath.addRoundRect(rectF, radiusPaths, Path.Direction.CW);
        canvas.drawPath(radiusPath, seekBarPaint);
        //设置文字
        mPaint.setColor(leftSeekBarData.getDataValueColor());
        mPaint.setTextSize(valueTextSize);
        String valueText = leftSeekBarData.getDataValue() + "";
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float textLength = mPaint.measureText(valueText);
        float singlePadding = valueOffsets;
        float doublePadding = singlePadding * 2;
        // Centre of the padded value box that starts at the bar's left end, which keeps the text
        // inside the bar near that end.
        float centerX = leftL + (textLength + doublePadding) / 2f;
        float baselineY = (seekBarHeight - fontMetrics.bottom + fontMetrics.top) / 2f - fontMetrics.top + top;
        //文字超出进度条长度，绘制在进度条左边
        if ((textLength + doublePadding) > currentLeftPro) {
            centerX = leftL - (textLength + doublePadding) / 2f;
            mPaint.setColor(outsideTextColor);
        }
        canvas.drawText(valueText, centerX, baselineY, mPaint);
        //绘制标签文字
        String lText = leftSeekBarData.getLabelValue();
        mPaint.setTextSize(labelTextSize);
        fontMetrics = mPaint.getFontMetrics();
        mPaint.getTextBounds(lText, 0, lText.length(), mBound);
        float textHeight = mBound.height() + labelTextPaddingTop + labelTtextPaddingBottom;
        mPaint.setColor(leftSeekBarData.getLabelColor());
        float lTextLength = mPaint.measureText(lText);
        //计算出居中位置
        float x = leftL;
        float y = (textHeight - fontMetrics.bottom + fontMetrics.top) / 2f - fontMetrics.top + bottom + offsets;
        // Left edge of a label centred on the bar's left end. If that edge is closer to the view's
        // left edge than labelOffsets, the label is shifted to start exactly there; for example,
        // an 80 px label with labelOffsets 9 gets x = 49.
        float margin = x - lTextLength / 2f;
        //检测标签是否超出宽度
        if (margin < labelOffsets) {
            x = (lTextLength / 2f) + labelOffsets;
        }
        canvas.drawText(lText, x, y, mPaint);
    }

    /*
    *
    * @方法 drawSeekBarBg
    * @描述 绘制进度条背景
    */
    private void drawSeekBarBg(Canvas canvas) {
        // The full track runs from the left padding to the width minus the right padding, with all
        // corners rounded, and is drawn before either bar.
        seekBarPaint.setColor(seekBarBgColor);
        float left = getPaddingLeft();
        float top = offsets;
        float right = width - getPaddingRight();
        float bottom = offsets + seekBarHeight;
        //凸圆角
        radiusPath.reset();
        rectF.set(left, top, right, bottom);
        float[] radiusPaths = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        radiusPath.addRoundRect(rectF, radiusPaths, Path.Direction.CW);
        canvas.drawPath(radiusPath, seekBarPaint);


    }

    public int getSeekBarBgColor() {
        return seekBarBgColor;
    }

    /**
     * Like the other colour, size and offset setters here, this only stores the value. It shows on
     * the next draw or measure, which this setter does not trigger.
     */
    public void setSeekBarBgColor(int seekBarBgColor) {
        this.seekBarBgColor = seekBarBgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Only stores the data; refreshView must run to turn it into bar lengths.
     */
    public void setLeftSeekBarData(SeekBarData leftSeekBarData) {
        this.leftSeekBarData = leftSeekBarData;
    }

    public void setRightSeekBarData(SeekBarData rightSeekBarData) {
        this.rightSeekBarData = rightSeekBarData;
    }

    public int getDefaultSeekBarBgTextColor() {
        return defaultSeekBarBgTextColor;
    }

    public void setDefaultSeekBarBgTextColor(int defaultSeekBarBgTextColor) {
        this.defaultSeekBarBgTextColor = defaultSeekBarBgTextColor;
    }

    public float getOffsets() {
        return offsets;
    }

    public void setOffsets(float offsets) {
        this.offsets = offsets;
    }

    public float getValueOffsets() {
        return valueOffsets;
    }

    public void setValueOffsets(float valueOffsets) {
        this.valueOffsets = valueOffsets;
    }

    public int getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(int valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public int getLabelTextSize() {
        return labelTextSize;
    }

    public void setLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    public int getLeftSeekBarColor() {
        return leftSeekBarColor;
    }

    public void setLeftSeekBarColor(int leftSeekBarColor) {
        this.leftSeekBarColor = leftSeekBarColor;
    }

    public int getRightSeekBarColor() {
        return rightSeekBarColor;
    }

    public void setRightSeekBarColor(int rightSeekBarColor) {
        this.rightSeekBarColor = rightSeekBarColor;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    /**
     * Read by startDelay, so a new duration applies from the next tick.
     */
    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    /**
     * Creates and keeps empty data on the first call, so after a getter call that side counts as
     * present and is drawn. Edits to the returned object need refreshView to change the bar
     * lengths.
     */
    public SeekBarData getLeftSeekBarData() {
        if (null == leftSeekBarData) {
            leftSeekBarData = new SeekBarData();
        }
        return leftSeekBarData;
    }

    public SeekBarData getRightSeekBarData() {
        if (null == rightSeekBarData) {
            rightSeekBarData = new SeekBarData();
        }
        return rightSeekBarData;
    }

    /**
     * 超出文字颜色设置
     */
    public void setOutsideTextColor(int outsideTextColor) {
        this.outsideTextColor = outsideTextColor;
    }

    /**
     * xml没提供本值绘制
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Checks that the animated lengths lie between 0 and their targets, then redraws. Each tick
     * clamps the lengths to the targets before calling this. postInvalidate may be called from a
     * thread other than the UI thread.
     */
    public void refreshProgress() {
        if (currentLeftPro < 0 || currentLeftPro > leftProgress
                || currentRightPro < 0 || currentRightPro > rightProgress) {
            throw new IllegalArgumentException("数值异常");
        }
        postInvalidate();
    }

    private void startDelay() {
        // Step per 50 ms tick, so a bar reaches its target in about durationMillis. For example,
        // 300 px over 1000 ms is 15 px per tick, or 20 ticks. A duration of 0 makes a positive
        // step infinite, so the first tick clamps straight to the target.
        final float leftStep = (leftProgress / durationMillis) * 50;
        final float rightStep = (rightProgress / durationMillis) * 50;
        // new Handler() binds to the looper of the calling thread, so the ticks run on that
        // thread.
        mBackHandler = new Handler();
        mBackRunnable = new Runnable() {
            @Override
            public void run() {
                // Each side grows by its step and is then clamped, so the last step never
                // overshoots. A current length above a lowered target is set down to it.
                if (currentLeftPro < leftProgress) {
                    currentLeftPro = currentLeftPro + leftStep;
                }
                if (currentLeftPro >= leftProgress) {
                    currentLeftPro = leftProgress;
                }
                if (currentRightPro < rightProgress) {
                    currentRightPro = currentRightPro + rightStep;
                }
                if (currentRightPro >= rightProgress) {
                    currentRightPro = rightProgress;
                }
                // Both branches redraw and drop this tick. Only an unfinished animation schedules
                // the next one, and that call recomputes the steps from the current targets.
                if (currentLeftPro >= leftProgress &&
                        currentRightPro >= rightProgress) {
                    refreshProgress();
                    clearDelay();
                } else {
                    refreshProgress();
                    clearDelay();
                    startDelay();
                }

            }
        };
        // The first tick comes 50 ms after the chain starts.
        mBackHandler.postDelayed(mBackRunnable, 50);
    }

    private void clearDelay() {
        // Removing the pending tick stops onMeasure and refreshView from running two tick chains
        // side by side.
        if (null != mBackRunnable && null != mBackHandler) {
            mBackHandler.removeCallbacks(mBackRunnable);
        }
        mBackHandler = null;
        mBackRunnable = null;
    }

    public void refreshView() {
        // Resets the drawn lengths so the animation replays from empty. calculateData uses the
        // seekBarWidth from the last measure, which is 0 before the first one, so the targets stay
        // 0 until onMeasure runs.
        currentLeftPro = 0;
        currentRightPro = 0;
        calculateData();
        clearDelay();
        startDelay();
    }

    /**
     * One side's value, label and colours; the setters return this for chaining. The colours
     * default to 0, which Android treats as fully transparent.
     */
    public static class SeekBarData {
        private float dataValue;
        private String labelValue = "";
        private int dataValueColor;
        private int labelColor;

        public int getLabelColor() {
            return labelColor;
        }

        public SeekBarData setLabelColor(int labelColor) {
            this.labelColor = labelColor;
            return this;
        }

        public int getDataValueColor() {
            return dataValueColor;
        }

        public SeekBarData setDataValueColor(int dataValueColor) {
            this.dataValueColor = dataValueColor;
            return this;
        }

        public float getDataValue() {
            return dataValue;
        }

        public SeekBarData setDataValue(float dataValue) {
            this.dataValue = dataValue;
            return this;
        }

        public String getLabelValue() {
            return labelValue;
        }

        public SeekBarData setLabelValue(String labelValue) {
            this.labelValue = labelValue;
            // Anything StrHelper.isEmpty reports as empty is stored as "", the same as the
            // default.
            if (StrHelper.isEmpty(labelValue)) {
                this.labelValue = "";
            }
            return this;
        }
    }
}
