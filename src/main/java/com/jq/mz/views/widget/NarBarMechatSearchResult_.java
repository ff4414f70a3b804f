/*
 * A concrete subclass that inflates the search bar layout into itself and binds its views and
 * click handlers to the parent class. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which calls
 * onViewChanged. onViewChanged looks up each view by id, stores it in the parent's fields,
 * attaches click listeners that call the parent's handlers, and runs afterView last. Code that
 * creates the view directly should use build, which triggers the same step.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NarBarMechatSearchResult_
    extends NarBarMechatSearchResult
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first call, so later onFinishInflate calls don't add the layout's children a
     * second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NarBarMechatSearchResult_(Context context) {
        super(context);
        init_();
    }

    public NarBarMechatSearchResult_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code is not inflated from XML, so the system never calls onFinishInflate
     * for it. build calls it so the layout and bindings exist before the instance is returned.
     */
    public static NarBarMechatSearchResult build(Context context) {
        NarBarMechatSearchResult_ instance = new NarBarMechatSearchResult_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's views as children of this toolbar, then notifies so onViewChanged
            // can find them.
            inflate(getContext(), R.layout.view_nav_bar_mechat_search, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. This instance's
        // notifier is made current only for the registration, and the previous one is then put
        // back so an enclosing view's registrations still reach it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return super.<T> findViewById(id);
    }

    public static NarBarMechatSearchResult build(Context context, AttributeSet attrs) {
        NarBarMechatSearchResult_ instance = new NarBarMechatSearchResult_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View relaSearch_;
        // A lookup returns null for an id missing from the layout, so the click listeners below
        // are attached only to views that were found.
        rlShopping = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_shopping));
        ivMenuLeft = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft));
        txtCancleSearch = ((TextView) hasViews.internalFindViewById(R.id.txtCancleSearch));
        ivSearch = ((ImageView) hasViews.internalFindViewById(R.id.imageView34));
        tvMessage = ((TextView) hasViews.internalFindViewById(R.id.tv_message));
        tvSearchHint = ((TextView) hasViews.internalFindViewById(R.id.tv_search_hint));
        imgCancle = ((ImageView) hasViews.internalFindViewById(R.id.img_cancle));
        relaMessage = ((RelativeLayout) hasViews.internalFindViewById(R.id.rela_message));
        // The parent has no field for relaSearch, so it is held locally only long enough to attach
        // its click handler.
        relaSearch_ = hasViews.internalFindViewById(R.id.relaSearch);
        if (imgCancle != null) {
            imgCancle.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NarBarMechatSearchResult_.this.onSearchWordClear(view);
                }

            }
            );
        }
        if (txtCancleSearch != null) {
            txtCancleSearch.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NarBarMechatSearchResult_.this.onCancleSearch(view);
                }

            }
            );
        }
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NarBarMechatSearchResult_.this.onMenuClick(view);
                }

            }
            );
        }
        if (relaSearch_ != null) {
            relaSearch_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NarBarMechatSearchResult_.this.onLeftMenuClick(view);
                }

            }
            );
        }
        if (ivSearch != null) {
            ivSearch.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NarBarMechatSearchResult_.this.searchClick(view);
                }

            }
            );
        }
        // Runs after every field is assigned and every listener attached, so afterView can rely on
        // the views.
        afterView();
    }

}
