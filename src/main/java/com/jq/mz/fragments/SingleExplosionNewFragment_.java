/*
 * Generated subclass that connects the annotated view fields and runs afterView. onCreate briefly
 * installs this fragment's own notifier so that init_ registers the fragment as a view-changed
 * listener, then puts back the previous notifier. onCreateView inflates
 * fragment_single_explosion_new when the superclass returns no view and keeps the root in
 * contentView_. onViewCreated fires the notifier, so onViewChanged looks up the four views by id
 * and calls afterView. onDestroyView clears the root and the view fields, and the builder creates
 * this subclass with the given arguments.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleExplosionNewFragment_ extends SingleExplosionNewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was installed before. Restoring it after
        // super.onCreate means only this fragment's registration goes into onViewChangedNotifier_.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, because contentView_
        // is null at those times.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_single_explosion_new, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields after the view is gone makes checks like the stubEmpty null test
        // in showEmptyView skip their work.
        contentView_ = null;
        mNavbar = null;
        mSlidingTabLayout = null;
        mViewPager = null;
        stubEmpty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the superclass has handled the new view, so the
        // lookups in onViewChanged find views under contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SingleExplosionNewFragment_ .FragmentBuilder_ builder() {
        return new SingleExplosionNewFragment_ .FragmentBuilder_();
    }

    public <T extends Object> T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never stored gives null.
        return ((T) beans_.get(beanClass));
    }

    public <T extends Object> void putBean(Class<T> beanClass, T item) {
        beans_.put(beanClass, item);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mSlidingTabLayout = ((SlidingTabLayout) hasViews.internalFindViewById(R.id.mSlidingTabLayout));
        mViewPager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.mViewPager));
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.viewStub));
        // Runs after every view creation, so the setup in afterView is repeated each time the view
        // is recreated.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SingleExplosionNewFragment_ .FragmentBuilder_, SingleExplosionNewFragment>
    {


        @Override
        public SingleExplosionNewFragment build() {
            SingleExplosionNewFragment_ fragment_ = new SingleExplosionNewFragment_();
            // args holds whatever was put into the builder, so the fragment receives those values
            // as its arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
