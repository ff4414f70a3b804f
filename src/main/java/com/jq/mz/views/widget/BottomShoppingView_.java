/*
 * Concrete subclass that inflates view_shopping_cart into itself once, binds every @ViewById field
 * of BottomShoppingView by id, and then runs initView. The constructors register this view with
 * its own OnViewChangedNotifier. The first onFinishInflate inflates the layout and fires that
 * notifier, which calls back onViewChanged to look up the children. build() calls onFinishInflate
 * itself for views created in code. Views inflated from XML get that call from the framework after
 * their constructor.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BottomShoppingView_ extends BottomShoppingView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Makes sure only the first onFinishInflate inflates and binds. Later calls go straight to
     * super.
     */
    private boolean alreadyInflated_ = false;

    public BottomShoppingView_(Context context) {
        super(context);
        init_();
    }

    public BottomShoppingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BottomShoppingView build(Context context) {
        BottomShoppingView_ instance = new BottomShoppingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static BottomShoppingView build(Context context, AttributeSet attrs) {
        BottomShoppingView_ instance = new BottomShoppingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier the static current one so that registration attaches this
        // view to it. The previous notifier is then put back, so any outer registration is not
        // disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before notifyViewChanged, because onViewChanged finds the
            // children with findViewById.
            inflate(getContext(), R.layout.view_shopping_cart, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only within this view's own hierarchy.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. A view of a different class throws
        // ClassCastException.
        itemServer = (RelativeLayout) hasViews.internalFindViewById(R.id.itemServer);
        itemShopcar = (RelativeLayout) hasViews.internalFindViewById(R.id.itemShopcar);
        addShopcar = (TextView) hasViews.internalFindViewById(R.id.addShopcar);
        severCount = (TextView) hasViews.internalFindViewById(R.id.severCount);
        shopingCount = (TextView) hasViews.internalFindViewById(R.id.shopingCount);
        tvAddShoppingCar = (TextView) hasViews.internalFindViewById(R.id.tvAddShoppingCar);
        itemShop = (RelativeLayout) hasViews.internalFindViewById(R.id.itemShop);
        itemCollect = (RelativeLayout) hasViews.internalFindViewById(R.id.itemCollect);
        imageCollect = (ImageView) hasViews.internalFindViewById(R.id.imageCollect);
        tvCollect = (TextView) hasViews.internalFindViewById(R.id.tvCollect);
        line_right_btn = (LinearLayout) hasViews.internalFindViewById(R.id.line_right_btn);
        rela_trail = (RelativeLayout) hasViews.internalFindViewById(R.id.rela_trail);
        rlRight = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_right);
        tv_endTime = (TextView) hasViews.internalFindViewById(R.id.textView233);
        tv_btndes = (TextView) hasViews.internalFindViewById(R.id.tv_btndes);
        tv_trail_money = (TextView) hasViews.internalFindViewById(R.id.textView112);
        tv_cart_bottom_top_clues = (TextView) hasViews.internalFindViewById(R.id.tv_cart_bottom_top_clues);
        v_foreground = hasViews.internalFindViewById(R.id.v_foreground);
        // initView uses the badge fields bound above, so it must run last.
        initView();
    }
}
