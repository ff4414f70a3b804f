/*
 * Builds and wires an EntrepreneurshipViewHold. The constructors register the instance on its own
 * view-change notifier. onFinishInflate then inflates adapter_entrepreneur into the view once and
 * fires that notifier, and onViewChanged fills the inherited fields with the inflated children.
 * The static build methods run the constructor and onFinishInflate back to back, so the caller
 * gets a view whose fields are already set. All ten fields are looked up by id without checks, so
 * an id missing from the layout leaves its field null.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.FolderTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EntrepreneurshipViewHold_
        extends EntrepreneurshipViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice: onFinishInflate runs once from build and may run again when
     * the framework finishes inflating this view from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EntrepreneurshipViewHold_(Context context) {
        super(context);
        init_();
    }

    public EntrepreneurshipViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static EntrepreneurshipViewHold build(Context context) {
        EntrepreneurshipViewHold_ instance = new EntrepreneurshipViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_entrepreneur, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one only long enough to register, then
        // restores the previous notifier so views being built elsewhere keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment, not here.
        return ((T) findViewById(id));
    }

    public static EntrepreneurshipViewHold build(Context context, AttributeSet attrs) {
        EntrepreneurshipViewHold_ instance = new EntrepreneurshipViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rvProduct = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_product));
        imgShop = ((ImageView) hasViews.internalFindViewById(R.id.img_shop));
        tvShop = ((TextView) hasViews.internalFindViewById(R.id.tv_shop));
        LlShopGo = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_shop_go));
        tflCoupon = ((TagFlowLayout) hasViews.internalFindViewById(R.id.tfl_coupon));
        tvShopDec = ((TextView) hasViews.internalFindViewById(R.id.tv_shop_dec));
        tvShopGo = ((TextView) hasViews.internalFindViewById(R.id.tv_shop_go));
        tvOfficial = ((TextView) hasViews.internalFindViewById(R.id.tv_official));
        folderStory = ((FolderTextView) hasViews.internalFindViewById(R.id.ftv_shop_stoty));
        ll_shop_top = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_shop_top));
    }

}
