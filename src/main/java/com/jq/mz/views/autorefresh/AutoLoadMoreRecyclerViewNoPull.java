/*
 * Variant of the auto-loading list wrapper built on APtrClassicFramelayoutNoPull, where load-more
 * starts only when a scroll comes to rest within the last five items and the wrapper's own
 * mLoadAll flag is false. setLoadAll writes both mLoadAll and the frame's flag, but isVisLast can
 * also set the frame's flag by itself, so the two flags are not always equal. Refresh from the
 * frame's handler clears both flags before calling onRefreshBegin.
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

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class AutoLoadMoreRecyclerViewNoPull extends LinearLayout {
    private RecyclerView mRecycleView;
    private APtrClassicFramelayoutNoPull mPtrFrame;
    private MyPtrClassicListener ptrClassicListener;
    private int currentScrollState = 0; //当前滚动状态
    /**
     * Running sum of dy sent to the listener on every scroll; only scrollTop resets it.
     */
    private float scrollY = 0; //dy总和
    private int totalDy = 0;
    /**
     * Kept apart from the frame's flag because isVisLast can set that one without a call to
     * setLoadAll; the scroll listener gates loading on this field alone.
     */
    private boolean mLoadAll = false;

    public AutoLoadMoreRecyclerViewNoPull(Context context) {
        super(context);
        initView(context);
    }

    public AutoLoadMoreRecyclerViewNoPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.myptr_recyclerview_nopull, null);
        addView(rootView);
        mRecycleView = findViewById(R.id.mRecycleView);
        // The list gets its own background here; the setBackgroundColor override below colours the
        // frame, not the list.
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.windowbackcolor));
        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame);
        initEvent();

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy -= dy;
            }
        });
    }

    private void initEvent() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;
                // Load-all set through setLoadAll is checked here. isVisLast returns false unless the list is idle.
                if (isVisLast(recyclerView) && !mPtrFrame.isLoading() && !mLoadAll) {
                    // Marks the frame loading before the callback, so state changes during the
                    // load do not start another one while the frame reports isLoading.
                    mPtrFrame.setLoading(true);
                    if (ptrClassicListener != null) {
                        ptrClassicListener.onLoadMoreBegin();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;
                if (ptrClassicListener != null) {
                    ptrClassicListener.setScrollY(scrollY);
                }
            }
        });
        // Installed by default; footer pulls on the frame reach an empty onLoadMoreBegin, so
        // loading comes only from the scroll listener.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //每次刷新都置未加载所有
                setLoadAll(false);
                if (ptrClassicListener != null) ptrClassicListener.onRefreshBegin();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
        });
    }
    /**
     * Replaces the default handler; true keeps a two-way handler with an empty load-more callback,
     * false installs a refresh-only one.
     */
    public void showFootView(boolean topInterval) {

        if (topInterval) {
            mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    //每次刷新都置未加载所有
                    setLoadAll(false);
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
                    setLoadAll(false);
                    if (ptrClassicListener != null) {
                        ptrClassicListener.onRefreshBegin();
                    }
                }
            });
        }
    }
    /**
     * The frame's refresh handler calls this with false at each refresh, clearing both flags
     * together.
     */
    public void setLoadAll(boolean enable) {
        mLoadAll = enable;
        mPtrFrame.setIsLoadAll(enable);
    }

    /**
     * Unless the list is idle with at least one child, this returns false without touching the
     * frame. When it is idle, 20 items give true from position 15 on, and 5 or fewer items always
     * give false. A false result while idle also calls mPtrFrame.setIsLoadAll(true) and leaves
     * mLoadAll unchanged, so later scrolls that come to rest near the end still start loads.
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
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisibleItemPosition = findMax(lastPositions);
            lastItemLayoutManager = layoutManager;
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }
        int visibleItemCount = lastItemLayoutManager.getChildCount();
        int totalItemCount = lastItemLayoutManager.getItemCount();
        boolean isVisLast = false;
        if (visibleItemCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (totalItemCount > 5 && lastVisibleItemPosition >= totalItemCount - 5) {
                isVisLast = true;
            } else {
                isVisLast = false;
            }
            if (!isVisLast) {
                mPtrFrame.setIsLoadAll(true);
            }
        }
        return isVisLast;
    }

    /**
     * Needs at least one element, since the first is read before the loop.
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
     * Resets scrollY only; totalDy keeps its value, and stopScroll ends any scroll still running
     * after the jump.
     */
    public void scrollTop() {
        scrollY = 0;
        mRecycleView.scrollToPosition(0);
        mRecycleView.stopScroll();
    }

    public void setDefautHeaderColor(int color) {
        mPtrFrame.setDefautHeaderColor(color);
    }

    /**
     * Overrides View's method without calling super, so the colour goes to the frame and this
     * wrapper's own background is unchanged.
     */
    @Override // android.view.View
    public void setBackgroundColor(int color) {
        mPtrFrame.setBackgroundColor(color);
    }

    public void setBackgroundResouce(int bgResource) {
        mPtrFrame.setBackgroundResource(bgResource);
    }

    public int getCurrentScrollState() {
        return this.currentScrollState;
    }

    /**
     * scrollBy reaches both scroll listeners, so scrollY and the value sent to the listener follow
     * programmatic scrolls too.
     */
    public void setScroll(int dy) {
        mRecycleView.scrollBy(0, dy);
    }
}
