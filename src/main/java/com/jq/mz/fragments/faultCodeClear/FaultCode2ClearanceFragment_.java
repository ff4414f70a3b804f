/*
 * Subclass of FaultCode2ClearanceFragment that binds its views and click handlers. onCreate
 * registers the fragment on its own notifier. onCreateView inflates fragment_fault_code2_clearance
 * when the parent returns no view. onViewCreated fires the notifier, so onViewChanged assigns
 * eight view fields and attaches click listeners to the sure and resetTxt views. It then calls
 * initView, and onDestroyView clears the fields.
 */
package com.jq.mz.fragments.faultCodeClear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.FaultCodeClearMenuView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FaultCode2ClearanceFragment_ extends FaultCode2ClearanceFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Installed as the current notifier only inside onCreate, so init_ registers on it. Firing it
     * from onViewCreated runs onViewChanged once per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set by onCreateView and cleared in onDestroyView; internalFindViewById returns null while it
     * is null.
     */
    private View contentView_;
    /**
     * Beans keyed by class through putBean; getBean gives null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public FaultCode2ClearanceFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previously current notifier is kept and restored at the end, so registrations
        // outside this onCreate do not land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers while onViewChangedNotifier_ is current, which is why it runs before
        // super.onCreate and the restore.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view class shows up as ClassCastException where the caller
        // assigns the result.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the parent's onCreateView returns null; attachToRoot is
        // false, so container does not receive the view here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_fault_code2_clearance, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled after super so no reference to the destroyed hierarchy remains;
        // onViewChanged assigns them again for the next view.
        contentView_ = null;
        mNavbar = null;
        mTabLayoutStatic = null;
        mAutoLoadRecycler = null;
        menuView = null;
        flSelect = null;
        llSelectSizeWithoutTwoCategories = null;
        stubEmpty = null;
        recycleSize4 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, when contentView_ exists for the lookups in
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_, and an id missing from the layout leaves its field
        // null.
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mTabLayoutStatic = ((SlidingTabLayout) hasViews.internalFindViewById(R.id.mTabLayoutStatic));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        // The field name differs from the layout id: menuView is bound to R.id.mMenuView.
        menuView = ((FaultCodeClearMenuView) hasViews.internalFindViewById(R.id.mMenuView));
        flSelect = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_select));
        llSelectSizeWithoutTwoCategories = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_selectSizeWithoutTwoCategories));
        // The ViewStub for emptyView is stored as stubEmpty.
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyView));
        recycleSize4 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycleSize_4));
        {
            // The click handler is attached only when the view exists; without the null check, a
            // layout lacking this id would throw here.
            View view_sure = hasViews.internalFindViewById(R.id.sure);
            if (view_sure != null) {
                view_sure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Both sure and resetTxt call the same clickListener, which must tell them
                        // apart by the view passed in.
                        FaultCode2ClearanceFragment_.this.clickListener(view);
                    }
                }
                );
            }
        }
        {
            View view_resetTxt = hasViews.internalFindViewById(R.id.resetTxt);
            if (view_resetTxt != null) {
                view_resetTxt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FaultCode2ClearanceFragment_.this.clickListener(view);
                    }
                }
                );
            }
        }
        // Called after all fields are set and both click listeners are attached.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FaultCode2ClearanceFragment>
    {

        @Override
        public FaultCode2ClearanceFragment build() {
            FaultCode2ClearanceFragment_ fragment_ = new FaultCode2ClearanceFragment_();
            // The builder's args bundle becomes the new instance's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
