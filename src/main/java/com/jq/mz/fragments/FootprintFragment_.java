/*
 * Adds view wiring and lifecycle handling to FootprintFragment. onCreate registers this instance
 * with its own OnViewChangedNotifier. onCreateView supplies the content view, and onViewCreated
 * fires the notifier. The notifier then calls onViewChanged, which looks up the navbar, tab and
 * pager views by id and then runs initView(). internalFindViewById reads from the stored content
 * view, so lookups only find views between onCreateView and onDestroyView. Instances come from
 * builder(), which attaches the builder's argument bundle.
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

public final class FootprintFragment_
    extends com.jq.mz.fragments.FootprintFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. onCreate installs it as the current static notifier, so the
     * registration done in init_ lands on this fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps init_ and super.onCreate and is undone right after, so the static
        // notifier is this fragment's only during its own creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup outside that span
        // yields null views.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_footprint when the superclass returns no view.
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery, not here.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_footprint, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the content view and the three looked-up views so the destroyed hierarchy is not
        // referenced while the fragment object lives on.
        contentView_ = null;
        mNavbar = null;
        mTab = null;
        mPager = null;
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
        // Fired only after the view exists, so onViewChanged can find the children by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Beans keyed by class. A second putBean with the same class replaces the first, and getBean
     * returns null for a class never put.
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
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        mTab = hasViews.internalFindViewById(R.id.tab);
        mPager = hasViews.internalFindViewById(R.id.pager);
        // initView runs last, after all three view fields are assigned.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.jq.mz.fragments.FootprintFragment>
    {


        @Override
        public com.jq.mz.fragments.FootprintFragment build() {
            FootprintFragment_ fragment_ = new FootprintFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
