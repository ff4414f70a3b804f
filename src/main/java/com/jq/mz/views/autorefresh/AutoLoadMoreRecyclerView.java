/*
 * Wraps a RecyclerView inside an APtrClassicFramelayout inflated from myptr_recyclerview and
 * reports refresh, load-more and scroll events to one MyPtrClassicListener. Pull-down refresh
 * arrives through the frame's handler, which clears load-all and then calls onRefreshBegin.
 * Load-more is driven by scroll-state changes: when the last visible item is within preloadNum of
 * the end, the previous scroll moved toward later items, and the frame is neither loading nor
 * marked load-all, the frame is set loading and onLoadMoreBegin is called. refreshCompleted and
 * setLoadAll pass straight to the frame, which holds the loading and load-all state this class
 * checks.
 */
package com.jq.mz.views.autorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.interfaces.MyPtrClassicOnScrollStateListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * RecycleView
 */
public class AutoLoadMoreRecyclerView extends LinearLayout {
    View mFooterView;
    private RecyclerView mRecycleView;
    private APtrClassicFramelayout mPtrFrame;
    private MyPtrClassicListener ptrClassicListener;
    private int currentScrollState = 0; //当前滚动状态
    /**
     * Running sum of every dy since construction or the last scrollTop or setScrollY, passed to
     * the listener on each scroll.
     */
    private float scrollY = 0; //dy总和
    /**
     * Only the most recent dy; a positive value lets a state change start a load, so coming to
     * rest after scrolling back toward the top does not.
     */
    private float recyclerY = 0; //dy
    /**
     * Counts the opposite way to scrollY by subtracting each dy, and is read only by the frame's
     * load-more callback, which acts when it is 0.
     */
    private int totalDy = 0;
    /**
     * Example with 5: a list of 20 items starts loading once position 14 is visible, while a list
     * of fewer than 10 items never starts loading from scrolling.
     */
    private int preloadNum = 5; //提前加载个数
    /**
     * Set by the caller; lets one frame-driven load-more reach the listener when the first page
     * did not fill the screen, and is cleared on that first use.
     */
    private boolean isFirstNotFill = false; //注意：一开始的数据不够填充会导致不继续加载。
    private MyPtrClassicOnScrollStateListener ptrClassicOnScrollStateListener;

    public AutoLoadMoreRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public AutoLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setNomoreText(String s) {
        mPtrFrame.setNomoreText(s);
    }

    public void setScrollYAuto(float scrollY) {
        this.scrollY = scrollY;
    }
    /**
     * Overwrites the running sum, so the next listener call reports this new base plus the later
     * dy values.
     */
    public void setScrollY(float scrollY) {
        this.scrollY = scrollY;
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.myptr_recyclerview, null);
        addView(rootView);
        mRecycleView = findViewById(R.id.mRecycleView);
        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame);
        initEvent();

        // Registered after initEvent's listener and only keeps totalDy.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AutoLoadMoreRecyclerView.this.totalDy -= dy;
            }
        });
    }

    private void initEvent() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;
                // Runs on every state change, dragging and settling included, not only when the
                // list comes to rest. Setting loading before the callback keeps later state
                // changes from starting a second load for as long as the frame reports isLoading.
                if (AutoLoadMoreRecyclerView.this.isVisLast(recyclerView) && !mPtrFrame.isLoading()
                        && AutoLoadMoreRecyclerView.this.recyclerY > 0 && !mPtrFrame.isLoadAll()) {
                    mPtrFrame.setLoading(true);
                    if (ptrClassicListener != null) {
                        ptrClassicListener.onLoadMoreBegin();
                    }
                }
                // Hears every state, whether or not a load started above.
                if (AutoLoadMoreRecyclerView.this.ptrClassicOnScrollStateListener != null) {
                    AutoLoadMoreRecyclerView.this.ptrClassicOnScrollStateListener.onScrollStatus(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                AutoLoadMoreRecyclerView.this.scrollY = AutoLoadMoreRecyclerView.this.scrollY + dy;
                AutoLoadMoreRecyclerView.this.recyclerY = dy;
                if (AutoLoadMoreRecyclerView.this.ptrClassicListener != null) {
                    AutoLoadMoreRecyclerView.this.ptrClassicListener.setScrollY(AutoLoadMoreRecyclerView.this.scrollY);
                }
            }
        });
        // Default handler; showFootView replaces it, and both of its replacements drop the
        // isFirstNotFill path below.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                /**注意：一开始的数据不够填充会导致不继续加载。
                 * 若用户主动操作触发加载事件
                 */
                if (!AutoLoadMoreRecyclerView.this.isFirstNotFill) {
                    // Without isFirstNotFill, frame-driven load-more is ignored and loading comes
                    // only from the scroll listener above.
                    return;
                }
                AutoLoadMoreRecyclerView.this.isFirstNotFill = false;
                //第一次初始化时出发
                if (AutoLoadMoreRecyclerView.this.getTotalDy() == 0 && ptrClassicListener != null) {
                    ptrClassicListener.onLoadMoreBegin();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //每次刷新都置未加载所有
                AutoLoadMoreRecyclerView.this.setLoadAll(false);
                if (ptrClassicListener != null) {
                    ptrClassicListener.onRefreshBegin();
                }
            }
        });
    }
    /**
     * true keeps a load-more capable handler whose load-more callback does nothing; false installs
     * a refresh-only handler. Either way a refresh still clears load-all before notifying the
     * listener.
     */
    public void showFootView(boolean topInterval) {

        if (topInterval) {
            mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    //每次刷新都置未加载所有
                    AutoLoadMoreRecyclerView.this.setLoadAll(false);
                    if (ptrClassicListener != null) {
                        ptrClassicListener.onRefreshBegin();
                    }
                }

                @Override
                public void onLoadMoreBegin(PtrFrameLayout frame) {
                }
            });
        } else {
            mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    //每次刷新都置未加载所有
                    AutoLoadMoreRecyclerView.this.setLoadAll(false);
                    if (ptrClassicListener != null) {
                        ptrClassicListener.onRefreshBegin();
                    }
                }
            });
        }
    }
    /**
     * Stored only in the frame and read back through mPtrFrame.isLoadAll in the scroll listener.
     */
    public void setLoadAll(boolean enable) {
        mPtrFrame.setIsLoadAll(enable);
    }

    public void setToastLoadAll(String enable) {
        mPtrFrame.setToastLoadAll(enable);
    }

    public void refreshLoadMode(PtrFrameLayout.Mode mode) {
        mPtrFrame.setMode(mode);
    }

    /**
     * 设置loading状态监听者
     */
    public void setHeaderListener(MyPtrHeaderListener myPtrHeaderListener) {
        // Any other header type leaves the listener unset without notice.
        if (mPtrFrame.getHeaderView() instanceof MyPtrHeader) {
            ((MyPtrHeader) mPtrFrame.getHeaderView()).setMyPtrHeaderListener(myPtrHeaderListener);
        }
    }

    /**
     * preloadNum serves both as the distance from the end and, doubled, as the minimum item count.
     * With no layout manager or an unsupported one this throws, so a layout manager must be set
     * before the list reports a scroll-state change.
     */
    public boolean isVisLast(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lastItemLayoutManager;
        int lastVisibleItemPosition;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            lastItemLayoutManager = linearLayoutManager;
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            lastItemLayoutManager = gridLayoutManager;
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // One last-visible position per span; the largest is taken as the last visible item.
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisibleItemPosition = findMax(lastPositions);
            lastItemLayoutManager = layoutManager;
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }
        int visibleItemCount = lastItemLayoutManager.getChildCount();
        int totalItemCount = lastItemLayoutManager.getItemCount();
        boolean isVisLast = lastVisibleItemPosition >= (totalItemCount - 1) - preloadNum && totalItemCount - preloadNum >= preloadNum;
        // With no children laid out, for example an empty adapter, the answer is false whatever
        // the counts.
        return visibleItemCount > 0 && isVisLast;
    }

    /**
     * Reads the first element before the loop, so the array needs at least one entry.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void setOnRefreshListener(MyPtrClassicListener ptrClassicListener) {
        this.ptrClassicListener = ptrClassicListener;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycleView.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycleView.getLayoutManager();
    }

    public RecyclerView getRecycleView() {
        return mRecycleView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycleView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycleView.addItemDecoration(decoration);
    }

    public void refreshCompleted() {
        mPtrFrame.refreshCompleted();
    }

    /**
     * Resets scrollY but leaves totalDy as it is; stopScroll ends any scroll still running after
     * the jump.
     */
    public void scrollTop() {
        scrollY = 0;
        mRecycleView.scrollToPosition(0);
        mRecycleView.stopScroll();
    }

    public void setDefautHeaderColor(int color) {
        mPtrFrame.setDefautHeaderColor(color);
    }

    public void setBackgroundColors(int color) {
        mPtrFrame.setBackgourndColor(color);
    }

    public void setBackgroundResouce(int bgResource) {
        mPtrFrame.setBackgroundResource(bgResource);
    }

    public int getCurrentScrollState() {
        return this.currentScrollState;
    }

    /**
     * scrollBy reaches both scroll listeners, so scrollY, recyclerY and totalDy follow
     * programmatic scrolls too.
     */
    public void setScroll(int dy) {
        mRecycleView.scrollBy(0, dy);
    }

    public int getPreloadNum() {
        return this.preloadNum;
    }

    public void setPreloadNum(int preloadNum) {
        this.preloadNum = preloadNum;
    }

    public void setHideFootView(boolean hideFootView) {
        mPtrFrame.setHideFootView(hideFootView);
    }

    public boolean isFirstNotFill() {
        return this.isFirstNotFill;
    }

    public void setFirstNotFill(boolean firstNotFill) {
        this.isFirstNotFill = firstNotFill;
    }

    public int getTotalDy() {
        return this.totalDy;
    }

    public void setTotalDy(int totalDy) {
        this.totalDy = totalDy;
    }

    public MyPtrClassicOnScrollStateListener getPtrClassicOnScrollStateListener() {
        return this.ptrClassicOnScrollStateListener;
    }

    public void setPtrClassicOnScrollStateListener(MyPtrClassicOnScrollStateListener ptrClassicOnScrollStateListener) {
        this.ptrClassicOnScrollStateListener = ptrClassicOnScrollStateListener;
    }
}
