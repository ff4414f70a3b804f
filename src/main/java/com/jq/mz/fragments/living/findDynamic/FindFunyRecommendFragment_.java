/*
 * Extends FindFunyRecommendFragment to bind its views through the AndroidAnnotations runtime and
 * to create instances through a builder. onCreate registers the fragment with its own
 * OnViewChangedNotifier. After onCreateView returns the base view, or inflates
 * fragment_find_funy_recommend when that is null, onViewCreated fires the notifier. onViewChanged
 * then finds recycleView and runs initView, which builds the list and starts loading.
 * onDestroyView clears the view references.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFunyRecommendFragment_
    extends FindFunyRecommendFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes init_ register this fragment with its own notifier, and
        // restoring the previous one afterwards leaves other components' notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FindFunyRecommendFragment_.FragmentBuilder_ builder() {
        return new FindFunyRecommendFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view is held, either before creation or after
        // onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Not attached to the container here, because the fragment manager adds the returned
            // view itself.
            contentView_ = inflater.inflate(R.layout.fragment_find_funy_recommend, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing recycleView makes pending request callbacks in the base class return early
        // instead of touching the destroyed list.
        recycleView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recycleView = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.recycleView));
        // Runs after the layout exists, so initView finds a bound recycleView when it sets up the
        // adapter and requests data.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FindFunyRecommendFragment_.FragmentBuilder_, FindFunyRecommendFragment>
    {


        @Override
        public FindFunyRecommendFragment build() {
            FindFunyRecommendFragment_ fragment_ = new FindFunyRecommendFragment_();
            // initView reads isLoadData from these arguments, so fragments built here always have
            // a Bundle to read.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
