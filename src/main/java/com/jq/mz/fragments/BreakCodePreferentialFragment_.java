/*
 * Binds BreakCodePreferentialFragment to fragment_break_code_preferential in the same way. A
 * notifier of its own is registered in onCreate and fired from onViewCreated. That drives
 * onViewChanged, which looks up eleven views, attaches click listeners to the reset and confirm
 * views and finally calls afterView. onDestroyView clears every view reference again, so parent
 * code that runs after that point sees null fields. Beans are kept in a map keyed by class.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.BreakCodePreferentialMenuView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BreakCodePreferentialFragment_ extends BreakCodePreferentialFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration made during init_ goes to this fragment's notifier; the previous notifier
        // is put back once onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Yields null when no content view exists, before onCreateView or after onDestroyView.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent is kept; the layout is inflated only when the parent returns
        // null, with attach set to false because the fragment system adds the view to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_break_code_preferential, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the old view hierarchy be released while the fragment
        // instance lives on, e.g. on the back stack.
        contentView_ = null;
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

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BreakCodePreferentialFragment_ .FragmentBuilder_ builder() {
        return new BreakCodePreferentialFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({ "unchecked" })
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return ((T)beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        // The menu view is looked up under the id mMenuView, which differs from the field name.
        breakCodePreferentialMenuView = ((BreakCodePreferentialMenuView) hasViews.internalFindViewById(R.id.mMenuView));
        flSelect = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_select));
        llSelectSizeWithTwoCategories = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_selectSizeWithTwoCategories));
        llSelectSizeWithoutTwoCategories = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_selectSizeWithoutTwoCategories));
        llSelectPriceRange = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_select_price_range));
        recycleTwoCategories = ((RecyclerView) hasViews.internalFindViewById(R.id.recycle_twoCategories));
        recycleSize3 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycleSize_3));
        recycleSize4 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycleSize_4));
        edtLowPrice = ((EditText) hasViews.internalFindViewById(R.id.edtLowPrice));
        edtHighPrice = ((EditText) hasViews.internalFindViewById(R.id.edtHighPrice));
        // The reset and confirm views are not kept in fields; both clicks go to the same
        // clickListener with the clicked view as its argument.
        View view_resetTxt = hasViews.internalFindViewById(R.id.resetTxt);
        View view_sure = hasViews.internalFindViewById(R.id.sure);
        // A layout lacking one of these ids just gets no listener for it instead of failing.
        if (view_resetTxt!= null) {
            view_resetTxt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BreakCodePreferentialFragment_.this.clickListener(view);
                }

            }
            );
        }
        if (view_sure!= null) {
            view_sure.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BreakCodePreferentialFragment_.this.clickListener(view);
                }

            }
            );
        }
        // afterView runs only after every field and listener is in place.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BreakCodePreferentialFragment>
    {


        public BreakCodePreferentialFragment build() {
            // Arguments from the builder are attached before the fragment is returned, so they are
            // available from onCreate on.
            BreakCodePreferentialFragment_ fragment_ = new BreakCodePreferentialFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
