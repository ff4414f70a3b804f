/*
 * AndroidAnnotations subclass that inflates the layout, binds the @ViewById fields and the
 * iv_tab_more click, then runs afterView. During onCreate it installs its own notifier so that
 * init_ registers this fragment as a listener. onViewCreated then fires onViewChanged, which looks
 * up each view inside contentView_. onDestroyView clears the content view and the bound fields, so
 * a later view gets freshly bound ones. Instances are built through builder().
 */
package com.jq.mz.fragments.hotSellingList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotSellingListParentFragment_
    extends HotSellingListParentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while init_ runs, so the registration
        // lands on onViewChangedNotifier_; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, so any binding done then leaves
        // the fields null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the annotated layout itself when the superclass returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_hot_selling_list_parent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed view hierarchy; onViewChanged binds them again for
        // the next view.
        contentView_ = null;
        mNavbar = null;
        mSlidingTabLayout = null;
        mViewpager = null;
        emptyViewStub = null;
        rlTopTip = null;
        tv_subTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HotSellingListParentFragment_.FragmentBuilder_ builder() {
        return new HotSellingListParentFragment_.FragmentBuilder_();
    }

    /**
     * Unchecked cast of the stored bean. An unregistered class returns null.
     */
    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mNavbar = hasViews.internalFindViewById(R.id.mNavbar);
        mSlidingTabLayout = hasViews.internalFindViewById(R.id.mSlidingTabLayout);
        mViewpager = hasViews.internalFindViewById(R.id.mViewpager);
        emptyViewStub = hasViews.internalFindViewById(R.id.emptyView);
        rlTopTip = hasViews.internalFindViewById(R.id.rl_top_tip);
        tv_subTitle = hasViews.internalFindViewById(R.id.tv_subTitle);
        {
            // This is the on-screen iv_tab_more. The view with the same id inside the popup layout
            // is a separate view with its own dismiss listener.
            View view = hasViews.internalFindViewById(R.id.iv_tab_more);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        HotSellingListParentFragment_.this.clickListener();
                    }

                });
            }
        }
        // Runs last, because initView, initEvent and initData use the fields bound just above.
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HotSellingListParentFragment_.FragmentBuilder_, HotSellingListParentFragment>
    {


        @Override
        public HotSellingListParentFragment build() {
            HotSellingListParentFragment_ fragment_ = new HotSellingListParentFragment_();
            // Whatever arguments were collected on the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
