/*
 * An AndroidAnnotations subclass of MechatSearchFragment that inflates fragment_mechat_search,
 * binds the annotated views, wires the relaAllProduct click and then calls afterView. onCreate
 * installs this instance's own notifier so that init_ registers on it, and onViewCreated fires
 * that notifier, which runs the binding in onViewChanged. onDestroyView drops the view references,
 * and FragmentBuilder_ creates instances that carry an argument Bundle.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.views.widget.NavBarShppingMall;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatSearchFragment_
    extends MechatSearchFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate and the previous one is
        // then restored, so this fragment's registration lands on onViewChangedNotifier_ alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup in those windows
        // binds null fields.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the @EFragment layout when the base class supplies no view; attachToRoot is
        // false because the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mechat_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view hierarchy be released while the fragment object
        // lives on; they are rebound on the next onViewCreated.
        contentView_ = null;
        mNavbarShoppingMall = null;
        mRecyclerView = null;
        mEmptyViewhold = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged below, so views are bound and afterView runs each time a view is
        // created.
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
        mNavbarShoppingMall = ((NavBarShppingMall) hasViews.internalFindViewById(R.id.mNavbarShoppingMall));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        mEmptyViewhold = ((EmptyViewHold) hasViews.internalFindViewById(R.id.mEmptyViewhold));
        {
            View view = hasViews.internalFindViewById(R.id.relaAllProduct);
            // If the layout has no relaAllProduct, no click handler is attached and clickLictener
            // is never reached.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MechatSearchFragment_.this.clickLictener(view);
                    }

                });
            }
        }
        // Runs last so that afterView sees the fields already bound.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MechatSearchFragment>
    {


        @Override
        public MechatSearchFragment build() {
            MechatSearchFragment_ fragment_ = new MechatSearchFragment_();
            // args is the Bundle filled through FragmentBuilder; afterView reads its keys through
            // getArguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
