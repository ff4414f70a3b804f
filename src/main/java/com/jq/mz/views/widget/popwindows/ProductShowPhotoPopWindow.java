/*
 * Full-screen dialog that pages through photo and video banner items, with a counter of the form
 * index/total. It lends one shared video player view to whichever video page is scrolled to.
 * onCreate runs initPopwindow, which sets the inflated content and calls initView; initView builds
 * the adapter and pager and registers the scroll listener. setJzvdStd has to be called before the
 * dialog is first shown, because the adapter receives the player during onCreate and dismiss
 * dereferences it. On dismiss the player is taken off the pager, and it may be put back into a
 * container tracked by the player library.
 */
package com.jq.mz.views.widget.popwindows;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ProductVideoAndPhotoAdapter;
import com.jq.mz.adapters.viewholder.ProductVideoHold;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.video.MyJzvdStd;
import com.jq.mz.views.widget.ViewPagerFix;
import com.youth.banner.BaseObjectBanner;

import java.util.ArrayList;
import java.util.List;

public class ProductShowPhotoPopWindow extends AlertDialog {
    private BaseActivity mContext;
    private List<BaseObjectBanner> pictureModelList = new ArrayList<>();
    private View popwindowContent;
    private ViewPagerFix mRollViewPager;
    private ProductVideoAndPhotoAdapter testAdapter;
    private int listSize = 0;
    private TextView txtPhotoCount;
    private int currunPosition;
    private MyJzvdStd jzvdStd;


    /**
     * Given to the adapter, so any item click closes the dialog; view clicks do nothing.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener() {

        @Override
        public void setOnItemClickListener(int postion, Object model) {
            dismiss();
        }

        @Override
        public void setOnViewClickListener(Object view) {

        }
    };

    /**
     * listSize is read once here and then used for the counter and the modulo in the scroll
     * listener.
     */
    public ProductShowPhotoPopWindow(BaseActivity context, List<BaseObjectBanner> pictureModelList, int currunPosition) {
        super(context, R.style.MyDialogTheme4);
        popwindowContent = LayoutInflater.from(context).inflate(R.layout.popwindow_show_photovideo, null);
        mContext = context;
        this.currunPosition = currunPosition;
        this.pictureModelList = pictureModelList;
        listSize = pictureModelList.size();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPopwindow();
    }

    public void setJzvdStd(MyJzvdStd jzvdStd) {
        this.jzvdStd = jzvdStd;
    }

    public void initPopwindow() {
        if (popwindowContent == null) {
            throw new NullPointerException("请先配置布局");
        }
        int popwindowHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int visibleBottom = rect.height();
        }
        setContentView(popwindowContent);
        initView();
    }

    void initView() {
        mRollViewPager = (ViewPagerFix) popwindowContent.findViewById(R.id.mRollPagerView);
        txtPhotoCount = (TextView) popwindowContent.findViewById(R.id.txtPhotoCount);
        initRollView();
        // The first text uses currunPosition as given, so 1 with three items shows "1/3". From the
        // first scroll event on, the counter uses the form computed below.
        String txtCount = currunPosition + "/" + listSize;
        txtPhotoCount.setText(txtCount);
        mRollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (testAdapter == null) {
                    return;
                }
                // The pager position is mapped back to a list index with a modulo. With three
                // items, pager position 49 gives 49 % 3 + 1 = 2, shown as "2/3".
                String count = position % listSize + 1 + "/" + listSize;
                // Pages are found by a tag equal to their pager position. Only a video holder
                // whose container is empty is acted on.
                Object object = mRollViewPager.findViewWithTag(position);
                if (object instanceof ProductVideoHold) {
                    ViewGroup parentView = ((ProductVideoHold) object).getViewParent();
                    if (parentView.getChildCount() == 0) {
                        ((ViewGroup) jzvdStd.getParent()).removeView(jzvdStd);
                        parentView.addView(jzvdStd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
                txtPhotoCount.setText(count);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    private void initRollView() {
        testAdapter = new ProductVideoAndPhotoAdapter(mContext, pictureModelList, adapterClickListener);
        // The player is handed to the adapter at this point, so setJzvdStd must already have been
        // called.
        testAdapter.setJzvdStd(jzvdStd);
        mRollViewPager.setAdapter(testAdapter);
        // An empty list throws ArithmeticException here. Example: getPageSize() 100, 3 items,
        // currunPosition 1 gives 100 / 2 = 50, then 50 - 50 % 3 + 1 = 49.
        int position = testAdapter.getPageSize() / 2;
        position = position - position % pictureModelList.size() + currunPosition;
        mRollViewPager.setCurrentItem(position);//初始位置
        // With one item or none, the pager's no-scroll flag is set.
        if (listSize <= 1) {
            mRollViewPager.setNoScroll(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After the dialog closes, the shared player is detached from whichever page container
        // holds it.
        ViewGroup viewGroup = (ViewGroup) jzvdStd.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(jzvdStd);
            // The player is reinserted only when the library's container list is non-empty and it
            // has a current player. In that case the last container's children are replaced by the
            // player, and then the list is popped.
            if (JzvdStd.CONTAINER_LIST.size() != 0 && JzvdStd.CURRENT_JZVD != null) {
                JzvdStd.CONTAINER_LIST.getLast().removeAllViews();
                JzvdStd.CONTAINER_LIST.getLast().addView(jzvdStd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                JzvdStd.CONTAINER_LIST.pop();
            }
        }
        // These run whether or not the player had a parent: they switch the player's two
        // fullscreen controls and return it to normal screen mode.
        jzvdStd.setCancleFullScreenImageVisiabe(View.INVISIBLE);
        jzvdStd.setMyFullscreenVisable(View.VISIBLE);
        jzvdStd.setScreenNormal();
    }
}
