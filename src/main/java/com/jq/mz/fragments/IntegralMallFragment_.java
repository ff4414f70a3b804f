/*
 * Subclass of IntegralMallFragment that supplies the layout, binds the annotated view fields and
 * starts afterView. onCreate registers the instance with its own OnViewChangedNotifier.
 * onViewCreated fires that notifier, which calls onViewChanged to look up each view and then run
 * afterView. onDestroyView clears the content view and every bound field, leaving them null until
 * the next view is created. Instances come from builder(), which attaches the collected arguments.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralMallFragment_ extends IntegralMallFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Its own notifier is swapped in while init_ registers this instance, then the previous
        // one is restored. This way only this fragment's views trigger its onViewChanged.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View >T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when there is no content view.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class supplies no view, the screen's layout is inflated without attaching it
        // to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_integralmall, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the destroyed view hierarchy be released. It is also why
        // the parent class checks frameLayout and getView for null.
        contentView_ = null;
        frameLayout = null;
        tvSubmit = null;
        mNavbar = null;
        viewPager = null;
        rvCategory = null;
        tvViewIntegral = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.frameLayout));
        tvSubmit = ((TextView) hasViews.internalFindViewById(R.id.tvSubmit));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        viewPager = ((NoScrollViewPager) hasViews.internalFindViewById(R.id.view_pager));
        rvCategory = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_category));
        tvViewIntegral = ((TextView) hasViews.internalFindViewById(R.id.tv_view_integral));
        // Runs only after every field above is assigned, because afterView uses them right away.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, IntegralMallFragment>
    {


        @Override
        public IntegralMallFragment build() {
            // The arguments gathered by the builder become the new instance's arguments.
            IntegralMallFragment_ fragment_ = new IntegralMallFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
