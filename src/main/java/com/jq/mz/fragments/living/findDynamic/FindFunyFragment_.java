/*
 * AndroidAnnotations subclass that performs the view binding for FindFunyFragment. onCreate swaps
 * in this instance's notifier while init_ registers the fragment as a listener. onCreateView
 * inflates fragment_find_funy when the superclass supplies no view. onViewCreated then fires the
 * notifier, which calls onViewChanged to look up the tab strip, pager and publish button by id,
 * attach the click handler and run initView. onDestroyView clears the bound references, and
 * builder creates instances of this subclass.
 */
package com.jq.mz.fragments.living.findDynamic;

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

public final class FindFunyFragment_
    extends FindFunyFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only this fragment's
        // registration lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups made outside that
        // window find no views.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated here only when the superclass returns null, with attachToRoot
        // false so the pager attaches it.
        contentView_ = super.onCreateView(inflater, viewGroup, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_find_funy, viewGroup, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets null checks such as the one in goToNotice detect a
        // destroyed view.
        contentView_ = null;
        mSlidingTabLayout = null;
        mViewpager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the view exists, so initView always sees bound views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T >T getBean(Class<T> beanClass) {
        // Returns null for any class that was never stored with putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSlidingTabLayout = hasViews.internalFindViewById(R.id.mTabLayoutStatic);
        mViewpager = hasViews.internalFindViewById(R.id.mViewpager);
        // The click listener is attached only if the layout contains iv_publish_dynamic; a tap is
        // forwarded to clickmethod.
        View view_iv_publish_dynamic = hasViews.internalFindViewById(R.id.iv_publish_dynamic);
        if (view_iv_publish_dynamic!= null) {
            view_iv_publish_dynamic.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FindFunyFragment_.this.clickmethod(view);
                }
            });
        }
        // Runs the @AfterViews method only after the fields above are assigned.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FindFunyFragment>
    {


        @Override
        public FindFunyFragment build() {
            // Builds this subclass rather than FindFunyFragment, so the binding above applies, and
            // passes the builder's collected arguments.
            FindFunyFragment_ fragment_ = new FindFunyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
