/*
 * Footer label for a pull-to-refresh frame that calls it through PtrUIHandler: onUIPositionChange
 * stores the latest PtrIndicator, and the prepare and begin callbacks use it to tell a footer pull
 * from a header pull. A footer pull shows a release prompt and then a loading text, or, once
 * setIsLoadAll(true) has been called, keeps the no-more text and may show a toast. A header pull,
 * or any pull before the first position change, blanks the label on prepare. Reset shows the
 * no-more text or a blank label depending on load-all, and hideFootView blanks the no-more text
 * wherever it would appear.
 */
package com.jq.mz.views.autorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.ToastUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 上拉加载更多
 */
public class AptrAutoLoadFooter extends FrameLayout implements PtrUIHandler {
    private TextView tvFootView;
    private boolean isLoadAll = false;
    private boolean hideFootView = false;
    private PtrIndicator ptrIndicator;
    public String loadAllToast;
    /**
     * Empty by default, so setIsLoadAll(true) and reset show R.string.nomoreinfo until
     * setNomoreText supplies other text.
     */
    public String nomoreText = "";

    public AptrAutoLoadFooter(Context context) {
        super(context);
        initViews(null);
    }

    public AptrAutoLoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public AptrAutoLoadFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);

    }

    private void initViews(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ruhui_autoloadmore_default_footview,
                this);
        tvFootView = view.findViewById(R.id.tv_RechargHui_autoloadmore);
    }

    public void setTextSize(float textSize) {
        tvFootView.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        tvFootView.setTextColor(textColor);
    }

    public void setPreLoadding() {
        tvFootView.setText("释放刷新...");
    }

    public void setLoadding() {
        tvFootView.setText("正在加载...");
    }

    public void setLoadFinish() {
        tvFootView.setText("正在加载...");
    }

    public void setLoadAll() {
        tvFootView.setText(!hideFootView ? getResources().getString(R.string.nomoreinfo) : "");
    }

    /**
     * An empty or null text falls back to the resource string, and with hideFootView true both
     * branches leave the label blank.
     */
    public void setLoadAll(String text) {
        if (TextUtils.isEmpty(text)) {
            tvFootView.setText(!hideFootView ? getResources().getString(R.string.nomoreinfo) : "");
        } else {
            tvFootView.setText(hideFootView ? "" : text);
        }
    }

    /**
     * 提示文字
     */
    public void setToastLoadAll(String loadAllToast) {
        this.loadAllToast = loadAllToast;
    }

    public void setDefault() {
        tvFootView.setText("");
    }

    /**
     * Setting false leaves the current text in place until a later callback rewrites it, for
     * example a blank label on the next onUIReset.
     */
    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        if (this.isLoadAll) {
            setLoadAll(nomoreText);
        }
    }

    public boolean isLoadAll() {
        return isLoadAll;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (this.isLoadAll) {
            setLoadAll(nomoreText);
        } else {
            setDefault();
        }
    }

    @Override // in.srain.cube.views.ptr.PtrUIHandler
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // The outer test lets every case through except a load-all footer pull, which is the one
        // case that leaves the label unchanged here.
        if (!this.isLoadAll || this.ptrIndicator == null || this.ptrIndicator.isHeader()) {
            if (this.ptrIndicator == null || this.ptrIndicator.isHeader()) {
                setDefault();
            } else {
                setPreLoadding();
            }
        }
    }

    @Override // in.srain.cube.views.ptr.PtrUIHandler
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (this.ptrIndicator != null && !this.ptrIndicator.isHeader()) {
            if (!this.isLoadAll) {
                setLoadding();
            } else {
                // The toast appears only if setToastLoadAll gave non-empty text; the label is
                // rewritten with the no-more text either way.
                if (!TextUtils.isEmpty(this.loadAllToast)) {
                    ToastUtil.showToast(getContext(), this.loadAllToast);
                }
                setLoadAll(nomoreText);
            }
        }
        // Runs for header and footer pulls alike, so the frame is told its refresh is complete as
        // soon as it begins.
        frame.refreshComplete();
    }

    @Override // in.srain.cube.views.ptr.PtrUIHandler
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override // in.srain.cube.views.ptr.PtrUIHandler
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Kept for the prepare and begin callbacks, which receive no indicator of their own; it
        // stays null until the first position change.
        this.ptrIndicator = ptrIndicator;
        if (status == 4) {
            bringToFront();
        }
    }

    public void setHideFootView(boolean hideFootView) {
        this.hideFootView = hideFootView;
    }

    public String getNomoreText() {
        return nomoreText;
    }

    public void setNomoreText(String nomoreText) {
        this.nomoreText = nomoreText;
    }
}
