/*
 * Subclass of AddGoodsSearchFragment that the AndroidAnnotations runtime uses to bind views and
 * start the fragment. onCreate registers this instance with a notifier and onCreateView inflates
 * the layout. onViewCreated then fires the notifier, and onViewChanged looks up the four views and
 * calls afterView. onDestroyView clears those view references, and FragmentBuilder_ builds the
 * instance with its arguments.
 */
package com.jq.mz.activities.living.findDynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBarAddGoods;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddGoodsSearchFragment_ extends AddGoodsSearchFragment implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This notifier is swapped in during onCreate so that init_ registers this fragment on it
     * instead of on any notifier already active.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object>beans_ = (new HashMap<>());
    private View contentView_;

    public AddGoodsSearchFragment_()
    {
    }

    /**
     * The previous notifier is restored after super.onCreate, so registrations made by other
     * objects are not redirected here.
     */
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, when there is no content view to
     * search.
     */
    public  <T extends View> T internalFindViewById(int id)
    {
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return (T) contentView_.findViewById(id);
        }
    }

    /**
     * The annotated layout is inflated only when the superclass returns no view.
     */
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
        {
            contentView_ = layoutinflater.inflate(R.layout.activity_add_goods_search, viewgroup, false);
        }
        return contentView_;
    }

    /**
     * The references are cleared so that nothing holds the destroyed view tree. Any later use of
     * these fields needs the view to be created and bound again.
     */
    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        navBarAddGoods = null;
        relaHistory = null;
        stubEmpty = null;
        mMenuRecycleView = null;
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Instances should come from this builder, because only AddGoodsSearchFragment_ binds views
     * and calls afterView.
     */
    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Beans are stored in a map keyed by class, and one for a class that was never stored returns
     * null.
     */
    public <T> T getBean(Class<T> class1)
    {
        return (T) beans_.get(class1);
    }

    public  <T> void putBean(Class<T> class1, T obj)
    {
        beans_.put(class1, obj);
    }

    /**
     * Each view is found by id in the content view and assigned to its field before afterView
     * runs, since initView uses those fields directly.
     */
    public void onViewChanged(HasViews hasviews)
    {
        navBarAddGoods = (NavBarAddGoods)hasviews.internalFindViewById(R.id.navBar);
        relaHistory = (RelativeLayout)hasviews.internalFindViewById(R.id.relaHistory);
        stubEmpty = (ViewStub)hasviews.internalFindViewById(R.id.viewStub);
        mMenuRecycleView =(SwipeMenuRecyclerView)hasviews.internalFindViewById(R.id.mRecycleView);
        afterView();
    }


    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AddGoodsSearchFragment>
    {
        /**
         * Hands the builder's argument Bundle to the new fragment.
         */
        public AddGoodsSearchFragment build()
        {
            AddGoodsSearchFragment_ fragment_ = new AddGoodsSearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
