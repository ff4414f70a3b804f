/*
 * Subclass that binds LogisticsFragment's annotated views and copy click. In onCreate it registers
 * itself with its own notifier, and onCreateView inflates the layout when the parent returns none.
 * onViewCreated fires onViewChanged, which looks up every view by id, wires the copy button and
 * then calls initView. onDestroyView drops every view reference, and the nested builder creates
 * instances with arguments attached.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.views.widget.NavBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LogisticsFragment_
    extends LogisticsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Class-keyed store behind getBean and putBean. getBean returns null for a class never put.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one so that init_ registers the
        // listener on it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is unset
        // then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only when the superclass returns no view. Passing false leaves
        // attaching the view to the fragment framework.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_ogistics, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding the destroyed view hierarchy. A later
        // onViewCreated binds fresh views again.
        contentView_ = null;
        mNavbar = null;
        mRecyclerView = null;
        mSkuRecyclerView = null;
        txtCompanyName = null;
        txtexpressNo = null;
        imgLogo = null;
        tvProductName = null;
        tvSku = null;
        tvNum = null;
        mEmptyViewhold = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, the listener registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the inflated layout.
        mNavbar = ((NavBar) hasViews.internalFindViewById(R.id.mNavbar));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        mSkuRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mSkuRecyclerView));
        txtCompanyName = ((TextView) hasViews.internalFindViewById(R.id.textView141));
        txtexpressNo = ((TextView) hasViews.internalFindViewById(R.id.textView143));
        imgLogo = ((ImageView) hasViews.internalFindViewById(R.id.imageView36));
        tvProductName = ((TextView) hasViews.internalFindViewById(R.id.tv_product_name));
        tvSku = ((TextView) hasViews.internalFindViewById(R.id.tv_sku));
        tvNum = ((TextView) hasViews.internalFindViewById(R.id.tv_num));
        mEmptyViewhold = ((EmptyViewHold) hasViews.internalFindViewById(R.id.mEmptyViewhold));
        View view_btnCopy = hasViews.internalFindViewById(R.id.btnCopy);
        // The copy click is wired only when btnCopy exists in the layout.
        if (view_btnCopy!= null) {
            view_btnCopy.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LogisticsFragment_.this.onClickCopy();
                }

            }
            );
        }
        // Runs last, after every field above is bound, because initView dereferences them.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LogisticsFragment_.FragmentBuilder_, LogisticsFragment>
    {


        @Override
        public LogisticsFragment build() {
            LogisticsFragment_ fragment_ = new LogisticsFragment_();
            // args is filled through the FragmentBuilder base, and LogisticsFragment.onAttach
            // reads from it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
