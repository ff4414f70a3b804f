/*
 * Generated companion of NavBarAddGoods that inflates view_nav_add_goods and binds it. Each
 * constructor registers this view with its own notifier. The first onFinishInflate inflates the
 * layout into this view and fires the notifier, which calls onViewChanged. That method looks up
 * each field by id, attaches click listeners that forward to the superclass handlers, and finally
 * runs afterView. The build methods call onFinishInflate directly, since views made with new are
 * not inflated by the framework.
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

public final class NavBarAddGoods_
    extends NavBarAddGoods
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Makes a second onFinishInflate call a no-op for inflation and binding; the superclass call
     * below still runs each time.
     */
    private boolean alreadyInflated_ = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public NavBarAddGoods_(Context context) {
        super(context);
        init_();
    }

    public NavBarAddGoods_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBarAddGoods build(Context context) {
        NavBarAddGoods_ instance = new NavBarAddGoods_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_add_goods, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through the static current notifier, so it is swapped to this view's
        // own notifier for one call and then put back, keeping nested view construction separate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static NavBarAddGoods build(Context context, AttributeSet attrs) {
        NavBarAddGoods_ instance = new NavBarAddGoods_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        relaSearch = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSearch));
        rlShopping = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlShopping));
        // The search box field is bound to the id txtSearchMsg, and ivSearch below to imageView34.
        edtSearchMsg = ((EditText) hasViews.internalFindViewById(R.id.txtSearchMsg));
        ivMenuLeft = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft));
        txtCancleSearch = ((TextView) hasViews.internalFindViewById(R.id.txtCancleSearch));
        ivSearch = ((ImageView) hasViews.internalFindViewById(R.id.imageView34));
        viewTopStatic =  hasViews.internalFindViewById(R.id.viewTopStatic);
        // Each listener is attached only if its id exists in the inflated layout; a missing id
        // leaves the field null.
        if (txtCancleSearch!= null) {
            txtCancleSearch.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarAddGoods_.this.onCancleSearch(view);
                }

            });
        }
        if (ivMenuLeft!= null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarAddGoods_.this.onMenuClick(view);
                }

            });
        }
        if (relaSearch!= null) {
            relaSearch.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // relaSearch taps go to onLeftMenuClick, which raises a search request rather
                    // than a menu click.
                    NavBarAddGoods_.this.onLeftMenuClick(view);
                }

            });
        }
        if (edtSearchMsg!= null) {
            edtSearchMsg.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarAddGoods_.this.onSearchMenuClick(view);
                }

            });
        }
        if (ivSearch!= null) {
            ivSearch.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NavBarAddGoods_.this.searchClick(view);
                }

            });
        }
        // Runs last, after every field and listener is set, because afterView touches the search
        // box.
        afterView();
    }

}
