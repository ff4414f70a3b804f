/*
 * Adds the wiring that fills FootprintGoodsFragment's view fields. onCreate registers this
 * instance on its own notifier. onCreateView returns the superclass view or inflates
 * fragment_footprint_item, and onViewCreated triggers onViewChanged. onViewChanged looks up the
 * recycler, empty panel, image, text and button views from the stored content view, then calls
 * init(). onDestroyView clears every view reference, and builder() creates instances carrying the
 * builder's arguments.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FootprintGoodsFragment_
    extends com.jq.mz.fragments.FootprintGoodsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ and super.onCreate run; the
        // previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span from onCreateView to onDestroyView, so lookups then give null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the returned view is attached by the fragment
            // machinery.
            contentView_ = inflater.inflate(R.layout.fragment_footprint_item, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling the views, frameLayout included, makes the response callbacks' frameLayout
        // checks skip view work after the view is gone.
        mPullRecyclerView = null;
        frameLayout = null;
        pull_recycler_view = null;
        imgEmpty = null;
        txtEmpty = null;
        txtGoshopping = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Class-keyed store: putBean overwrites an earlier bean of the same class, and getBean returns
     * null for unknown classes.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return(T)beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPullRecyclerView = hasViews.internalFindViewById(R.id.pull_recycler_view);
        frameLayout = hasViews.internalFindViewById(R.id.frameLayout);
        imgEmpty = hasViews.internalFindViewById(R.id.imageView50);
        txtEmpty = hasViews.internalFindViewById(R.id.textView191);
        txtGoshopping = hasViews.internalFindViewById(R.id.txtGoshopping);
        // The same recycler view goes into both the inherited mPullRecyclerView and
        // pull_recycler_view, so either name reaches it.
        pull_recycler_view = mPullRecyclerView;
        // Called last so init() sees every view field assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.jq.mz.fragments.FootprintGoodsFragment>
    {


        @Override
        public com.jq.mz.fragments.FootprintGoodsFragment build() {
            FootprintGoodsFragment_ fragment_ = new FootprintGoodsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
