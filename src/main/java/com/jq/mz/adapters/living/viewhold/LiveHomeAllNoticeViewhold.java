/*
 * Shows a row of avatars above a vertical notice list that advances by itself. While attached, a
 * repeating task sends the handler a message every autoScrollTime seconds. The handler
 * smooth-scrolls to the next position and jumps back to the first item once the item count is
 * reached. Detaching removes the task and clears mSmoothScroller, and the handler skips any
 * message while it is null, so ticks stop with the view. bind must have run before the first tick,
 * since the handler reads the list's adapter.
 */
package com.jq.mz.adapters.living.viewhold;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.living.preview.LivingPreviewActivity;
import com.jq.mz.adapters.living.NoticeItemAdapter;
import com.jq.mz.models.TopItemModel;
import com.jq.mz.views.widget.DiscussionAvatarView;

/**
 * Des: 预告总页
 */
public class LiveHomeAllNoticeViewhold extends RelativeLayout {

    private DiscussionAvatarView mDiscussionAvatarView;
    private RecyclerView rv_notice;

    /**
     * In seconds; multiplied by 1000 for postDelayed, so 3 gives a 3000 ms interval.
     */
    private int autoScrollTime = 3;//默认3秒切换下一个页面

    private LinearSmoothScroller mSmoothScroller;
    /**
     * Target of the last scroll; kept while detached so onAttachedToWindow can jump straight back
     * to it.
     */
    private int CurturnPosition = 0;
    private MyWeakHandler handler;

    // 定时任务
    private final Runnable task = new Runnable() {
        // Sends a tick, then reposts itself, so it repeats until removeCallbacks removes it.
        public void run() {
            handler.sendEmptyMessage(1);
            handler.postDelayed(this, autoScrollTime * 1000);
        }
    };

    public LiveHomeAllNoticeViewhold(Context context) {
        super(context);
        initView(context);
    }

    public LiveHomeAllNoticeViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveHomeAllNoticeViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_homeall_notice, this);

        rv_notice = findViewById(R.id.rv_notice);
        mDiscussionAvatarView = findViewById(R.id.mDiscussionAvatarView);

        // A plain LinearLayoutManager lays out vertically, which fits the vertical snap below, and
        // the handler casts back to this type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_notice.setLayoutManager(layoutManager);

        CurturnPosition = 0;

    }

    public void bind(TopItemModel topItemModel) {
        mDiscussionAvatarView.initDatas(topItemModel.getHeadList());

        NoticeItemAdapter mNoticeItemAdapter = new NoticeItemAdapter();
        rv_notice.setAdapter(mNoticeItemAdapter);
        mNoticeItemAdapter.addAll(topItemModel.getYugaoList());
        // The intent carries no extras, so the preview screen opens without the tapped item.
        mNoticeItemAdapter.setItemClickListener((child, childPosition, object) -> {
            //打开预告详情
            Intent intent = new Intent(getContext(), LivingPreviewActivity.class);
            getContext().startActivity(intent);
        });

    }

    /**
     * 作用:开启pageview定时轮播效果
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rv_notice != null) {
            rv_notice.scrollToPosition(CurturnPosition);
        }
        handler = new MyWeakHandler();
        handler.removeCallbacks(task);
        // The first tick comes one full interval after attaching.
        handler.postDelayed(task, autoScrollTime * 1000);
        mSmoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; dividing by density makes it 3 ms per dp, so a 100 dp
                // step takes about 300 ms on any screen.
                return 3f / displayMetrics.density;
            }

            // SNAP_TO_START brings the target item's top to the top of the list.
            @Override
            protected int getVerticalSnapPreference() {
                /**
                 * 使用{@link #SNAP_TO_START}， {@link #SNAP_TO_END}， 或 {@link #SNAP_TO_ANY},
                 * 我们可以决定竖直方向y轴滑动到什么位置。
                 */
                return LinearSmoothScroller.SNAP_TO_START;
            }

        };
    }

    /**
     * 作用:关闭pageview定时轮播效果
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the scroller makes a message already queued a no-op, since handleMessage checks
        // it first.
        mSmoothScroller = null;
        handler.removeCallbacks(task);
    }


    @SuppressLint("HandlerLeak")
    private class MyWeakHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mSmoothScroller != null) {
                CurturnPosition++;
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv_notice.getLayoutManager();
                if (layoutManager != null) {
                    mSmoothScroller.setTargetPosition(CurturnPosition);
                    layoutManager.startSmoothScroll(mSmoothScroller);
                    // Example with 4 items: ticks target 1, 2 and 3; the next makes 4, which
                    // equals the count, so the list jumps to 0 without animation and the index
                    // restarts, the following tick targeting 1.
                    if (CurturnPosition >= rv_notice.getAdapter().getItemCount()) {
                        //直接滑动至0，不加动画
                        rv_notice.scrollToPosition(0);
                        CurturnPosition = 0;
                    }
                }
            }
        }
    }

}
