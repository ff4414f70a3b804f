/*
 * Shows a bitmap scaled to the screen width and marks rectangular hot areas on it. setImageBitmap
 * stores the bitmap and the area list, turns each area's percentage coordinates into pixel rects,
 * and sizes the view through resetRectNew. When type is "1" to "4", onDraw draws the bitmap into
 * rectNew and then overlays each qualifying area with a dark mask plus an icon or a countdown.
 * Touches are tracked from ACTION_DOWN to ACTION_UP or ACTION_CANCEL. A short, still tap inside an
 * area reports that area and decorateModuleListModel to the SelectAreaClickListener. Overlay
 * drawing and tap handling are both skipped while no bitmap is set.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.jq.mz.interfaces.SelectAreaClickListener;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义view-标记区域
 */
public class DrawPathView extends AppCompatImageView {
    private Paint paint = new Paint();
    private Bitmap mSourceBitmap;
    private int screeWidth = 0;//屏幕宽度
    private int screeHeight = 0;//屏幕高度
    /**
     * Size of the last bitmap given to setImageBitmap. These fields are static, so all instances
     * share them; resetRectNew, setImageBitmap and setLayoutPara read them to get the
     * width-to-height ratio.
     */
    private static int BIT_WIDTH;
    private static int BIT_HEIGHT;
    
    /**
     * Set by resetRectNew to (0, 0, screen width, screen width divided by the bitmap ratio). It
     * stays null until a bitmap is set, which onLayout checks for.
     */
    private Rect rectNew;//图片绘制区域
    
    /**
     * Icon drawn centred in areas whose msgType is "1"; nothing is drawn there while it is null.
     */
    private Bitmap bitmapAlreadyReceived;
    /**
     * Icon drawn centred in areas whose msgType is "2"; nothing is drawn there while it is null.
     */
    private Bitmap bitmapNoStock;
    /**
     * 判断款式信息区域
     */
    private List<ModuleMapListModel> listArea = new ArrayList<>();

    /**
     * Touch slop in pixels from ViewConfiguration; a tap that moves further than this on either
     * axis is not a click.
     */
    int viewConfiguration = 0;
    /**
     * 区域监听
     */
    private SelectAreaClickListener areaClickListener;
    /**
     * Area found by the latest checkAreas call that hit one; a later miss does not clear it.
     */
    private ModuleMapListModel pictureAreaModel;
    /**
     * Gates the overlays: onDraw draws masks, icons and countdowns only when this is "1", "2", "3"
     * or "4".
     */
    private String type;
    /**
     * Time of the latest ACTION_DOWN, used for the press length and as the start of the next click
     * interval.
     */
    private long mDownTime;
    private int downPointY = 0;
    private int curturnPointY = 0;
    private int downPointX = 0;
    private int curturnPointX = 0;
    /**
     * Down time of the last accepted click. It is 0 until the first click, which upToCheckIsClick
     * treats as a 500 ms interval.
     */
    private long mPreDownTime;
    DecorateModuleListModel decorateModuleListModel;
    private int[] coloList = {Color.GREEN, Color.RED, Color.BLUE, Color.BLACK, Color.CYAN, Color.DKGRAY, Color.YELLOW, Color.WHITE};
    
    public DrawPathView(Context context) {
        super(context);
        initData(context);
    }
    
    public DecorateModuleListModel getDecorateModuleListModel() {
        return decorateModuleListModel;
    }
    
    public void setDecorateModuleListModel(DecorateModuleListModel decorateModuleListModel) {
        this.decorateModuleListModel = decorateModuleListModel;
    }
    
    public void setOnSelectAreaClickListener(SelectAreaClickListener areaClickListener) {
        this.areaClickListener = areaClickListener;
    }
    
    public DrawPathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }
    
    /**
     * Reads the touch slop and the screen size once, at construction. The screen width later
     * becomes the display width of both the bitmap and the area rects.
     */
    private void initData(Context context) {
        viewConfiguration = ViewConfiguration.get(context).getScaledTouchSlop();
        //首先需要获取到屏幕的宽的高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screeWidth = dm.widthPixels;
        screeHeight = dm.heightPixels;
    }
    
    /**
     * Stores the incoming values as the measured size unchanged; resetRectNew relies on this by
     * passing plain pixel sizes to measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    private int measureHeight(int measureSpec) {
        int result = 0;
        
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int maxHeight = rectNew != null ? rectNew.bottom : screeHeight / 2;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(specSize, maxHeight);
            } else {
                result = maxHeight;
            }
        }
        
        return result;
    }
    
    /**
     * Once a bitmap is set, lays out with rectNew's right and bottom instead of the given ones, so
     * the view's extent follows the scaled image rather than the parent's bounds.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int widthLaout = right;
        int heightLayout = bottom;
        if (rectNew != null) {
            widthLaout = rectNew.right;
            heightLayout = rectNew.bottom;
        }
        
        super.onLayout(changed, left, top, widthLaout, heightLayout);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSourceBitmap != null) {
            // A null source rect draws the whole bitmap stretched into rectNew.
            canvas.drawBitmap(mSourceBitmap, null, rectNew, null);
            
            if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type)) {
                // An area qualifies only with linkType "11" and a non-empty msgType other than
                // "0"; msgType "3" also needs isCountDown to be true.
                for (int i = 0; i < listArea.size(); i++) {
                    //判断有效
                    if ("11".equals(listArea.get(i).getLinkType()) && !TextUtils.isEmpty(listArea.get(i).getMsgType()) && !"0".equals(
                            listArea.get(i).getMsgType()) && (!"3".equals(listArea
                            .get(i).getMsgType()) || listArea.get(i).isCountDown())) {
                        // Operator precedence makes this true for msgType "1", "2" or "3", so
                        // every qualifying area gets the translucent black mask.
                        if (!TextUtils.isEmpty(listArea.get(i).getMsgType()) && ("1".equals(listArea.get(i).getMsgType())
                                || "2".equals(listArea.get(i).getMsgType())) || "3".equals(listArea.get(i)
                                .getMsgType())) {
                            ////绘制遮罩层
                            Rect rect = listArea.get(i).getRect();
                            // Alpha 50 out of 255 keeps the image visible under the mask.
                            final int alpha = 50; //透明度
                            Paint paint = new Paint();
                            paint.setColor(Color.BLACK);
                            // setColor replaces the alpha with the colour's own alpha, so the
                            // alpha has to be set after it.
                            paint.setAlpha(alpha);//注意放在前面不起作用。。。
                            canvas.drawRect(rect, paint);
                        }
                        if ("1".equals(listArea.get(i).getMsgType())) {
                            // Builds a square centred in the area, with a side of 70% of the
                            // area's shorter edge. For an area (100, 100, 300, 200) the height of
                            // 100 is shorter, so top is 115, bottom 185 and the side 70, which
                            // gives left 165 and right 235.
                            Rect rect = listArea.get(i).getRect();
                            //截取的矩形
                            Rect r = new Rect();
                            //将正方形居中
                            if ((rect.bottom - rect.top) < (rect.right - rect.left)) {
                                r.top = (int) (rect.top + ((rect.bottom - rect.top) * 0.15));
                                r.bottom = (int) (rect.bottom - ((rect.bottom - rect.top) * 0.15));
                                r.left = rect.left + (rect.right - rect.left) / 2 - (r.bottom - r.top) / 2;
                                r.right = rect.left + (rect.right - rect.left) / 2 + (r.bottom - r.top) / 2;
                            } else {
                                r.left = (int) (rect.left + ((rect.right - rect.left) * 0.15));
                                r.right = (int) (rect.right - ((rect.right - rect.left) * 0.15));
                                r.top = rect.top + (rect.bottom - rect.top) / 2 - (r.right - r.left) / 2;
                                r.bottom = rect.top + (rect.bottom - rect.top) / 2 + (r.right - r.left) / 2;
                            }

                            // The icon is skipped when any edge of the square is 0 or negative,
                            // for example for an area that starts at the left border.
                            if (r.left > 0 && r.right > 0 && r.top > 0 && r.bottom > 0 && bitmapAlreadyReceived != null) {
                                canvas.drawBitmap(bitmapAlreadyReceived, null, r,
                                        null);
                            }
                        } else if ("2".equals(listArea.get(i).getMsgType())) {
                            // Same centred square as for msgType "1", here used for bitmapNoStock.
                            Rect rect = listArea.get(i).getRect();
                            //截取的矩形
                            Rect r = new Rect();
                            //将正方形居中
                            if ((rect.bottom - rect.top) < (rect.right - rect.left)) {
                                r.top = (int) (rect.top + ((rect.bottom - rect.top) * 0.15));
                                r.bottom = (int) (rect.bottom - ((rect.bottom - rect.top) * 0.15));
                                r.left = rect.left + (rect.right - rect.left) / 2 - (r.bottom - r.top) / 2;
                                r.right = rect.left + (rect.right - rect.left) / 2 + (r.bottom - r.top) / 2;
                            } else {
                                r.left = (int) (rect.left + ((rect.right - rect.left) * 0.15));
                                r.right = (int) (rect.right - ((rect.right - rect.left) * 0.15));
                                r.top = rect.top + (rect.bottom - rect.top) / 2 - (r.right - r.left) / 2;
                                r.bottom = rect.top + (rect.bottom - rect.top) / 2 + (r.right - r.left) / 2;
                            }
                            if (r.left > 0 && r.right > 0 && r.top > 0 && r.bottom > 0 && bitmapNoStock != null) {
                                canvas.drawBitmap(bitmapNoStock, null, r,
                                        null);
                            }
                            
                        } else if ("3".equals(listArea.get(i).getMsgType())) {
                            Rect rect = listArea.get(i).getRect();
                            ModuleMapListModel model = listArea.get(i);
                            
                            // White text, size 36 pixels, centred horizontally on the x passed to
                            // drawText.
                            Paint paintText = new Paint();
                            paintText.setColor(Color.WHITE);
                            paintText.setTextSize(36);
                            paintText.setStyle(Paint.Style.FILL);
                            paintText.setTextAlign(Paint.Align.CENTER);// 设置文本居中
                            
                            //为了文字居中，必须有下边2句
                            Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
                            float top = fontMetrics.top;//为基线到字体上边框的距离
                            float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
                            // fontMetrics.top is negative and bottom is positive, so subtracting
                            // their average centres the glyph box on the area's vertical centre.
                            int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
                            
                            String currentDate = listArea.get(i).getCurrentDate();
                            String startCountDownDate = listArea.get(i).getRecBeginDate();
                            // The countdown appears only from 3 minutes before the start onward.
                            // Its value is start minus current in milliseconds, clamped at 0 and
                            // passed to Utils.formatData13 with the pattern mm:ss. Both strings
                            // must parse as longs.
                            if (getLasetTime(currentDate, startCountDownDate)) {
                                canvas.drawText(Utils.formatData13("mm:ss", Long.valueOf(Math.max(0L, Long.valueOf(
                                        startCountDownDate) - Long.valueOf(currentDate)))), rect.centerX(),
                                        baseLineY, paintText);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * True when the current time has reached the start time or is at most 180000 ms before it. For
     * example, current 1000 with start 150000 gives true, and with start 200000 gives false.
     */
    private boolean getLasetTime(String currentDate, String startCountDownDate) {
        boolean isTure = false;
        if (Long.valueOf(currentDate) >= Long.valueOf(startCountDownDate)) {
            isTure = true;
        } else {
            if (Long.valueOf(startCountDownDate) - Long.valueOf(currentDate) <= 180000) {
                isTure = true;
            }
        }
        return isTure;
    }
    
    /**
     * 重置rectNew
     */
    private void resetRectNew() {
        // Does nothing without a bitmap. The height scales with the width: a 1000x500 bitmap on a
        // 1080-pixel-wide screen gives a ratio of 2.0 and the rect 1080x540. The size is measured
        // and laid out at once, and requestLayout then asks for another pass.
        if (mSourceBitmap != null) {
            float imageHwRatio = BIT_WIDTH / (float) BIT_HEIGHT;
            int heightRate = (int) (screeWidth / imageHwRatio);
            rectNew = new Rect(0, 0, screeWidth, heightRate);//初始化截取的区域为整个区域
            measure(screeWidth, heightRate);
            layout(0, 0, screeWidth, heightRate);
            requestLayout();
        }
    }
    
    
    /**
     * Replaces the area list with a copy of listArea1; both the list and each item's corrds must
     * be non-null. Each corrds string holds comma-separated percentages of the displayed width and
     * height. Values are floored, and items without exactly four values keep their current rect.
     * The view must already have a parent View, which is invalidated at the end.
     */
    public void setImageBitmap(Bitmap Bitmap, List<ModuleMapListModel> listArea1) {
        listArea.clear();
        listArea.addAll(listArea1);
        this.mSourceBitmap = Bitmap;//点位图片象
        if (this.mSourceBitmap != null) {
            // When Bitmap is null, these keep the previous bitmap's size.
            BIT_WIDTH = this.mSourceBitmap.getWidth();
            BIT_HEIGHT = this.mSourceBitmap.getHeight();
        }
        resetRectNew();
        //遍历listArea赋值rect
        for (ModuleMapListModel item : listArea) {
            String corrds = item.getCorrds();
            String[] strings = corrds.split(",");
            List<Integer> corrdsList = new ArrayList<>();
            for (String s : strings) {
                corrdsList.add((int) Math.floor(Double.valueOf(s)));
            }
            if (corrdsList.size() == 4) {
                float imageHwRatio = BIT_WIDTH / (float) BIT_HEIGHT;
                int heightRate = (int) (screeWidth / imageHwRatio);
                // Percentages map onto the displayed size. For example, "10,20,50,60" on a
                // 1080x540 display gives Rect(108, 108, 540, 324); multiplying before dividing
                // truncates only once.
                item.setRect(new Rect(corrdsList.get(0) * screeWidth / 100, corrdsList.get(1) * heightRate / 100,
                        corrdsList.get(2) * screeWidth / 100, corrdsList.get(3) * heightRate / 100));
            }
        }
        invalidate();
        // 通知父控件重绘
        ((View) getParent()).invalidate();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The ImageView's own handling runs first. With a bitmap set, every single-pointer event
        // is then consumed, so the view keeps receiving the gesture through to its end.
        boolean result = super.onTouchEvent(event);
        if (mSourceBitmap != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDownTime = System.currentTimeMillis();
                downPointY = (int) event.getY();
                downPointX = (int) event.getX();
            }
            if (event.getPointerCount() == 1) {
                singleClick(event);
                return true;
            } else {
                return result;
            }
        } else {
            return result;
        }
    }
    
    //单击状态
    private void singleClick(MotionEvent event) {
        // ACTION_CANCEL is handled like ACTION_UP, so a cancelled gesture can still count as a
        // click.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                curturnPointY = (int) event.getY();
                curturnPointX = (int) event.getX();
                upToCheckIsClick(event);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Accepts a click when four things hold: the press lasted under 200 ms, at least 500 ms passed
     * between this down and the previous accepted click's down, the finger moved no more than the
     * touch slop on either axis, and the point lies in an area. For example, a 150 ms press that
     * moves 5 px with a slop of 8 counts if it lands in an area. The listener must be set before
     * such a click.
     */
    protected void upToCheckIsClick(MotionEvent event) {
        long pressTime = System.currentTimeMillis() - mDownTime;
        long interval = mPreDownTime == 0 ? 500 : mDownTime - mPreDownTime;
        int moveY = curturnPointY - downPointY;
        int moveX = curturnPointX - downPointX;
        boolean isMove = false;
        if (Math.abs(moveY) > viewConfiguration) {
            isMove = true;
        }
        if (Math.abs(moveX) > viewConfiguration) {
            isMove = true;
        }
        if (pressTime < 200 && interval >= 500) {
            // checkAreas runs before the move test, so pictureAreaModel is updated even for a
            // rejected drag.
            if (checkAreas(event) && !isMove) {
                // Only accepted clicks advance mPreDownTime, so the 500 ms gap is counted from the
                // last accepted click.
                mPreDownTime = mDownTime;
                if (pictureAreaModel != null) {
                    areaClickListener.selectAreaClick(pictureAreaModel);
                    areaClickListener.selectAreaClick(pictureAreaModel, decorateModuleListModel);
                }
            }
        }
    }
    
    /**
     * Returns the first area in list order whose rect contains the point, so where areas overlap
     * the earlier item wins. Items with a null rect are skipped. Rect.contains includes the left
     * and top edges but not the right and bottom ones.
     */
    protected boolean checkAreas(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        for (int i = 0; i < listArea.size(); i++) {
            Rect rect = listArea.get(i).getRect();
            if (rect != null) {
                if (rect.contains(x, y)) {
                    pictureAreaModel = listArea.get(i);
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Sets the layout height to the scaled image height, using the same ratio as resetRectNew; the
     * view must already have layout params.
     */
    public void setLayoutPara() {
        if (mSourceBitmap != null) {
            float imageHwRatio = BIT_WIDTH / (float) BIT_HEIGHT;
            int heightRate = (int) (screeWidth / imageHwRatio);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = heightRate;
            setLayoutParams(params);
        }
    }
    
    
    public Bitmap getBitmapAlreadyReceived() {
        return bitmapAlreadyReceived;
    }
    
    public void setBitmapAlreadyReceived(Bitmap bitmapAlreadyReceived) {
        this.bitmapAlreadyReceived = bitmapAlreadyReceived;
    }
    
    public Bitmap getBitmapNoStock() {
        return bitmapNoStock;
    }
    
    public void setBitmapNoStock(Bitmap bitmapNoStock) {
        this.bitmapNoStock = bitmapNoStock;
    }
}
