/*
 * Subclass of SystemMessage that binds its views and supplies a builder. onCreate installs this
 * instance's notifier while init_ registers the fragment, then restores the previous notifier.
 * onCreateView inflates fragment_after_sales when the superclass returns no view, and
 * onViewCreated fires the notifier so onViewChanged looks up each view by id and calls init.
 * onDestroyView drops the view references, which the parent's callbacks test before touching the
 * UI. The builder returns this subclass carrying the arguments SystemMessage reads in onAttach.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.pullview.PullRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SystemMessage_
    extends SystemMessage
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this fragment's own notifier, and
        // restoring it afterwards keeps later registrations away from this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup yields
        // null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_after_sales, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing llEmpty here is what lets the parent's network callbacks tell that the view is
        // gone.
        contentView_ = null;
        mPullRecyclerView = null;
        mNavbar = null;
        pull_recycler_view = null;
        imgEmpty = null;
        txtEmpty = null;
        llEmpty = null;
        tvRefBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SystemMessage_ .FragmentBuilder_ builder() {
        return new SystemMessage_ .FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id in the inflated layout; pull_recycler_view is then pointed
        // at the same view as mPullRecyclerView.
        mPullRecyclerView = ((PullRecyclerView) hasViews.internalFindViewById(R.id.pull_recycler_view));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        imgEmpty = ((ImageView) hasViews.internalFindViewById(R.id.imageView50));
        txtEmpty = ((TextView) hasViews.internalFindViewById(R.id.textView191));
        llEmpty = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        tvRefBtn = ((TextView) hasViews.internalFindViewById(R.id.tv_ref_btn));
        pull_recycler_view = mPullRecyclerView;
        // init runs only after every view field is assigned.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SystemMessage_.FragmentBuilder_ , SystemMessage>
    {


        @Override
        public SystemMessage build() {
            SystemMessage_ fragment_ = new SystemMessage_();
            // Arguments go onto the fragment before it is returned so onAttach can read "title"
            // and "type".
            fragment_.setArguments(args);
            return fragment_;
        }

    }


}
