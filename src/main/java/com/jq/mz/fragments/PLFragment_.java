/*
 * Subclass of PLFragment that binds its six views by id and runs afterView once they exist.
 * onCreate registers the fragment with its own OnViewChangedNotifier, onCreateView inflates
 * fragment_refresh when PLFragment returns no view, and onViewCreated fires the notifier so
 * onViewChanged fills the fields and then calls afterView. onDestroyView drops the content view
 * and all six references, and the next view of the same instance is bound and set up again.
 * Instances come from builder(), which carries its arguments over.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBar2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PLFragment_ extends PLFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public PLFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned old notifier is kept so it can be restored once init_ has registered this
        // fragment with onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no current content view, before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Only when the parent class returns no view; attachToRoot is false since the fragment
            // manager adds the view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_refresh, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the fields keeps the destroyed view tree from being held while the fragment
        // lives on, for example on a back stack.
        mNavbar = null;
        mAutoLoadRecycler = null;
        frameLayout = null;
        imgEmpty = null;
        txtEmpty = null;
        txtGoshopping = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.frameLayout));
        // Field and id names differ here: imgEmpty takes imageView50 and txtEmpty takes
        // textView191.
        imgEmpty = ((ImageView) hasViews.internalFindViewById(R.id.imageView50));
        txtEmpty = ((TextView) hasViews.internalFindViewById(R.id.textView191));
        txtGoshopping = ((TextView) hasViews.internalFindViewById(R.id.txtGoshopping));
        // Last, so afterView sees every field set.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PLFragment>
    {

        @Override
        public PLFragment build() {
            PLFragment_ fragment_ = new PLFragment_();
            // The arguments collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
