/*
 * Fills in HotSellingListFragment's view fields and builds its instances. onCreate registers the
 * fragment with its own OnViewChangedNotifier, and onViewCreated fires it. onViewChanged then
 * looks up each view in contentView_ and calls afterView. onDestroyView nulls those fields, which
 * the parent's network callbacks check before touching the list.
 */
package com.jq.mz.fragments.hotSellingList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotSellingListFragment_ extends HotSellingListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in onViewChangedNotifier_ makes init_ register this fragment with its own
        // notifier. The previous notifier is restored afterwards so other objects being created
        // are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups then yield
        // null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated here only when the superclass returns no view.
            contentView_ = inflater.inflate(R.layout.fragment_hot_selling_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling the view fields lets the parent's callbacks detect that the view is gone and
        // skip their UI work.
        mNavbar = null;
        mAutoLoadRecycler = null;
        emptyViewStub = null;
        viewstub_gotop = null;
        noMoreItem = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HotSellingListFragment_.FragmentBuilder_ builder() {
        return new HotSellingListFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> key) {
        // Unchecked cast; an absent key gives null.
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        emptyViewStub = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        viewstub_gotop = ((ViewStub) hasViews.internalFindViewById(R.id.viewstub_gotop));
        noMoreItem = ((TextView) hasViews.internalFindViewById(R.id.noMoreItem));
        // afterView runs only after every view field is assigned, since initView and initEvent use
        // them immediately.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HotSellingListFragment_.FragmentBuilder_, HotSellingListFragment>
    {


        @Override
        public HotSellingListFragment build() {
            HotSellingListFragment_ fragment_ = new HotSellingListFragment_();
            // The builder's arguments become the fragment's arguments, which is where the category
            // id comes from.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
