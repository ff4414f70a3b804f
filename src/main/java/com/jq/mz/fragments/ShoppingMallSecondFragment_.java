/*
 * Wires ShoppingMallSecondFragment to fragment_shoppingmall_new: it binds the nav bar, the menu
 * list, the auto-loading content list and two ViewStubs, and then runs afterView. onCreate
 * registers the fragment on its own OnViewChangedNotifier, and onViewCreated fires it.
 * onViewChanged then takes each view from the root stored in onCreateView. onDestroyView drops the
 * root and all five bound fields, and builder() creates instances with their arguments attached.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBarShppingNewMall;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingMallSecondFragment_ extends ShoppingMallSecondFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs BeanHolder with one bean per class. A second putBean for the same class overwrites the
     * first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public ShoppingMallSecondFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast to whatever view type the caller expects, so the casts in
        // onViewChanged rely on each layout id pointing to a view of that type.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView gets the first chance to supply the root. Only a null result
        // leads to inflating fragment_shoppingmall_new, without attaching it to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_shoppingmall_new, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mNavbarShoppingMall = null;
        menuRecyclerView = null;
        contnetRecyclerView = null;
        stubEmpty = null;
        // Both stubs are nulled along with the rest, so between onDestroyView and the next binding
        // the parent class finds them null.
        viewStubContent = null;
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
        mNavbarShoppingMall = ((NavBarShppingNewMall) hasViews.internalFindViewById(R.id.mNavbarShoppingMall));
        menuRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.menuRecyclerView));
        contnetRecyclerView = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.contnetRecyclerView));
        // stubEmpty is bound to the id viewStub, and viewStubContent to viewStubContent. Both are
        // looked up while the stubs are still in the layout, before afterView runs.
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.viewStub));
        viewStubContent = ((ViewStub) hasViews.internalFindViewById(R.id.viewStubContent));
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ShoppingMallSecondFragment>
    {

        @Override
        public ShoppingMallSecondFragment build() {
            ShoppingMallSecondFragment_ fragment_ = new ShoppingMallSecondFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
