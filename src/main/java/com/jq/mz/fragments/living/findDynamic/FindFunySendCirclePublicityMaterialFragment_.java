/*
 * Binds the layout and views for FindFunySendCirclePublicityMaterialFragment and runs its initView
 * once the view exists. onCreate registers this object with its own OnViewChangedNotifier, and
 * onCreateView inflates fragment_find_funy_notice when the superclass returns no view.
 * onViewCreated then fires the notifier, whose callback looks up recycleView and runs initView.
 * onDestroyView clears the stored view and recycleView, and the nested builder creates instances
 * with arguments.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFunySendCirclePublicityMaterialFragment_ extends FindFunySendCirclePublicityMaterialFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in around init_, so registerOnViewChangedListener
        // attaches this object to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass returns no view, the annotated layout is inflated without attaching it
        // to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_find_funy_notice, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing recycleView lets the superclass's network callbacks see the destroyed view and
        // return early.
        recycleView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this object, which binds recycleView and then runs initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FindFunySendCirclePublicityMaterialFragment_.FragmentBuilder_ builder() {
        return new FindFunySendCirclePublicityMaterialFragment_.FragmentBuilder_();
    }

    @Override
    public <T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recycleView = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.recycleView));
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FindFunySendCirclePublicityMaterialFragment_.FragmentBuilder_ , FindFunySendCirclePublicityMaterialFragment>
    {


        @Override
        public FindFunySendCirclePublicityMaterialFragment build() {
            FindFunySendCirclePublicityMaterialFragment_ fragment_ = new FindFunySendCirclePublicityMaterialFragment_();
            // args set through the builder become the fragment arguments that initView reads for
            // "isLoadData".
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
