/*
 * Extends SelectAddressFragment to inflate its layout, bind its view fields by id and attach the
 * click handlers the base class declares. onCreate registers the instance with its own
 * OnViewChangedNotifier. onViewCreated then fires that notifier, whose onViewChanged callback
 * looks up each view, wires the clicks and finally calls init(). onDestroyView clears every bound
 * reference, and FragmentBuilder_ creates instances with their arguments set.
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

public final class SelectAddressFragment_ extends SelectAddressFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped only while init_ runs, so the registration lands on this
        // instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has set contentView_ and after onDestroyView clears it.
        return ((T)(contentView_ == null ? null : contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the layout is inflated here without attaching it to
        // the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.activity_address_sureorder_select, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references leaves nothing holding the destroyed view tree. Callbacks that
        // arrive later see null, which the base class checks for errorPage and addRela.
        contentView_ = null;
        mPullRecyclerView = null;
        errorAddAr = null;
        errorPage = null;
        mNavbar = null;
        addRela = null;
        tvAddAddress = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so onViewChanged can find every child by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectAddressFragment_ .FragmentBuilder_ builder() {
        return new SelectAddressFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPullRecyclerView = ((PullRecyclerView) hasViews.internalFindViewById(R.id.pull_recycler_view));
        errorAddAr = ((TextView) hasViews.internalFindViewById(R.id.errorAddAr));
        errorPage = ((RelativeLayout) hasViews.internalFindViewById(R.id.errorPage));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        addRela = ((RelativeLayout) hasViews.internalFindViewById(R.id.addRela));
        tvAddAddress = ((TextView) hasViews.internalFindViewById(R.id.tv_add_address));
        // Listeners are attached only when the view exists in the layout; the two clicks route to
        // setErrorPage and setAddRela.
        if (errorAddAr!= null) {
            errorAddAr.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setErrorPage();
                }

            }
            );
        }
        if (addRela!= null) {
            addRela.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    setAddRela();
                }

            }
            );
        }
        // Called last, so every field is bound before init runs.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_ , SelectAddressFragment>
    {


        @Override
        public SelectAddressFragment build() {
            SelectAddressFragment_ fragment_ = new SelectAddressFragment_();
            // The arguments set here are what SelectAddressFragment.onAttach reads for the two
            // address ids.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
