/*
 * Replaces TabLayout's built-in indicator with a custom underline, or an optional bitmap, drawn
 * under the selected tab, and resizes the tabs themselves. After attachment, resetTabParams reads
 * the library's inner tab strip by reflection. It then chooses between fixed equal-width tabs
 * (tabWidth > 0) and scrollable text-width tabs (tabWidth == 0), and initTranslationParams places
 * the indicator for position 0. Callers then feed scroll progress to redrawIndicator, which stores
 * pixel offsets and invalidates. dispatchDraw paints the line or bitmap at those offsets before
 * the tabs. tabWidth is the shared switch: every offset calculation branches on it.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.utils.Utils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.lang.reflect.Field;

public class SlidingTabLayout extends TabLayout {

    /**
     * Draws the indicator line and the bitmap. Its stroke width is the line thickness and its
     * color the indicator color.
     */
    private Paint mPain;
    /**
     * Only gates drawing: dispatchDraw and initTranslationParams return early while it is null. It
     * is never painted.
     */
    private Bitmap mSlideIcon;
    /**
     * Left offset of the indicator line in this view's coordinates.
     */
    private int mInitTranslationX;
    private int mTranslationX;
    /**
     * Vertical offset of the indicator: view height minus slideHeight, set in
     * initTranslationParams.
     */
    private int mInitTranslationY;
    /**
     * Width the tab sizing is planned against, in px. It starts as the display width and can be
     * replaced through setRealTablayoutWidth.
     */
    private int mScreenWidth;
    /**
     * tabPadding is added to every measured tab text width. tabWidth is the equal tab width in
     * fixed mode, or 0 in scrollable mode.
     */
    private int tabPadding, tabWidth;
    private int currunPosition = 0;
    /**
     * Length of the indicator line, set to half the measured title width by setSlideWidth.
     */
    private int slideWidth = 0;
    private int slideHeight = 0;


    /**
     * 是否推荐指示器为bitmap
     */
    private boolean isIndicationBitmap = false;
    private Bitmap indicatorBitmap = null;
    /**
     * Left offset of the indicator bitmap, kept apart from mTranslationX because the bitmap is
     * positioned by its own width.
     */
    private int mTranslationXForBitmap = 0;
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Height 0 hides the library indicator so only the one painted in dispatchDraw shows.
        setSelectedTabIndicatorHeight(0);
        mSlideIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_arrow_down);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // Default gap of 25dp, converted to px, added to each title's text width when sizing tabs.
        if (tabPadding == 0)
            tabPadding = Utils.dip2px(getContext(),25);
        mPain = new Paint();
        // Initial 4px thickness; setIndicationHeight or setSlideHeightAndWidhth replace it with
        // slideHeight.
        mPain.setStrokeWidth(4);
        mPain.setColor(getResources().getColor(R.color.colorPrimary));
        // Deferred to the message queue because the strip has no tab children yet during
        // construction, and resetTabParams returns early when it finds none.
        post(() -> resetTabParams());
    }

    /**
     * 根据当前位置和滑动偏移量计算指示器的横向位置并重绘
     */
    public void redrawIndicator(int position, float offset) {
        // Remembered so initTranslationParams, run on a later reset, only re-homes the indicator
        // when position 0 is selected.
        currunPosition = position;

        if(tabWidth > 0){
            setSlideWidth(position);
            float positionAndOffset = position + offset;
            // Centers a slideWidth line in the tab at position+offset. Example: tabWidth 270,
            // position 1, offset 0.5, slideWidth 40 gives 405 + 135 - 20 = 520.
            mTranslationX =(int) (tabWidth * positionAndOffset) +tabWidth/2 - slideWidth/2;
            if(indicatorBitmap != null){
                // Same centering for the bitmap, shifted right by tabPadding/4. Example: tabWidth
                // 270, bitmap 30, tabPadding 60, positionAndOffset 1.5 gives 135 - 15 + 15 + 405 =
                // 540.
                mTranslationXForBitmap = (int)(tabWidth/2 - indicatorBitmap.getWidth()/2 + tabPadding/4 + positionAndOffset*tabWidth);
            }
        }else{
            // Scrollable tabs differ in width, so the real left edge and width of the strip child
            // are read. The offset is scaled by the current tab's width, not the next one's.
            int currunTabLeft = getCurturnTabLeft(position);
            // Besides returning the width, this call also refreshes slideWidth for this position.
            float currunTabWidth = getCurturnTabWidth(position);
            // Example: left 300, width 200, tabPadding 60, offset 0 gives 300 + 50 + 15 = 365.
            mTranslationX = (int) (currunTabLeft +  currunTabWidth/4 + tabPadding / 4 + offset*currunTabWidth);
            if(indicatorBitmap != null)
                mTranslationXForBitmap =(int) (currunTabLeft + offset*currunTabWidth +(currunTabWidth + tabPadding/2 -indicatorBitmap.getWidth())/2);

        }
        invalidate();
    }

    public void setmSlideIcon(int resid) {
        mSlideIcon = BitmapFactory.decodeResource(getResources(), resid);
    }

    @Nullable
    public LinearLayout getTabStrip() {
        Field declaredField = null;
        try {
            // Reads TabLayout's private strip field by name. When the Material library lacks a
            // field of that name, the lookup fails and null is returned.
            declaredField = TabLayout.class.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (declaredField == null)
            return null;
        declaredField.setAccessible(true);
        LinearLayout linearLayout = null;
        try {
            linearLayout = (LinearLayout) declaredField.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Lets tab children draw outside the strip's bounds.
        linearLayout.setClipChildren(false);
        return linearLayout;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The indicator draws before super, so the tab views are painted over it.
        if (mSlideIcon == null)
            return;
        // The bitmap is used only when the flag is on and a bitmap is set. Otherwise the line is
        // drawn, even if a bitmap exists.
        if(isIndicationBitmap && indicatorBitmap != null){
            canvas.save();
            // The bitmap sits 5dp above the line position; its top-left corner goes to the
            // translated origin.
            canvas.translate(mTranslationXForBitmap, mInitTranslationY - SmartUtil.dp2px(5));
            canvas.drawBitmap(indicatorBitmap, 0, 0, mPain);
            canvas.restore();
        }else{
            canvas.save();
            canvas.translate(mTranslationX, mInitTranslationY);
            // The line starts at the translated origin and spans slideWidth. The stroke is
            // centered vertically on mInitTranslationY.
            canvas.drawLine(0, 0, slideWidth, 0, mPain);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Deprecated
    public void setTabVisibleCount(int visibleTabCount) {
    }

    @Deprecated
    public void setLastTabVisible(boolean lastTabVisible) {
    }


    /**
     * 重置tablayout的所有属性
     */
    private void resetTabParams() {
        LinearLayout stripb = getTabStrip();
        if (stripb == null){
            return;
        }else if(stripb.getChildCount()<=0){
            return;
        }
        // tabNum is at least 1 after the checks above, so the division cannot be by zero.
        int tabNum = stripb.getChildCount();
        // Example: 1080px across 4 tabs gives tabWidth 270.
        tabWidth = mScreenWidth / tabNum;
        int linearLayoutAllWidth = 0;
        boolean canchang = true;
        // Sums each tab's title width plus tabPadding, and notes whether any single title is wider
        // than an equal share. In a nested ViewGroup, only the first non-empty TextView counts.
        for (int i = 0; i < stripb.getChildCount(); i++) {
            //循环tab中的每个linearLayout
            LinearLayout linear = (LinearLayout) stripb.getChildAt(i);
            for (int ilinear = 0; ilinear < linear.getChildCount(); ilinear++) {
                if (linear.getChildAt(ilinear) instanceof TextView) {//判断是否为TextView
                    TextView text = (TextView) linear.getChildAt(ilinear);
                    String musttext = text.getText().toString();
                    // An empty title still measures as tabPadding here. That value enters the
                    // width test below but not the sum.
                    float textWidth = text.getPaint().measureText(musttext) + tabPadding;
                    if (textWidth > 0 && !TextUtils.isEmpty(musttext)) {//获取到设置好padding后的宽度
                        linearLayoutAllWidth += textWidth;
                    }
                    if (textWidth > tabWidth) {
                        canchang = false;
                    }
                } else if (linear.getChildAt(ilinear) instanceof ViewGroup) {//判断是否为ViewGroup
                    ViewGroup group = (ViewGroup) linear.getChildAt(ilinear);
                    for (int iGroup = 0; iGroup < group.getChildCount(); iGroup++) {
                        if (group.getChildAt(iGroup) instanceof TextView) {
                            TextView text = (TextView) group.getChildAt(iGroup);
                            String musttext = text.getText().toString();
                            float textWidth = text.getPaint().measureText(musttext) + tabPadding;
                            if (textWidth > 0 && !TextUtils.isEmpty(musttext)) {
                                linearLayoutAllWidth += textWidth;
                                if (textWidth > tabWidth) {
                                    canchang = false;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Example: 4 titles of 200px each (with padding) total 800 < 1080, and none exceeds 270,
        // so the tabs become fixed at 270 each. One 300px title forces scrollable mode.
        if (linearLayoutAllWidth < mScreenWidth && canchang) {
            setTabMode(TabLayout.MODE_FIXED);
            for (int i = 0; i < stripb.getChildCount(); i++) {
                LinearLayout view = (LinearLayout) stripb.getChildAt(i);
                view.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));//重新设置宽
                view.setClipChildren(false);
                view.setClipToPadding(false);
                view.setPadding(0,0,0,0);
            }
        } else {
            // Zero marks scrollable mode. redrawIndicator and initTranslationParams then use each
            // tab's measured left and width instead.
            tabWidth = 0;
            setTabMode(TabLayout.MODE_SCROLLABLE);
            //循环tab列表，修改每个tab的宽度
            for (int i = 0; i < stripb.getChildCount(); i++) {
                LinearLayout view = (LinearLayout) stripb.getChildAt(i);
                //循环线性布局中的子控件，找出来textview,
                for (int ilinear = 0; ilinear < view.getChildCount(); ilinear++) {
                    if (view.getChildAt(ilinear) instanceof TextView) {
                        TextView textView = (TextView) view.getChildAt(ilinear);
                        String text = textView.getText().toString();
                        float newtextWidth = textView.getPaint().measureText(text) + tabPadding;
                        if (newtextWidth > 0 && !TextUtils.isEmpty(text)) {
                            // Each tab becomes exactly its first non-empty title width plus
                            // tabPadding. The break stops further children from overriding it.
                            view.setLayoutParams(new LinearLayout.LayoutParams((int) newtextWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                            break;
                        }
                    } else if (view.getChildAt(ilinear) instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) view.getChildAt(ilinear);
                        for (int iGroup = 0; iGroup < group.getChildCount(); iGroup++) {
                            if (group.getChildAt(iGroup) instanceof TextView) {
                                TextView textView = (TextView) group.getChildAt(iGroup);
                                String text = textView.getText().toString();
                                float newtextWidth = textView.getPaint().measureText(text) + tabPadding;
                                if (newtextWidth > 0 && !TextUtils.isEmpty(text)) {
                                    view.setLayoutParams(new LinearLayout.LayoutParams((int) newtextWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                                    break;
                                }
                            }
                        }
                    }
                }
                view.setClipChildren(false);
                view.setClipToPadding(false);
                view.setPadding(0,0,0,0);
            }
        }
        // Runs after the mode and widths are chosen, so it reads the final tabWidth.
        initTranslationParams(stripb);
    }

    private void initTranslationParams(LinearLayout mTabStrip) {
        if (mSlideIcon == null)
            return;
        View view = mTabStrip.getChildAt(0);
        if (view == null)
            return;
        // Example: view height 120 and slideHeight 6 give 114. The height is only known after
        // layout, hence the posted first call.
        mInitTranslationY = (getBottom() - getTop()) - slideHeight;
        // Only the first tab gets a starting offset here. For other positions the values from the
        // last redrawIndicator call stay.
        if (currunPosition == 0) {
            if(tabWidth > 0){
                mTranslationX = tabWidth/2 - slideWidth/2;
                if(indicatorBitmap != null)
                    mTranslationXForBitmap = tabWidth/2 - indicatorBitmap.getWidth()/2 + tabPadding/4;
            }else{
                // Local value that shadows the field: the first tab's actual width. This call also
                // updates slideWidth.
                float tabWidth = getCurturnTabWidth(0);
                // Example: a first tab 200px wide with tabPadding 60 gives 50 + 15 = 65.
                mTranslationX = (int)tabWidth/4 + tabPadding / 4;
                if(indicatorBitmap != null)
                    mTranslationXForBitmap =(int) ((tabWidth -indicatorBitmap.getWidth() + tabPadding/2)/2);
            }

        }
    }

    //设置指示器的高度（宽度参数未使用）
    public void setSlideHeightAndWidhth(int slideWidth, int slideHeight) {
        this.slideHeight = slideHeight;
        mPain.setStrokeWidth(this.slideHeight);
    }

    public void setIndicationColor(@ColorRes int mIndicationColor) {
        mPain.setColor(getResources().getColor(mIndicationColor));
    }

    //作用ScrollView的宽度不是屏幕宽度，是动态的，这样就需要在他加载完成后调用这个函数获取到tablayout动态的宽度
    public void setRealTablayoutWidth() {
        // Measured width is 0 until this view has been measured, so this belongs after layout.
        mScreenWidth = getMeasuredWidth();
        resetTabParams();
    }

    public void setItemPadding(int mItemPadding){
        // Takes dp and stores px. It takes effect only at the next resetTabParams, which this
        // method does not trigger.
        this.tabPadding = Utils.dip2px(getContext(),mItemPadding);
    }

    /**
     * Sets slideWidth to half the measured text of the tab's custom view. For layouts, the last
     * TextView child wins. Example: an 80px title gives 40. Tabs without such a custom view leave
     * slideWidth unchanged.
     */
    private void setSlideWidth(int currunPosition) {
        TabLayout.Tab mTabStrip = getTabAt(currunPosition);
        if (mTabStrip == null){
            return;
        }
        if(mTabStrip.getCustomView() instanceof LinearLayout){
            LinearLayout group = (LinearLayout) mTabStrip.getCustomView();

            for (int iGroup = 0; iGroup < group.getChildCount(); iGroup++) {
                if (group.getChildAt(iGroup) instanceof TextView) {
                    TextView text = (TextView) group.getChildAt(iGroup);
                    String musttext = text.getText().toString();
                    slideWidth = (int)(text.getPaint().measureText(musttext)/2);
                }
            }
        }else if(mTabStrip.getCustomView() instanceof RelativeLayout){
            RelativeLayout group = (RelativeLayout) mTabStrip.getCustomView();

            for (int iGroup = 0; iGroup < group.getChildCount(); iGroup++) {
                if (group.getChildAt(iGroup) instanceof TextView) {
                    TextView text = (TextView) group.getChildAt(iGroup);
                    String musttext = text.getText().toString();
                    slideWidth = (int)(text.getPaint().measureText(musttext)/2);
                }
            }
        }else if((mTabStrip.getCustomView() instanceof TextView)){
            TextView text = (TextView) mTabStrip.getCustomView();
            String musttext = text.getText().toString();
            slideWidth = (int)(text.getPaint().measureText(musttext)/2);
        }
    }

    /**
     * Returns the strip child's laid-out width, or 0 when the strip is missing or the index is out
     * of range. Also refreshes slideWidth for that index.
     */
    private float getCurturnTabWidth(int currurnIndex) {
        LinearLayout stripb = getTabStrip();
        if (stripb == null){
            return 0;
        }
        if(currurnIndex >= stripb.getChildCount()){
            return 0;
        }
        setSlideWidth(currurnIndex);
        LinearLayout layout = (LinearLayout) stripb.getChildAt(currurnIndex);
        if(layout != null)
             return layout.getWidth();
       return 0;
    }

    /**
     * Left edge of the tab in strip coordinates, or 0 under the same conditions as
     * getCurturnTabWidth.
     */
    private int getCurturnTabLeft(int currurnIndex) {
        LinearLayout stripb = getTabStrip();
        if (stripb == null){
            return 0;
        }
        if(currurnIndex >= stripb.getChildCount()){
            return 0;
        }
        View layout = stripb.getChildAt(currurnIndex);
        if(layout != null)
            return layout.getLeft();
        return 0;
    }

    public void setRealTablayoutWidth(int mScreenWidth) {
        // Explicit planning width in px, followed by a full re-plan of tab sizes.
        this.mScreenWidth = mScreenWidth;
        resetTabParams();
    }

    public void setIndicationHeight(int indicationHeight) {
        // Changes both the line thickness and, after the reset, the vertical offset, which
        // subtracts slideHeight from the view height.
        this.slideHeight = indicationHeight;
        this.mPain.setStrokeWidth(indicationHeight);
        resetTabParams();
    }

    public void resertIndicationColor(@ColorRes int mIndicationColor) {
        mPain.setColor(getResources().getColor(mIndicationColor));
        resetTabParams();
    }

    /**
     * 按文字宽度重设指定tab的宽度
     */
    public void resetTabItemParams(int currunPosition) {
        // Resizes one tab to its title width plus tabPadding without changing the mode or
        // tabWidth. Out-of-range positions are ignored.
        LinearLayout stripb = getTabStrip();
        if (stripb == null){
            return;
        }else if(stripb.getChildCount()<= currunPosition){
            return;
        }
         LinearLayout linear= (LinearLayout) stripb.getChildAt(currunPosition);
        //循环线性布局中的子控件，找出来textview,
        for (int ilinear = 0; ilinear < linear.getChildCount(); ilinear++) {
            if (linear.getChildAt(ilinear) instanceof TextView) {
                TextView view = (TextView) linear.getChildAt(ilinear);
                String musttext = view.getText().toString();
                //取出文字宽度+padding = 新宽度
                float newtextWidth = view.getPaint().measureText(musttext) + tabPadding;
                if (newtextWidth > 0 && !TextUtils.isEmpty(musttext)) {
                    //修改linearlayout宽度
                    linear.setLayoutParams(new LinearLayout.LayoutParams((int) newtextWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                    break;
                }
            }
        }
    }


    public boolean isIndicationBitmap() {
        return isIndicationBitmap;
    }

    public void setIndicationBitmap(boolean indicationBitmap) {
        // dispatchDraw needs this flag and a non-null indicatorBitmap to draw the bitmap.
        isIndicationBitmap = indicationBitmap;
    }

    public Bitmap getIndicatorBitmap() {
        return indicatorBitmap;
    }

    public void setIndicatorBitmap(Bitmap indicatorBitmap) {
        // Bitmap offsets are only computed at the next redrawIndicator or initTranslationParams,
        // so a bitmap set afterwards has no position until then.
        this.indicatorBitmap = indicatorBitmap;
    }
}
