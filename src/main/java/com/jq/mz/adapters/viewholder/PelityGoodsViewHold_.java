/*
 * Generated subclass of PelityGoodsViewHold that inflates adapter_pelity_goods into itself and
 * assigns the @ViewById fields. Each constructor registers the instance with its own notifier.
 * Either build() or the framework's onFinishInflate then inflates the layout once and fires that
 * notifier, which calls onViewChanged to look up each child by id. Rows created in code should
 * come from build so the fields are set before bind runs.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * @Description 每日推荐商品
 */
public final class PelityGoodsViewHold_
    extends PelityGoodsViewHold
    implements HasViews, OnViewChangedListener {


    /**
     * onFinishInflate can be reached both from build and from the framework when this view comes
     * from XML. The flag stops the layout from being added a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();



    public PelityGoodsViewHold_(Context context) {
        super(context);
        init_();
    }

    public PelityGoodsViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code is not inflated by the framework, so build calls onFinishInflate
     * itself. Without this call the row would be empty and every field null.
     */
    public static PelityGoodsViewHold build(Context context) {
        PelityGoodsViewHold_ instance =new PelityGoodsViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must happen before notifyViewChanged, otherwise the lookups in
            // onViewChanged find no children.
            inflate(getContext(), R.layout.adapter_pelity_goods, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current. This notifier is swapped in only for
        // the call and the previous one is put back, so the listener ends up on this view's own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the target type at the call site decides T, so a view of the wrong class
        // fails with ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    public static PelityGoodsViewHold build(Context context, AttributeSet attrs) {
        PelityGoodsViewHold_ instance =new PelityGoodsViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivPordct = ((ImageView) hasViews.internalFindViewById(R.id.ivPordct));
        tvProductName = ((TextView) hasViews.internalFindViewById(R.id.tvProductName));
        tvProductDec = ((TextView) hasViews.internalFindViewById(R.id.tvProductDec));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tvPrice));
        tvMidPrice = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.tvMidPrice));
        llGoods = ((LinearLayout) hasViews.internalFindViewById(R.id.llGoods));
        tvGoodsNum = ((TextView) hasViews.internalFindViewById(R.id.tvGoodsNum));
        imgSvip = ((ImageView) hasViews.internalFindViewById(R.id.imgSvip));
        tv_svip_money = ((TextView) hasViews.internalFindViewById(R.id.tv_svip_money));
        tv_svip_content = ((TextView) hasViews.internalFindViewById(R.id.tv_svip_content));
        topView = ((View) hasViews.internalFindViewById(R.id.topView));
    }

}
