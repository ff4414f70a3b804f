/*
 * Does the view wiring for NavBarShppingNewMall. It inflates the bar's layout into itself, looks
 * up each child view by id, stores it in the parent's fields and attaches click listeners that
 * call the parent's handler methods. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate then inflates once and fires that notifier, which lands
 * in onViewChanged. The build factories are for creating the bar in code, where the framework
 * never calls onFinishInflate, so they call it themselves.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavBarShppingNewMall_ extends NavBarShppingNewMall
    implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by build and
     * again later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarShppingNewMall_(Context context) {
        super(context);
        init_();
    }

    public NavBarShppingNewMall_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBarShppingNewMall build(Context context) {
        NavBarShppingNewMall_ instance = new NavBarShppingNewMall_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar_shoppingmall_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The super call runs on every invocation, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only for the registration call and the previous one is then
        // restored. This attaches the view to its own notifier without disturbing the one in use
        // by any other view being set up.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type comes from the assignment at the call site, so a view of
        // another class under that id fails there with ClassCastException.
        return (T) findViewById(id);
    }

    public static NavBarShppingNewMall build(Context context, AttributeSet attrs) {
        NavBarShppingNewMall_ instance = new NavBarShppingNewMall_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.rlShopping = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_shopping);
        this.edtSearchMsg = (EditText) hasViews.internalFindViewById(R.id.txtSearchMsg);
        this.ivMenuLeft = (ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft);
        this.txtCancleSearch = (TextView) hasViews.internalFindViewById(R.id.txtCancleSearch);
        this.ivSearch = (ImageView) hasViews.internalFindViewById(R.id.imageView34);
        this.itemIconMessage = (ItemHomeIcTeIc) hasViews.internalFindViewById(R.id.itemIconMessage);
        this.marqueeView = (ViewFlipper) hasViews.internalFindViewById(R.id.marquee_view);
        View view_relaSearch = hasViews.internalFindViewById(R.id.relaSearch);
        // Each listener is attached only if its view was found, so a layout without one of these
        // ids simply loses that click.
        if (txtCancleSearch != null) {
            txtCancleSearch.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBarShppingNewMall_.this.onCancleSearch(view);
                }
            });
        }
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBarShppingNewMall_.this.onMenuClick(view);
                }
            });
        }
        if (view_relaSearch != null) {
            view_relaSearch.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBarShppingNewMall_.this.onLeftMenuClick(view);
                }
            });
        }
        if (edtSearchMsg != null) {
            edtSearchMsg.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBarShppingNewMall_.this.onSearchMenuClick(view);
                }
            });
        }
        if (ivSearch != null) {
            ivSearch.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBarShppingNewMall_.this.searchClick(view);
                }
            });
        }
        if (itemIconMessage != null) {
            itemIconMessage.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBarShppingNewMall_.this.gotoMessage(view);
                }
            });
        }
        // Called last so every field above is bound before afterView touches edtSearchMsg.
        afterView();
    }

}
