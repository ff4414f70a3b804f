// Stands in for ultra-ptr's StoreHouseHeader: a header that draws a short string, fading in as it is pulled.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class StoreHouseHeader extends View implements PtrUIHandler {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mString = "";
    private int mTextColor = Color.WHITE;
    /** 0..1: how much of the header is pulled out. */
    private float mProgress = 1f;

    public StoreHouseHeader(Context context) {
        super(context);
        mPaint.setTextSize(25 * getResources().getDisplayMetrics().density);
        mPaint.setFakeBoldText(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void initWithString(String str) {
        mString = str;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the string as one run of text that fades with the pull, where ultra-ptr builds it
        // from line segments that fly into place and sweeps a light over them while refreshing.
        mPaint.setColor(mTextColor);
        mPaint.setAlpha((int) (Color.alpha(mTextColor) * mProgress));
        float x = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        canvas.drawText(mString, x, getPaddingTop() - mPaint.getFontMetrics().ascent, mPaint);
    }

    private void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setProgress(0f);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setProgress(1f);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (ptrIndicator.isHeader() && getHeight() > 0) {
            setProgress(ptrIndicator.getCurrentPosY() / (float) getHeight());
        }
    }
}
