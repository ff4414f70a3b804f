/*
 * Wires ShopMallListFragment to fragment_shopmall_list. It binds the shopping-mall nav bar, the
 * menu view, the auto-loading list, the go-to-top button and the empty-state ViewStub. It then
 * connects the button's click to setGototop and finally calls AfterViews. onCreate registers the
 * fragment on its own notifier, and onViewCreated fires that notifier so that onViewChanged can
 * look up the views in the root kept by onCreateView. onDestroyView clears the root and every
 * bound field.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.jq.mz.R;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.widget.NavBarShppingMall;
import com.jq.mz.views.widget.ShopMallMenuView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMallListFragment_ extends ShopMallListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public ShopMallListFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // previousNotifier is restored after super.onCreate, so any registration made elsewhere
        // afterwards goes to whatever notifier was current before.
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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_shopmall_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mNavbarShoppingMall = null;
        mShopMenuView = null;
        mAutoLoadRecycler = null;
        gototop = null;
        // The stub reference is cleared like the other views. The next onViewChanged looks the
        // stub up again in the new root.
        stubEmpty = null;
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
        mNavbarShoppingMall = ((NavBarShppingMall) hasViews.internalFindViewById(R.id.mNavbarShoppingMall));
        mShopMenuView = ((ShopMallMenuView) hasViews.internalFindViewById(R.id.mShopMenuView));
        mAutoLoadRecycler = ((AutoLoadMoreRecyclerView) hasViews.internalFindViewById(R.id.mAutoLoadRecycler));
        gototop = ((RelativeLayout) hasViews.internalFindViewById(R.id.gototop));
        // Once a ViewStub is inflated it removes itself from the hierarchy, so a later lookup of
        // this id would not find it. This field keeps the handle obtained at binding time.
        stubEmpty = ((ViewStub) hasViews.internalFindViewById(R.id.emptyViewStub));
        {
            // gototop is looked up a second time for the listener, and both lookups return the
            // same view. The listener is skipped when the id is absent.
            View view_gototop = hasViews.internalFindViewById(R.id.gototop);
            if (view_gototop != null) {
                view_gototop.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ShopMallListFragment_.this.setGototop();
                    }
                }
                );
            }
        }
        // AfterViews runs only after all fields and the go-to-top listener are in place.
        AfterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ShopMallListFragment>
    {

        @Override
        public ShopMallListFragment build() {
            ShopMallListFragment_ fragment_ = new ShopMallListFragment_();
            fragment_.setArguments(args);
            // The instance is created as the subclass so that its lifecycle overrides run, but it
            // is returned typed as ShopMallListFragment.
            return fragment_;
        }
    }
}
