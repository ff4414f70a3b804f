/*
 * Subclass of ShoppingMallCategoryViewHold that inflates adapter_shoppingmall_content into itself,
 * finds the title and the RecyclerView by id, and then runs afterView to set up the grid. The
 * constructor registers the instance with its own notifier. onFinishInflate inflates the layout
 * and fires that notifier, which calls onViewChanged.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingMallCategoryViewHold_
    extends ShoppingMallCategoryViewHold
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingMallCategoryViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShoppingMallCategoryViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingMallCategoryViewHold build(Context context) {
        ShoppingMallCategoryViewHold_ instance = new ShoppingMallCategoryViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and notification happen once per instance, so afterView, which adds an item
        // decoration, also runs only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shoppingmall_content, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ShoppingMallCategoryViewHold build(Context context, AttributeSet attrs) {
        ShoppingMallCategoryViewHold_ instance = new ShoppingMallCategoryViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtCatalogDes = ((TextView) hasViews.internalFindViewById(R.id.txtCatalogDes));
        shoppingmallContentRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.shoppingmallContentRecycler));
        // Called after both lookups, because afterView needs shoppingmallContentRecycler to be
        // set.
        afterView();
    }

}
