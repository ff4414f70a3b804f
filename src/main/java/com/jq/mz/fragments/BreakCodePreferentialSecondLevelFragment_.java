/*
 * Adds view binding and a builder to BreakCodePreferentialSecondLevelFragment. onCreate installs
 * this instance's own notifier while init_ registers the fragment as its listener. After the view
 * exists, onViewCreated fires that notifier, so onViewChanged looks up every field by id in
 * contentView_, hooks the reset and confirm buttons to clickListener and then calls afterView.
 * onDestroyView drops the view and every field bound from it, and builder() creates instances that
 * carry the builder's arguments.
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

public final class BreakCodePreferentialSecondLevelFragment_
    extends BreakCodePreferentialSecondLevelFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registerOnViewChangedListener call in init_ land on
        // onViewChangedNotifier_ rather than on whatever notifier was current; restoring
        // previousNotifier afterwards keeps later registrations elsewhere from reaching this
        // instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so any lookup made outside that
        // window leaves the field null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view; the layout is inflated only when
        // it returns null, with attachToRoot false because the fragment manager adds the view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_break_code_preferential_second_level, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so every view-bound field is cleared to avoid keeping
        // the destroyed hierarchy reachable.
        contentView_ = null;
        mNavbar = null;
        mAutoLoadRecycler = null;
        breakCodePreferentialMenuView = null;
        flSelect = null;
        llSelectSizeWithTwoCategories = null;
        llSelectSizeWithoutTwoCategories = null;
        llSelectPriceRange = null;
        recycleTwoCategories = null;
        recycleSize3 = null;
        recycleSize4 = null;
        edtLowPrice = null;
        edtHighPrice = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so onViewChanged binds against a view that already
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BreakCodePreferentialSecondLevelFragment_.FragmentBuilder_ builder() {
        return new BreakCodePreferentialSecondLevelFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never passed to putBean; the unchecked cast holds
        // because putBean stores a value of the key's type.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        mAutoLoadRecycler = hasViews.internalFindViewById(R.id.mAutoLoadRecycler);
        breakCodePreferentialMenuView = hasViews.internalFindViewById(R.id.mMenuView);
        flSelect = hasViews.internalFindViewById(R.id.fl_select);
        llSelectSizeWithTwoCategories = hasViews.internalFindViewById(R.id.ll_selectSizeWithTwoCategories);
        llSelectSizeWithoutTwoCategories = hasViews.internalFindViewById(R.id.ll_selectSizeWithoutTwoCategories);
        llSelectPriceRange = hasViews.internalFindViewById(R.id.ll_select_price_range);
        recycleTwoCategories = hasViews.internalFindViewById(R.id.recycle_twoCategories);
        recycleSize3 = hasViews.internalFindViewById(R.id.recycleSize_3);
        recycleSize4 = hasViews.internalFindViewById(R.id.recycleSize_4);
        edtLowPrice = hasViews.internalFindViewById(R.id.edtLowPrice);
        edtHighPrice = hasViews.internalFindViewById(R.id.edtHighPrice);
        // These two views are not kept in fields; both go to the same clickListener, which has to
        // tell them apart by the view it receives.
        View view_resetTxt = hasViews.internalFindViewById(R.id.resetTxt);
        View view_sure = hasViews.internalFindViewById(R.id.sure);
        // A layout without this id just leaves the view unhooked instead of failing.
        if (view_resetTxt!= null) {
            view_resetTxt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickListener(view);
                }
            });
        }
        if (view_sure!= null) {
            view_sure.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickListener(view);
                }
            });
        }
        // Called last so afterView sees every field assigned above.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BreakCodePreferentialSecondLevelFragment_ .FragmentBuilder_, BreakCodePreferentialSecondLevelFragment>
    {


        @Override
        public BreakCodePreferentialSecondLevelFragment build() {
            BreakCodePreferentialSecondLevelFragment_ fragment_ = new BreakCodePreferentialSecondLevelFragment_();
            // args is the bundle filled through the builder; setting it here makes those values
            // readable through getArguments once the fragment is attached.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
