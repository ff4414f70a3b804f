/*
 * Subclass of LiveCreateAnchorInfoFragment that inflates the form layout, looks up the six
 * annotated views by id, and then calls creatView. During onCreate it installs its own
 * OnViewChangedNotifier so that init_ can register this fragment as a listener, and then it
 * restores the previous notifier. onViewCreated later fires that notifier, and onViewChanged does
 * the binding. A nested builder attaches an argument bundle, and onDestroyView clears every view
 * reference.
 */
package com.jq.mz.fragments.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.EaseCommonTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveCreateAnchorInfoFragment_
    extends LiveCreateAnchorInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment as its only listener and is fired each time the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener goes to whichever notifier is installed at that moment, so
        // this notifier must be in place while init_ runs, and the caller's notifier is put back
        // afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so a lookup returns
        // null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the base class returns no view. attachToRoot is false
        // because the returned view is attached by the fragment host.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.live_activity_create_anchor_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the view exists, so onViewChanged finds every id before creatView uses
        // the fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references drops the old view tree while the fragment object may live on. A
        // new view rebinds them through onViewChanged.
        contentView_ = null;
        commonTitleBar = null;
        etName = null;
        tvCommit = null;
        etDescription1 = null;
        etDescription2 = null;
        etDescription3 = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Beans are keyed by class, and a class that was never put returns null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commonTitleBar = ((EaseCommonTitleBar) hasViews.internalFindViewById(R.id.mTitleBar));
        etName = ((EditText) hasViews.internalFindViewById(R.id.et_name));
        tvCommit = ((TextView) hasViews.internalFindViewById(R.id.tv_commit));
        etDescription1 = ((EditText) hasViews.internalFindViewById(R.id.et_description1));
        etDescription2 = ((EditText) hasViews.internalFindViewById(R.id.et_description2));
        etDescription3 = ((EditText) hasViews.internalFindViewById(R.id.et_description3));
        // creatView runs last, after every field it and commit use has been bound. Because it runs
        // on each view creation, the listeners are set again on the new views.
        creatView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LiveCreateAnchorInfoFragment>
    {


        @Override
        public LiveCreateAnchorInfoFragment build() {
            LiveCreateAnchorInfoFragment_ fragment_ = new LiveCreateAnchorInfoFragment_();
            // args is the builder's bundle, and creatView reads "liveSceneId" from it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
