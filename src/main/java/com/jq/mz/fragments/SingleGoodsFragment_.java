/*
 * Adds view lookup and view binding on top of SingleGoodsFragment, using AndroidAnnotations
 * notifier classes. During onCreate it makes its own OnViewChangedNotifier current just long
 * enough for init_ to register this fragment as a listener, then puts back the previous one.
 * onCreateView keeps the parent's view, or inflates fragment_recycleview, into contentView_, which
 * internalFindViewById searches. After onViewCreated the notifier calls onViewChanged, which fills
 * stubEmpty and mRecycleView and then runs afterView. onDestroyView clears those references, and
 * the builder creates instances that carry its arguments.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jq.mz.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleGoodsFragment_
    extends SingleGoodsFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the swap must happen before init_
        // and the restore after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, so a lookup at those times
        // leaves the bound fields null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent returning null means it supplied no view of its own, so the layout for this
        // fragment is inflated without attaching it to container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_recycleview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references stops the fragment from holding the destroyed view tree while
        // the fragment itself lives on.
        this.contentView_ = null;
        this.stubEmpty = null;
        this.mRecycleView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SingleGoodsFragment_.FragmentBuilder_ builder() {
        return new SingleGoodsFragment_.FragmentBuilder_();
    }

    @Override
    public <T > T getBean(Class<T> beanClass) {
        // Beans are keyed by class, so an unknown class gives null and a second putBean for the
        // same class replaces the first.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either field is null if the inflated layout lacks that id; afterView runs only after
        // both have been assigned.
        this.stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        this.mRecycleView = ((SwipeMenuRecyclerView) hasViews.internalFindViewById(R.id.mRecycleView));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SingleGoodsFragment_.FragmentBuilder_, SingleGoodsFragment>
    {


        @Override
        public SingleGoodsFragment build() {
            SingleGoodsFragment_ fragment_ = new SingleGoodsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
