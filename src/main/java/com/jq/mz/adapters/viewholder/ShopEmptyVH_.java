/*
 * Subclass of ShopEmptyVH that inflates nomal_empty_layout into itself and assigns the four view
 * fields. It also hooks the button click to clickLisetner and then runs afterView. The
 * constructors register this instance with its private notifier. The first onFinishInflate
 * inflates the layout and notifies, which calls onViewChanged. The static build methods combine
 * construction and inflation.
 */
package com.jq.mz.adapters.viewholder;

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

public final class ShopEmptyVH_
        extends ShopEmptyVH
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps inflation to at most once per instance, even if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public ShopEmptyVH_(Context context) {
        super(context);
        init_();
    }

    public ShopEmptyVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopEmptyVH build(Context context) {
        ShopEmptyVH_ instance = new ShopEmptyVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.nomal_empty_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily makes the private notifier the current one so that registering this listener
     * attaches to it, then puts the earlier notifier back.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopEmptyVH build(Context context, AttributeSet attrs) {
        ShopEmptyVH_ instance = new ShopEmptyVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Order matters here. All fields must be assigned before afterView runs, because afterView
     * calls bind, which dereferences relaEmpty and tv_emptycontent.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        relaEmpty = hasViews.internalFindViewById(R.id.relaEmpty);
        imageView = hasViews.internalFindViewById(R.id.imageView50);
        tv_emptycontent = hasViews.internalFindViewById(R.id.textView191);
        txtGoshopping = hasViews.internalFindViewById(R.id.txtGoshopping);

        // If the layout has no button, no click handler is attached. Otherwise a click reaches
        // clickLisetner, which does nothing until a listener has been set.
        if (txtGoshopping != null) {
            txtGoshopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickLisetner();
                }
            });
        }

        afterView();
    }

}
