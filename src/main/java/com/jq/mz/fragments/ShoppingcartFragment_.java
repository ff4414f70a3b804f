/*
 * Subclass of ShoppingcartFragment that binds its views in a fixed order. onCreate registers this
 * fragment as a listener on its own notifier. onCreateView inflates fragment_shoppingcart when the
 * parent supplies no view. onViewCreated then fires the notifier, so onViewChanged looks up each
 * view field and finally calls afterView. onDestroyView clears every field again, and builder()
 * creates an instance with arguments set.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.views.ShoppingCartPayBottomView;
import com.jq.mz.views.autorefresh.APtrClassicFramelayout;
import com.jq.mz.views.widget.MySwipeMenuRecyclerView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ShopcartBottomCouponView;
import com.jq.mz.views.widget.ShoppingBottomSvipView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingcartFragment_ extends ShoppingcartFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment and installed as the current notifier during onCreate, so init_
     * registers this fragment on it; onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView. It is null before that call and after onDestroyView, so
     * internalFindViewById returns null outside that span.
     */
    private View contentView_;
    /**
     * Beans keyed by class, filled through putBean; getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public ShoppingcartFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, and it is restored at the end.
        // The swap therefore lasts only through init_ and the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while onViewChangedNotifier_ is current, which is why it comes before
        // super.onCreate and before the restore; otherwise this listener would be registered on
        // another notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type, so a view of another class fails with
        // ClassCastException at the caller's assignment.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply the view. The layout is inflated only when it
        // returns null, with attachToRoot false so the returned view is not yet added to
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_shoppingcart, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the fragment keeps no reference to the destroyed hierarchy; the
        // next onViewChanged assigns these fields again.
        contentView_ = null;
        mPtrFrame = null;
        mNavbar = null;
        mPayBottomView = null;
        mShopcartBottomCouponView = null;
        mShoppingBottomSvipView = null;
        mRecycleView = null;
        relatbottom = null;
        viewStub = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the parent's onViewCreated, when contentView_ is set and
        // the lookups can find views.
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
        // Each lookup searches contentView_, so an id absent from the layout leaves its field null
        // rather than failing here.
        mPtrFrame = ((APtrClassicFramelayout) hasViews.internalFindViewById(R.id.rotate_header_list_view_frame));
        mNavbar = ((NavBar2) hasViews.internalFindViewById(R.id.mNavbar));
        mPayBottomView = ((ShoppingCartPayBottomView) hasViews.internalFindViewById(R.id.mPayBottomView));
        mShopcartBottomCouponView = ((ShopcartBottomCouponView) hasViews.internalFindViewById(R.id.mShopcartBottomCouponView));
        mShoppingBottomSvipView = ((ShoppingBottomSvipView) hasViews.internalFindViewById(R.id.mShoppingBottomSvipView));
        mRecycleView = ((MySwipeMenuRecyclerView) hasViews.internalFindViewById(R.id.mRecycleView));
        relatbottom = ((LinearLayout) hasViews.internalFindViewById(R.id.rl_bottom));
        viewStub = ((ViewStub) hasViews.internalFindViewById(R.id.viewStub));
        // Called last, so afterView sees all eight view fields already assigned.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ShoppingcartFragment>
    {

        @Override
        public ShoppingcartFragment build() {
            // The builder's collected args bundle becomes this instance's arguments.
            ShoppingcartFragment_ fragment_ = new ShoppingcartFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
