/*
 * Shows a tabbed pager with one list page per category returned by UserManager.getFourCategories.
 * afterView runs initView, initEvent and initData in that order. They set the title, start a
 * one-second refresh loop, hook the back button and request the categories. A non-empty response
 * fills tabList, and initTabLayout builds one SingleExplosionListFragment per category, hands them
 * to the pager through ComFragmentAdapter and labels each tab with its category name. An empty or
 * failed response shows an empty view instead, and its refresh button (visible only after a
 * failure) repeats the request.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.HuaweiReceiveActivity;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.OppoReceiveActivity;
import com.jq.mz.activities.SingleExplosionNewActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.network.models.responses.CatalogResponse;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_single_explosion_new)
public class SingleExplosionNewFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;

    @ViewById(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    /**
     * Stays null until the first non-empty category response, so the refresh runnable checks it
     * before touching any page.
     */
    private ComFragmentAdapter comFragmentAdapter;

    /**
     * tabList and fragmentList line up by index: fragment i is built from category i, and tab i is
     * labelled with tabList.get(i).getName().
     */
    private List<CatalogResponse> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    @ViewById(R.id.viewStub)
    ViewStub stubEmpty;
    /**
     * emptyView and txtGohome are both null until the stub is first inflated in showEmptyView, and
     * are set together there.
     */
    View emptyView;
    TextView txtGohome;

    @AfterViews
    void afterView() {
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mNavbar.setMiddleTitle(getResources().getString(R.string.app_dpbk));
        // Initial value only; initTabLayout raises the limit to the number of pages once they
        // exist.
        mViewPager.setOffscreenPageLimit(4);

        // Pending posts are removed before scheduling, so the view setup can never start a second
        // one-second chain; the first run comes 1000 ms later.
        if(handler!=null){
            handler.removeCallbacks(runnable);
        }
        handler.postDelayed(runnable, 1000);

    }

    Handler handler = new Handler();
    // Refreshes the current page's list every second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int currentIndex = mViewPager.getCurrentItem();
            // Before the categories arrive there are no pages, so the runnable only reschedules
            // itself and keeps polling every second.
            if(comFragmentAdapter==null){
                handler.postDelayed(this, 1000);
                return;
            }
            // The cast holds because initTabLayout only adds SingleExplosionListFragment instances
            // to the adapter's list.
            SingleExplosionListFragment singleExplosionListFragment = (SingleExplosionListFragment) comFragmentAdapter.getItem(currentIndex);
            singleExplosionListFragment.refreshData();
            handler.postDelayed(this, 1000);
        }
    };

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finishActivity();
            }
        });
    }

    /**
     * When one of the four listed activities hosts this fragment directly, the whole activity is
     * closed; in any other host only the fragment is closed through finishFragment.
     */
    void finishActivity() {
        if (getActivity() instanceof JupshReceiveActivity || getActivity() instanceof HuaweiReceiveActivity || getActivity() instanceof OppoReceiveActivity || getActivity() instanceof SingleExplosionNewActivity) {
            getActivity().finish();
        } else {
            finishFragment();
        }
    }

    private void initData() {
        getcataLog();
    }

    /**
     * Called both at startup and from the empty view's refresh button; both callbacks hide the
     * progress dialog that the button shows.
     */
    void getcataLog() {
        UserManager.getFourCategories(new ResponseResultExtendListener<List<CatalogResponse>>() {
            @Override
            public void success(List<CatalogResponse> arrayData, String responseTime, String timestamp, String message) {
                hideProgress();
                // With a non-empty list the empty view is hidden and the tabs are built; an empty
                // list shows the empty view with the refresh button hidden.
                if (arrayData.size() > 0) {
                    hideEmptyView();
                    tabList.addAll(arrayData);
                    initTabLayout();
                }else{
                    showEmptyView(false);
                }
            }

            @Override
            public void fialed(String errorCode, String errorMesage) {
                hideProgress();
                showEmptyView(true);
            }

        });
    }

    private void initTabLayout() {
        for (int i = 0; i < tabList.size(); i++) {
            CatalogResponse CatalogResponse = tabList.get(i);
            SingleExplosionListFragment orderFragment = SingleExplosionListFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("adCatalog", CatalogResponse.getAdCatalog());
            bundle.putString("adCataId", CatalogResponse.getId());
            // Only the first page gets loadDataFirst true; every other page gets false.
            if (i == 0) {
                bundle.putBoolean("loadDataFirst", true);
            } else {
                bundle.putBoolean("loadDataFirst", false);
            }
            orderFragment.setArguments(bundle);
            fragmentList.add(orderFragment);
        }

        // The adapter and pager are wired only on the first call. The offscreen limit is set to
        // the page count, so with 5 categories all 5 pages stay alive.
        if (comFragmentAdapter == null) {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            mViewPager.setAdapter(comFragmentAdapter);
            mViewPager.setOffscreenPageLimit(fragmentList.size());
        }

        // setupWithViewPager creates the tabs from the pager's pages, so tab i can be given the
        // name of tabList entry i, for example 3 categories give 3 named tabs.
        mSlidingTabLayout.setupWithViewPager(mViewPager);
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(),30),Utils.dip2px(getActivity(),4));

        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(createTabView(tabList.get(i).getName()));
            }
        }

        mSlidingTabLayout.setRealTablayoutWidth();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the swipe, so position 1 with offset 0.5 draws it halfway
                // between tab 1 and tab 2.
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private View createTabView(String tabName) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.singleexploe_tab, null);
        TextView txt_title = view.findViewById(R.id.tvTabView);
        txt_title.setText(tabName);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the one-second chain; without this the runnable would keep posting and reach into
        // the pager after the fragment is gone.
        handler.removeCallbacks(runnable);
    }

    private void showEmptyView(boolean isNetWorkError) {
        // stubEmpty is null once the generated subclass has dropped its view references, and then
        // nothing is shown.
        if(stubEmpty==null){
            return;
        }
        // After the first inflation only the refresh button's visibility is updated and the cached
        // view is shown again.
        if (emptyView != null) {
            if(isNetWorkError){
                txtGohome.setVisibility(View.VISIBLE);
            }else{
                txtGohome.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // A ViewStub can be inflated only once, so the inflated view is cached in emptyView for
        // later calls.
        emptyView = stubEmpty.inflate();
        ImageView imgAll = emptyView.findViewById(R.id.imageView50);
        TextView textView = emptyView.findViewById(R.id.textView191);
        txtGohome = emptyView.findViewById(R.id.txtGoshopping);
        imgAll.setImageResource(R.drawable.bg_shopempty);
        textView.setText("暂无数据");
        if(isNetWorkError){
            txtGohome.setVisibility(View.VISIBLE);
        }else{
            txtGohome.setVisibility(View.GONE);
        }
        txtGohome.setText("点击刷新");
        // The retry shows a progress dialog and refetches the categories; success or failure then
        // hides the dialog.
        txtGohome.setOnClickListener(e-> {
            showProgress("正在加载...");
            getcataLog();
        });
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

}
