/*
 * Binds the views of PersonalHomepageChildFragment through AndroidAnnotations' view-change
 * notifier and provides a builder that attaches arguments. During onCreate it briefly installs its
 * own notifier and registers itself on it. onCreateView inflates the layout when the parent
 * returns no view, and onViewCreated then fires onViewChanged, which looks up the three views by
 * id and calls initView. onDestroyView drops the cached root and the view fields, so callbacks
 * that arrive later find null.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalHomepageChildFragment_
        extends PersonalHomepageChildFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Installed only for the length of onCreate, so the registration in init_ goes to this
     * instance's notifier; the previous notifier is then put back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because every lookup goes
        // through the cached root view.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_personal_homepagel_child, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mAutoLoadRecycler = null;
        rerefreshLayout = null;
        myheader = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every view creation, so initView repeats with the new views each time the
        // fragment's view is rebuilt.
        mAutoLoadRecycler = (RecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        rerefreshLayout = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.refreshLayout);
        myheader = (ClassicsHeader) hasViews.internalFindViewById(R.id.myheader);
        initView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PersonalHomepageChildFragment> {

        @Override
        public PersonalHomepageChildFragment build() {
            PersonalHomepageChildFragment_ fragment_ =
                    new PersonalHomepageChildFragment_();
            // args holds whatever was set on the builder; initView reads releaseMemberId,
            // showType, type and isLoadData from it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
