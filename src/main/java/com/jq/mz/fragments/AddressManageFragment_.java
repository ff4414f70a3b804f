/*
 * Binds AddressManageFragment to its layout: it inflates activity_address_manage, wires the view
 * fields and click handlers once the view exists, and nulls them when the view is destroyed.
 * Binding runs through an OnViewChangedNotifier: onCreate registers this fragment with it,
 * onViewCreated fires it, and onViewChanged looks up each view through internalFindViewById.
 * Because onDestroyView nulls the fields, the parent's callbacks can detect a destroyed view by
 * checking addRela for null. FragmentBuilder_ creates instances with their arguments attached.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class AddressManageFragment_
        extends AddressManageFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current only while init_ registers this listener;
        // the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AddressManageFragment_.FragmentBuilder_ builder() {
        return new AddressManageFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // null-checks views before attaching clicks.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating activity_address_manage only when the superclass returns no
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.activity_address_manage, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing every view reference lets late network callbacks in the parent see addRela as
        // null and return early.
        mPullRecyclerView = null;
        errorAddAr = null;
        errorPage = null;
        mNavbar = null;
        addRela = null;
        txtGoshopping = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires binding only after the view exists, so the lookups in onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; returns null for a class that was never stored.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the id is absent from the layout, and clicks are attached only
        // to the views that were found.
        mPullRecyclerView = (PullRecyclerView) hasViews.internalFindViewById(R.id.pull_recycler_view);
        errorAddAr = (TextView) hasViews.internalFindViewById(R.id.errorAddAr);
        errorPage = (RelativeLayout) hasViews.internalFindViewById(R.id.errorPage);
        mNavbar = (NavBar2) hasViews.internalFindViewById(R.id.mNavbar);
        addRela = (RelativeLayout) hasViews.internalFindViewById(R.id.addRela);
        txtGoshopping = (TextView) hasViews.internalFindViewById(R.id.txtGoshopping);
        if (errorAddAr != null) {
            errorAddAr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressManageFragment_.this.setErrorPage();
                }
            });
        }
        if (addRela != null) {
            addRela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressManageFragment_.this.addAddress();
                }
            });
        }
        // init() runs last, so it sees the bound view fields.
        init();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<AddressManageFragment_.FragmentBuilder_, AddressManageFragment>
    {


        @Override
        public AddressManageFragment build() {
            // The arguments collected by the builder are set on the new fragment before it is
            // returned.
            AddressManageFragment_ fragment_ = new AddressManageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
