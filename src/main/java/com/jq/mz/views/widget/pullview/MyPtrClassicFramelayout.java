/*
 * A pull-to-refresh frame that installs the library's classic header and footer, then swaps the
 * visible header for a StoreHouseHeader that draws "XG". setOnRefreshListener wires a RecyclerView
 * and a MyPtrClassicListener together. Scroll deltas are summed and reported. Refresh starts are
 * forwarded. When load-more starts, the loading state is cleared and the listener is told whether
 * the last item is visible. Each reported touch move fires onLoadMoreBegin while the list is at
 * its bottom and not loading. Touch dispatch takes the plain path while a child has disallowed
 * interception, and every ACTION_UP clears that flag.
 */
package com.jq.mz.views.widget.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.MyPtrClassicListener;
import com.jq.mz.interfaces.MyScrollerLister;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class MyPtrClassicFramelayout extends MyPtrframeLayout {
    private RecyclerView mRecycleView;
    /**
     * The frame handed to setOnRefreshListener; the handlers complete and clear loading on it,
     * which need not be this instance.
     */
    private MyPtrClassicFramelayout mPtrFrame;
    /**
     * Running sum of every dy since construction or the last setDefaultY; scrolls of 40 then -15
     * leave 25.
     */
    private float scrollY = 0;

    private MyPtrClassicListener ptrClassicListener;
    private Context mContex;
    private PtrClassicDefaultHeader mPtrClassicHeader;
    private PtrClassicDefaultFooter mPtrClassicFooter;

    // 下拉刷新头部文字颜色
    private int defautHeaderColor;
    /**
     * Mirrors the last requestDisallowInterceptTouchEvent value so dispatchTouchEvent can pick its
     * path.
     */
    private boolean disallowInterceptTouchEvent = false;

    public MyPtrClassicFramelayout(Context context) {
        super(context);
        this.mContex = context;
        initViews();
    }

    public MyPtrClassicFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContex = context;
        initViews();
    }

    private void initViews() {
        // The color must be loaded before setUltraCustomerHeader, which reads it when building the
        // StoreHouseHeader.
        defautHeaderColor = getResources().getColor(R.color.colorPrimary);

        mPtrClassicHeader = new PtrClassicDefaultHeader(mContex);
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);

        mPtrClassicFooter = new PtrClassicDefaultFooter(mContex);
        setFooterView(mPtrClassicFooter);
        addPtrUIHandler(mPtrClassicFooter);

        // Replaces the header view set above, but the classic header stays registered as a UI
        // handler and still receives the last-update-time calls.
        setUltraCustomerHeader();
    }

    public int getDefautHeaderColor() {
        return defautHeaderColor;
    }

    /**
     * Only headers built after this call see the new color; the StoreHouseHeader already read it
     * during construction.
     */
    public void setDefautHeaderColor(int defautHeaderColor) {
        this.defautHeaderColor = defautHeaderColor;
    }

    /**
     * Returns the classic header, not the StoreHouseHeader that is actually shown.
     */
    public PtrClassicDefaultHeader getHeader() {
        return mPtrClassicHeader;
    }

    /**
     * Specify the last update time by this key string
     *
     * @param key
     */
    public void setLastUpdateTimeKey(String key) {
        setLastUpdateTimeHeaderKey(key);
        setLastUpdateTimeFooterKey(key);
    }

    public void setLastUpdateTimeHeaderKey(String key) {
        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeKey(key);
        }
    }

    public void setLastUpdateTimeFooterKey(String key) {
        if (mPtrClassicFooter != null) {
            mPtrClassicFooter.setLastUpdateTimeKey(key);
        }
    }

    /**
     * Using an object to specify the last update time.
     *
     * @param object
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeHeaderRelateObject(object);
        setLastUpdateTimeFooterRelateObject(object);
    }

    public void setLastUpdateTimeHeaderRelateObject(Object object) {
        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
        }
    }

    public void setLastUpdateTimeFooterRelateObject(Object object) {
        if (mPtrClassicFooter != null) {
            mPtrClassicFooter.setLastUpdateTimeRelateObject(object);
        }
    }

    /**
     * Restarts the summed offset, so the next onScrolled reports only the deltas that follow.
     */
    public void setDefaultY() {
        scrollY = 0;
    }

    /**
     * recylerview的瀑布监听
     *
     * @param mRecycleView
     */
    public void setOnRefreshListener(final MyPtrClassicFramelayout mPtrFrame, final RecyclerView mRecycleView, MyPtrClassicListener ptrClassicListener) {
        this.mPtrFrame = mPtrFrame;
        this.mRecycleView = mRecycleView;
        this.ptrClassicListener = ptrClassicListener;
        this.mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                MyPtrClassicFramelayout.this.ptrClassicListener.setScrollY(scrollY);
            }
        });

        this.mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Loading is set false just before the check, so the value passed reduces to
                // isVisLast alone: last visible 19 of 20 items sends true.
                MyPtrClassicFramelayout.this.mPtrFrame.refreshComplete();
                MyPtrClassicFramelayout.this.mPtrFrame.setLoading(false);
                boolean isVisLast = isVisLast(MyPtrClassicFramelayout.this.mRecycleView);
                MyPtrClassicFramelayout.this.ptrClassicListener.onLoadFinish(!MyPtrClassicFramelayout.this.mPtrFrame.isLoading() && isVisLast);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                MyPtrClassicFramelayout.this.ptrClassicListener.onRefreshBegin();
            }
        });
        this.mPtrFrame.setScrollerListener(new MyScrollerLister() {
            @Override
            public void scrollY(float y) {
                // Runs on every ACTION_MOVE seen by dispatchTouchEventSupper, and isVisBottom also
                // reports onMiddlePosition each time. Nothing here sets loading to true, so moves
                // at the bottom keep firing until some caller calls setLoading(true).
                if (isVisBottom(MyPtrClassicFramelayout.this.mRecycleView) && !MyPtrClassicFramelayout.this.mPtrFrame.isLoading()) {
                    MyPtrClassicFramelayout.this.ptrClassicListener.onLoadMoreBegin();
                }
            }

            @Override
            public void setBottomHeight(int height) {
            }
        });
    }

    /**
     * True when the last item is on screen. With more than ten children the test is last visible
     * >= total - 1; otherwise it must equal total - 1. An empty list gives NO_POSITION (-1) == 0 -
     * 1, so it returns true.
     */
    public boolean isVisLast(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        if ((visibleItemCount > 10 && lastVisibleItemPosition >= totalItemCount - 1) || (lastVisibleItemPosition == totalItemCount - 1)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否滑动到底部
     *
     * @param recyclerView
     * @return
     */
    public boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        // Reports the middle position on every call: true once the last visible position reaches
        // 5.
        if (lastVisibleItemPosition >= 5) {
            ptrClassicListener.onMiddlePosition(true);
        } else {
            ptrClassicListener.onMiddlePosition(false);
        }
        // Needs at least ten attached children as well as the last item visible. Eight items all
        // on screen return false, and so does an empty list with zero children.
        if (visibleItemCount >= 10 && lastVisibleItemPosition >= totalItemCount - 1) {
            return true;
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The flag is stored first so dispatchTouchEvent can see what the child asked for.
        disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            // Releasing the finger restores interception and horizontal-move disabling for the
            // next gesture.
            requestDisallowInterceptTouchEvent(false);
            disableWhenHorizontalMove(true);
        }

        // While a child holds interception, the event goes straight to dispatchTouchEventSupper,
        // which still reports moves to the scroller listener.
        if (disallowInterceptTouchEvent)
            return dispatchTouchEventSupper(e);
        else
            return super.dispatchTouchEvent(e);
    }

    /**
     * Ends the ptr refresh and clears the loading flag together, so later moves at the bottom can
     * start load-more again.
     */
    public void refreshCompleted() {
        refreshComplete();
        setLoading(false);
    }

    private void setUltraCustomerHeader() {
        setLastUpdateTimeRelateObject(mContex);
        // Pull resistance 1.7, and a refresh triggers at 1.2 times the header height. Closing
        // takes 1000 ms, and with pull-to-refresh off the refresh starts on release.
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setDurationToClose(1000);
        setPullToRefresh(false);

        disableWhenHorizontalMove(true);
        setKeepHeaderWhenRefresh(true);

        // Built after the color and ptr settings above; it becomes the visible header and closes
        // over 1500 ms.
        final StoreHouseHeader header = new StoreHouseHeader(mContex);
        header.setPadding(0, LocalDisplay.dp2px(20), 0, LocalDisplay.dp2px(20));
        header.setTextColor(getDefautHeaderColor());
        header.initWithString("XG");
        setDurationToCloseHeader(1500);
        setHeaderView(header);
        addPtrUIHandler(header);
        setBackgroundColor(getResources().getColor(R.color.windowbackcolor));
    }
}
