/*
 * Draws a rounded horizontal progress bar with a three-color gradient fill and a white percentage
 * label, using sizes and colors read from layout attributes. The constructors that take an
 * AttributeSet read those values through init; the single-Context constructor skips init, so every
 * size and color stays at zero. onDraw paints the full-width background track first. It then
 * paints the gradient fill up to a width proportional to progress over max, and draws the label
 * near the fill's right end. Only setProgress schedules a redraw; the other setters take effect at
 * the next draw.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.utils.Utils;

public class MySeckillProgress extends View {
    Context mContext;

    private float stockWidth; //库存边框的宽度
    private float textSize;  //文字大小
    private float progressHeight; //进度条高度
    private int strokeColor; //边框颜色
    private int progress = 0; //进度
    private int max = 100; //最大值
    private int startColor; //渐变色1
    private int middleColor; //渐变色2
    private int endColor; //渐变色3
    private int defaultBackgroundColor; //进度条背景颜色
    private float radio; //圆角大小

    public MySeckillProgress(Context context) {
        super(context);
        mContext = context;
    }

    public MySeckillProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context,attrs);
    }

    public MySeckillProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context,attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The indices passed to the getters below are positions within
        // R.styleable.MySeckillProgress. The second argument is the fallback used when an
        // attribute is absent; for dimensions it is in pixels, since getDimension returns pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySeckillProgress);
        stockWidth = ta.getDimension(8, 1);
        textSize = ta.getDimension(5, 26);
        progressHeight = ta.getDimension(4, 20);
        startColor =  ta.getColor(7, getResources().getColor(R.color.startcolor));
        middleColor =  ta.getColor(2, getResources().getColor(R.color.middlecolor));
        endColor =  ta.getColor(1, getResources().getColor(R.color.endcolor));
        defaultBackgroundColor =  ta.getColor(0, getResources().getColor(R.color.defaultbgColor));
        radio = ta.getDimension(6, 10);
        strokeColor =  ta.getColor(9, getResources().getColor(R.color.strokeColor));
        // recycle hands the TypedArray back to the system, so it must come after the last read.
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        // The track is inset 10 px on each side and spans y = 2 to progressHeight. The fill below
        // reuses the same left and top offsets so both shapes line up.
        RectF rectF = new RectF(10,2,getWidth() - 10 , progressHeight);
        float radioX = radio;
        float radioY = radio;

        //进度的背景色
        paint.setColor(defaultBackgroundColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, radioX, radioY, paint);
        int width = getWidth();
        // Multiplying before dividing keeps small ratios from truncating to zero in int
        // arithmetic. max must be non-zero or this throws ArithmeticException. Example: width 500,
        // progress 30, max 100 gives 150.
        int widthX = (getWidth() * progress) / max;

        //可用库存距离左侧的预留宽度
        int numWidth = (width * 10) / 100;

        if (widthX < 0) {
            widthX = 0;
        }
        if (widthX < numWidth) {
            widthX = numWidth;
        }

        //渐变色渲染
        paint.setShader(new LinearGradient(10, 2, widthX - 10, progressHeight, new int[]{startColor, middleColor, endColor}, null, Shader.TileMode.MIRROR));
        paint.setStyle(Paint.Style.FILL);
        // The right edge is widthX - 10, so for the example value 150 the fill covers x 10 to 140.
        canvas.drawRoundRect(new RectF(10, 2, widthX - 10, progressHeight), radioX, radioY, paint);


        // When the fill was clamped to the minimum, the label starts at numWidth, just right of
        // the fill's end at numWidth - 10. Otherwise it starts numWidth left of widthX, for
        // example 150 - 50 = 100 at 30%.
        int newWidth = 0;
        if (widthX == numWidth){
            newWidth = widthX;
        }else {
            //百分号位置
            newWidth = widthX - numWidth;

        }

        //百分号位置计算
        int textX = newWidth;
        // drawText takes y as the baseline, placed at two thirds of the bar height plus 5 px. With
        // the default height of 20 that is 13 + 5 = 18.
        int textY = (int) ((progressHeight * 2) / 3);
        // Float division is followed by truncation, so progress 2 of max 3 shows 66%.
        int progressPercentage = (int) (((float) progress / max) * 100f);
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);

        // Only at exactly 100% is the label moved further left, by Utils.dip2px(mContext, 5) px
        // from the usual position.
        if (progressPercentage == 100) {
            canvas.drawText(progressPercentage + "%", textX - Utils.dip2px(mContext, 5), textY + 5, textPaint);
        } else {
            canvas.drawText(progressPercentage + "%", textX, textY + 5, textPaint);
        }
    }

    public float getProgressHeight() {
        return progressHeight;
    }

    public void setProgressHeight(float progressHeight) {
        this.progressHeight = progressHeight;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getMiddleColor() {
        return middleColor;
    }

    public void setMiddleColor(int middleColor) {
        this.middleColor = middleColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public int getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public void setDefaultBackgroundColor(int defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    public float getStockWidth() {
        return stockWidth;
    }

    public void setStockWidth(float stockWidth) {
        this.stockWidth = stockWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getRadio() {
        return radio;
    }

    public void setRadio(float radio) {
        this.radio = radio;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * This is the one setter that schedules a redraw. Any thread may call it, because
     * postInvalidate queues the redraw on the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * onDraw uses max as a divisor, so it must not be zero. No redraw is scheduled here.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
