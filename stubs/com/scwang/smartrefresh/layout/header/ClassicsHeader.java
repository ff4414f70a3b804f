// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served here): arrow, progress, state text and last update time above the content.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalAbstract implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    /** Date format of the last update line. */
    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";
    /** Kept for callers that set it; this header has no second floor. */
    public static String REFRESH_HEADER_SECONDARY = "释放进入二楼";

    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView title;
    private final TextView lastTime;
    private Date lastUpdate;
    private boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The arrow starts with no image here, unlike the library header, which draws its own
        // arrow by default, so it only shows something after setArrowResource.
        arrow = new ImageView(context);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding((int) (10 * getResources().getDisplayMetrics().density), 0, 0, 0);
        title = new TextView(context);
        title.setText(REFRESH_HEADER_PULLING);
        lastTime = new TextView(context);
        lastTime.setTextSize(12);
        // In this stub the last update line stays hidden until a refresh succeeds, because no
        // earlier update time is stored or read.
        lastTime.setVisibility(GONE);
        texts.addView(title);
        texts.addView(lastTime);
        row.addView(arrow);
        row.addView(progress);
        row.addView(texts);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(row, lp);
    }

    public ClassicsHeader setArrowResource(int resId) {
        arrow.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        lastTime.setVisibility(enable && lastUpdate != null ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) {
        title.setTextSize(sp);
        return this;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progress.setVisibility(GONE);
        title.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        if (success) {
            lastUpdate = new Date();
            lastTime.setText(new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(lastUpdate));
            if (enableLastTime) lastTime.setVisibility(VISIBLE);
        }
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                title.setText(REFRESH_HEADER_PULLING);
                arrow.setVisibility(VISIBLE);
                arrow.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                title.setText(REFRESH_HEADER_RELEASE);
                arrow.animate().rotation(180);
                break;
            case Refreshing:
            case Loading:
                title.setText(newState == RefreshState.Refreshing ? REFRESH_HEADER_REFRESHING : REFRESH_HEADER_LOADING);
                arrow.setVisibility(GONE);
                progress.setVisibility(VISIBLE);
                break;
        }
    }
}
