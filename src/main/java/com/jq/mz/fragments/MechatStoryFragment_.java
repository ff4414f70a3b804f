/*
 * An AndroidAnnotations subclass of MechatStoryFragment that inflates
 * fragment_simple_recyclerview, binds mRecyclerView and viewstub_top when the view is created,
 * then calls afterView. The notifier swap in onCreate makes init_ register this fragment with its
 * own notifier, which onViewCreated then fires. onDestroyView drops the view references, and
 * FragmentBuilder_ builds instances that carry an argument Bundle.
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

public final class MechatStoryFragment_
    extends MechatStoryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the previous notifier after super.onCreate keeps registrations made elsewhere
        // from attaching to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class view when one is returned, otherwise the @EFragment layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_simple_recyclerview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views along with the old hierarchy; onViewChanged rebinds them on the
        // next view creation.
        contentView_ = null;
        mRecyclerView = null;
        viewstub_top = null;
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
    public<T > T getBean(Class<T> beanInterface) {
        return ((T)beans_.get(beanInterface));
    }

    @Override
    public<T > void putBean(Class<T> beanInterface, T bean) {
        beans_.put(beanInterface, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        viewstub_top = ((ViewStub) hasViews.internalFindViewById(R.id.viewstub_top));
        // afterView runs on every view creation, so each new view gets a fresh presenter, adapter
        // and scroll listener.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MechatStoryFragment>
    {


        @Override
        public MechatStoryFragment build() {
            MechatStoryFragment_ fragment_ = new MechatStoryFragment_();
            // args holds the Bundle filled through the builder; afterView reads "mchtId" from it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
