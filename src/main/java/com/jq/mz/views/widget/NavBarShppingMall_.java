/*
 * A concrete NavBarShppingMall that inflates view_nav_bar_shoppingmall into itself and fills the
 * parent's view fields. It attaches click listeners that call the parent's handlers, and finally
 * runs afterView to make the search field non-focusable. Each constructor registers this view on
 * its own OnViewChangedNotifier. onFinishInflate does the single inflation and fires that
 * notifier, which calls onViewChanged. build is the entry point for views created in code, since
 * only the XML inflater calls onFinishInflate.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NavBarShppingMall_
        extends NavBarShppingMall
        implements HasViews, OnViewChangedListener {

    /**
     * Set before inflating, so a repeated onFinishInflate call does not add a second copy of the
     * layout's children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBarShppingMall_(Context context) {
        super(context);
        init_();
    }

    public NavBarShppingMall_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBarShppingMall build(Context context) {
        NavBarShppingMall_ instance = new NavBarShppingMall_(context);
        // Without this call the layout is never inflated, and setters such as setSearchHintMsg
        // would hit null fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar_shoppingmall, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this instance's notifier current so registerOnViewChangedListener attaches
        // to it. The previous notifier is then restored, so registration does not disturb another
        // component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This lookup is used by onViewChanged and searches this view's own hierarchy.
        return findViewById(id);
    }

    public static NavBarShppingMall build(Context context, AttributeSet attrs) {
        NavBarShppingMall_ instance = new NavBarShppingMall_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rlShopping = hasViews.internalFindViewById(R.id.rl_shopping);
        edtSearchMsg = hasViews.internalFindViewById(R.id.txtSearchMsg);
        ivMenuLeft = hasViews.internalFindViewById(R.id.ivMenuLeft);
        txtCancleSearch = hasViews.internalFindViewById(R.id.txtCancleSearch);
        txtSearchShop = hasViews.internalFindViewById(R.id.txtSearchShop);
        ivSearch = hasViews.internalFindViewById(R.id.imageView34);

        // relaSearch has no field in the parent. It is needed only for its click listener, so it
        // stays a local.
        View view_relaSearch = hasViews.internalFindViewById(R.id.relaSearch);

        // A listener is skipped when its view is missing from the layout, and the parent handler
        // then never fires for that view. Each handler also checks its own listener for null.
        if (txtCancleSearch != null) {
            txtCancleSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarShppingMall_.this.onCancleSearch(view);
                }
            });
        }
        if (txtSearchShop != null) {
            txtSearchShop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarShppingMall_.this.onSearch(view);
                }
            });
        }
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarShppingMall_.this.onMenuClick(view);
                }
            });
        }
        if (view_relaSearch != null) {
            view_relaSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarShppingMall_.this.onLeftMenuClick(view);
                }
            });
        }
        // A click on the EditText goes to onSearchMenuClick, which ignores it once the field is
        // focusable.
        if (edtSearchMsg != null) {
            edtSearchMsg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarShppingMall_.this.onSearchMenuClick(view);
                }
            });
        }
        if (ivSearch != null) {
            ivSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavBarShppingMall_.this.searchClick(view);
                }
            });
        }
        // Called last because setEdittextFoucsEnable uses edtSearchMsg, which is only assigned
        // above. Until then the field keeps whatever focusability the layout gave it.
        afterView();
    }

}
