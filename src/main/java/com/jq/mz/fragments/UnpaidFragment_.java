/*
 * Binds the views of UnpaidFragment through the AndroidAnnotations notifier. onCreate registers
 * this object on its own notifier, and onCreateView inflates fragment_after_sales when the parent
 * class returns no view. onViewCreated then fires the notifier, so onViewChanged looks up each
 * widget by id and calls init(). onDestroyView clears every view reference, so those fields are
 * only usable between onViewCreated and onDestroyView. builder() creates instances and attaches
 * the argument bundle.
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

public final class UnpaidFragment_
    extends UnpaidFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view used by internalFindViewById; it is null before onCreateView and after
     * onDestroyView, and lookups return null then.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier only while init_ and
        // super.onCreate run, so the registration in init_ lands on onViewChangedNotifier_. The
        // previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Gives null when there is no root view. The cast is unchecked, so a wrong widget type
        // only fails where the caller stores the result.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; the layout is inflated only when it returns null,
        // with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_after_sales, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields releases the destroyed view hierarchy; they are bound again on the
        // next onViewCreated.
        contentView_ = null;
        mPullRecyclerView = null;
        mNavbar = null;
        llEmpty = null;
        tvRefBtn = null;
        imgEmpty = null;
        pullRecyclerView = null;
        txtUnpay = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the base setup finishes before the widgets are bound
        // and init() runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static UnpaidFragment_.FragmentBuilder_ builder() {
        return new UnpaidFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Holds one bean per class: it returns null for a class never stored, and putBean replaces
        // any earlier entry.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        mPullRecyclerView = ((PullRecyclerView) hasViews.internalFindViewById(R.id.pull_recycler_view));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        llEmpty = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        tvRefBtn = ((TextView) hasViews.internalFindViewById(R.id.tv_ref_btn));
        imgEmpty = ((ImageView) hasViews.internalFindViewById(R.id.imageView50));
        txtUnpay = ((TextView) hasViews.internalFindViewById(R.id.textView191));
        // Both fields refer to the same list view. init() runs last, so it sees every field
        // already bound.
        pullRecyclerView = mPullRecyclerView;
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<UnpaidFragment_.FragmentBuilder_, UnpaidFragment>
    {


        @Override
        public UnpaidFragment build() {
            UnpaidFragment_ fragment_ = new UnpaidFragment_();
            // args holds whatever the FragmentBuilder setters collected before build().
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
