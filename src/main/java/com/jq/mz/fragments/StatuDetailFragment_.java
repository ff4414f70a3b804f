/*
 * Adds view lookup and view binding on top of StatuDetailFragment, using AndroidAnnotations
 * notifier classes. onCreate makes its own OnViewChangedNotifier current while init_ registers
 * this fragment, then restores the previous one. onCreateView keeps the parent's view or inflates
 * fragment_statu_detail into contentView_, which internalFindViewById searches. After
 * onViewCreated, onViewChanged binds the nav bar and the list, attaches the customer service
 * click, and then runs initView. The builder hands over the arguments that onAttach reads.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatuDetailFragment_
    extends StatuDetailFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first makes init_ register with this fragment's own notifier, and restoring
        // afterwards leaves the shared current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, which is before onCreateView and after
        // onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // A null from the parent means it supplied no view, so this layout is inflated without
            // attaching it to container.
            contentView_ = inflater.inflate(R.layout.fragment_statu_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references keeps the destroyed view tree from being held, and it is also
        // why the load callback checks mNavbar for null.
        this.contentView_ = null;
        this.mNavbar = null;
        this.mRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StatuDetailFragment_.FragmentBuilder_ builder() {
        return new StatuDetailFragment_.FragmentBuilder_();
    }

    @Override
    public <T > T getBean(Class<T> beanClass) {
        // Beans are keyed by class, so an unknown class gives null and a repeated put replaces the
        // earlier bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mNavbar = ((NavBar) hasViews.internalFindViewById(R.id.mNavbar));
        this.mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        View view_tvCustomerServer = hasViews.internalFindViewById(R.id.tvCustomerServer);
        // If the layout has no tvCustomerServer view, no click handler is set and customerServer
        // is never reached.
        if (view_tvCustomerServer!= null) {
            view_tvCustomerServer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StatuDetailFragment_.this.customerServer();
                }

            }
            );
        }
        // initView runs last because it uses mNavbar and mRecyclerView, which must be assigned by
        // this point.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StatuDetailFragment_.FragmentBuilder_, StatuDetailFragment>
    {


        @Override
        public StatuDetailFragment build() {
            StatuDetailFragment_ fragment_ = new StatuDetailFragment_();
            // The builder's args become the fragment arguments, and onAttach reads actionbarTitle
            // and erviceOrderId from them.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
