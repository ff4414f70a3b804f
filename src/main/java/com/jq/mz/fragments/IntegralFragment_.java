/*
 * Subclass of IntegralFragment that binds its annotated view fields through the AndroidAnnotations
 * view-change notifier, inflating fragment_integral. onCreate registers this instance on its own
 * notifier, and onViewCreated fires it. onViewChanged then assigns the eight view fields before
 * calling initView, which immediately starts the network requests. onDestroyView nulls those
 * fields, which is why the parent's callbacks check mAutoLoadRecycler and stubEmpty for null.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralFragment_ extends IntegralFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current while init_ registers the listener, then restores the
        // previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T  internalFindViewById(int id) {
        // Null before onCreateView stores the view and after onDestroyView clears it; the cast is
        // unchecked.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass supplies no view; attachToRoot is false, so the
            // container is not modified here.
            contentView_ = inflater.inflate(R.layout.fragment_integral, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only the annotated fields are cleared here; the parent's emptyView is reset by initView
        // the next time views are bound.
        super.onDestroyView();
        contentView_ = null;
        mAutoLoadRecycler = null;
        ivMenuLeft = null;
        middleTitle = null;
        ivMenuRightTxt = null;
        coinPoint = null;
        frameLayout = null;
        tvDescriber = null;
        stubEmpty = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged after super.onViewCreated, so the fields are ready only from that
        // point on.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntegralFragment_.FragmentBuilder_ builder() {
        return new IntegralFragment_.FragmentBuilder_();
    }

    @SuppressWarnings({
            "unchecked"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null rather than throwing.
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        ivMenuLeft = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft));
        middleTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ivMenuRightTxt = ((TextView) hasViews.internalFindViewById(R.id.ivMenuRightTxt));
        coinPoint = ((TextView) hasViews.internalFindViewById(R.id.textView189));
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.frameLayout));
        tvDescriber = ((TextView) hasViews.internalFindViewById(R.id.tvDescriber));
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        // initView comes after every assignment because it uses these fields at once and starts
        // the requests.
        initView();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<IntegralFragment_.FragmentBuilder_, IntegralFragment> {
        @Override
        public IntegralFragment build() {
            // Builds the concrete subclass so binding happens, returned typed as IntegralFragment
            // with the builder's argument bundle.
            IntegralFragment_ fragment_ = new IntegralFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
