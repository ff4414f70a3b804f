/*
 * Extends MechatProductFragment with AndroidAnnotations view wiring for the
 * fragment_simple_recyclerview layout. onCreate registers this object with its own
 * OnViewChangedNotifier while that notifier is the library's current one, then restores the
 * previous notifier. onViewCreated fires that notifier, which binds mRecyclerView and viewstub_top
 * and then runs afterView. onDestroyView clears these references, and FragmentBuilder_ creates
 * instances that carry an argument bundle.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatProductFragment_ extends MechatProductFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root view for every id lookup; it is null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MechatProductFragment_() {
        super();
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated only when the parent supplies no view, without attaching it to
        // the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_simple_recyclerview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulled so the old hierarchy can be released; the next onViewChanged binds fresh views,
        // and afterView then inflates the new stub on demand.
        mRecyclerView = null;
        viewstub_top = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields must be bound before afterView, because its setup uses mRecyclerView right
        // away.
        mRecyclerView = hasViews.internalFindViewById(R.id.mRecyclerView);
        viewstub_top = hasViews.internalFindViewById(R.id.viewstub_top);
        afterView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MechatProductFragment> {

        @Override
        public MechatProductFragment build() {
            // Builds this subclass so that binding runs, passing the builder's arguments; the
            // first product fetch reads mchtId from them.
            MechatProductFragment_ fragment_ = new MechatProductFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
