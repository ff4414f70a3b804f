/*
 * Subclass of ShaixuanFragment that binds its layout views and click handlers to the parent's
 * fields once the fragment's view exists. onCreate registers this object as a listener on its own
 * notifier. onViewCreated fires that notifier, which runs onViewChanged to look up mRecycleView,
 * mNavbar and the reset and confirm views, route their clicks to resert() and sureSubmit(), and
 * then call initView(). onDestroyView clears the view references so nothing keeps the destroyed
 * layout.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShaixuanFragment_ extends ShaixuanFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view returned from onCreateView; every view lookup goes through it, and it is null
     * before creation and after onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds one bean per class key, so a second putBean with the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own one so that init_ registers the
        // listener there, and the previous one is restored afterwards so the swap lasts only for
        // this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView this gives null, so callers must handle a
        // missing view.
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent is kept; only when it returns null is fragment_shaixuan
        // inflated, unattached because the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_shaixuan, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mRecycleView = null;
        mNavbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and triggers onViewChanged, which binds the
        // fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShaixuanFragment_.FragmentBuilder_ builder() {
        return new ShaixuanFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are filled before initView() runs at the end, so initView can use them.
        mRecycleView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecycleView));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        View view_resert = hasViews.internalFindViewById(R.id.resetTxt);
        View view_sure = hasViews.internalFindViewById(R.id.sure);
        // A layout without this view simply gets no listener instead of failing.
        if (view_resert!= null) {
            view_resert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resert();
                }
            });
        }
        if (view_sure != null) {
            view_sure.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    sureSubmit();
                }
            });
        }
        initView();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ShaixuanFragment_.FragmentBuilder_, ShaixuanFragment> {


        @Override
        public ShaixuanFragment build() {
            // The arguments bundle collected by the builder becomes the fragment's arguments.
            ShaixuanFragment_ fragment_ = new ShaixuanFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
