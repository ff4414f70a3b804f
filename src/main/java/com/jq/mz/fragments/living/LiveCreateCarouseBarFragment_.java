/*
 * Subclass of LiveCreateCarouseBarFragment that inflates the carousel-bar layout, looks up the
 * four annotated views by id, and then calls creatView. In onCreate it briefly installs its own
 * OnViewChangedNotifier so that init_ registers this fragment with it, and then restores the
 * previous one. onViewCreated fires the notifier, and onViewChanged binds the views. A builder
 * sets the argument bundle, and onDestroyView drops the view references.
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

public final class LiveCreateCarouseBarFragment_
    extends LiveCreateCarouseBarFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Its listener is this fragment, and it fires once per view creation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to the notifier installed at that moment, so this one is swapped in
        // around init_ and the caller's notifier is restored right after.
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
        // Returns null while no root view exists, meaning before inflation or after the view is
        // destroyed.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the carousel layout only if the base class supplies no view. attachToRoot is
        // false because the host attaches the returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.live_activity_create_carouse_bar, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the view exists, so every id lookup in onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the old view tree. The next view creation rebinds the fields.
        contentView_ = null;
        commonTitleBar = null;
        etName = null;
        tvCommit = null;
        etDescription1 = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Lookup is by exact class key, and a class that was never stored gives null.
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
        // Called after all four fields are set, since creatView and the click handler use them. It
        // repeats on each new view.
        creatView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LiveCreateCarouseBarFragment>
    {


        @Override
        public LiveCreateCarouseBarFragment build() {
            LiveCreateCarouseBarFragment_ fragment_ = new LiveCreateCarouseBarFragment_();
            // Attaches the builder's bundle, which creatView reads "liveSceneId" from.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
