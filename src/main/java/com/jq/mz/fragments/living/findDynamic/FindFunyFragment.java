/*
 * Hosts a three-page feed screen: a fixed-mode tab strip bound to a view pager holding the notice,
 * recommend and send-circle child fragments, opening on index 1 (recommend). When a page is
 * selected, its child's initFirstData runs after a 500 ms delay. The exception is page 0 for a
 * user with an empty user id or member type "4": that user is sent to the login screen and the
 * strip is moved back to index 1. The fragment registers on EventBus in onCreate and unregisters
 * in onDestroy, and an EventBusNormal of type "0019" selects the first tab. The generated
 * FindFunyFragment_ binds the views and then calls initView.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.findDynamic.PublishDynamicActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_find_funy)
public class FindFunyFragment extends BaseFragment {

    @ViewById(R.id.mTabLayoutStatic)
    HomeTaobaokeSlidingTabLayout mSlidingTabLayout;

    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;

    /**
     * Tab titles in page order; getTabView reads them by tab index, so the order must match the
     * order in which fragmentList is filled.
     */
    List<String> listMenu = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private ComFragmentAdapter comFragmentAdapter;
    /**
     * Tab that initViewpager and gotoRecommend select; index 1 is the recommend page in
     * fragmentList, and the login bounce in onPageSelected sets it back to 1.
     */
    private int viewpagerSetCurrentItem = 1;//viewpager索引


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for goToNotice to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * 初始化View
     */
    @AfterViews
    public void initView() {
        // The pager and tabs are built before initEvent attaches the listeners, so the initial
        // selection of index 1 does not pass through onPageSelected. The recommend and send-circle
        // children load on their own because their isLoadData argument is true.
        initview();
        initEvent();
    }

    /**
     * 初始化ViewPager
     */
    public synchronized void initViewpager() {
        listMenu.add("关注");
        listMenu.add("推荐");
        listMenu.add("发圈");
        mViewpager.setNoScroll(true);

        FindFunyNoticeFragment findFunyNoticeFragment = FindFunyNoticeFragment_.builder().build();
        Bundle bundle5 = new Bundle();
        // The notice page gets false, so its own initView fetches nothing. It loads only when
        // selected (initFirstData) or through its EventBus handlers.
        bundle5.putBoolean("isLoadData", false);
        findFunyNoticeFragment.setArguments(bundle5);

        FindFunyRecommendFragment findFunyRecommendFragment = FindFunyRecommendFragment_.builder().build();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isLoadData", true);
        findFunyRecommendFragment.setArguments(bundle1);

        FindFunySendCircleFragment findFunySendCircleFragment = FindFunySendCircleFragment_.builder().build();
        Bundle bundle3 = new Bundle();
        bundle3.putBoolean("isLoadData", true);
        findFunySendCircleFragment.setArguments(bundle3);

        fragmentList.add(findFunyNoticeFragment);
        fragmentList.add(findFunyRecommendFragment);
        fragmentList.add(findFunySendCircleFragment);
        // A limit equal to the page count (3) keeps every child alive, so the instances held in
        // fragmentList stay the ones onPageSelected casts and calls.
        mViewpager.setOffscreenPageLimit(fragmentList.size());

        comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewpager.setAdapter(comFragmentAdapter);
        // setupWithViewPager makes one tab per adapter page. This gives three tabs whose indices
        // line up with listMenu for getTabView.
        mSlidingTabLayout.setupWithViewPager(mViewpager);
        mSlidingTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));

        // Each default tab view is replaced by the inflated title layout; getTabAt may return
        // null, so null tabs are skipped.
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // Selecting the tab moves the pager to index 1. redrawIndicator with offset 0 places the
        // indicator on that tab at once.
        mSlidingTabLayout.getTabAt(viewpagerSetCurrentItem).select();
        //重绘指示器
        mSlidingTabLayout.redrawIndicator(viewpagerSetCurrentItem, 0);
    }

    /**
     * 得到标签自定义布局
     *
     * @return View
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_find_fun, null);
        TextView tv_title = view.findViewById(R.id.homeTitle);
        tv_title.setText(listMenu.get(position));
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        View view = getView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Click({R.id.iv_publish_dynamic})
    public void clickmethod(View view) {
        switch (view.getId()) {
            case R.id.iv_publish_dynamic:
                // Login gate: an empty user id or member type "4" opens the login screen with
                // resultLogin=true; only other users reach the publish screen.
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PublishDynamicActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void initEvent() {
        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                mSlidingTabLayout.redrawIndicator(position, 0);
                // Page 0 without a usable login: the target is reset to 1, gotoRecommend runs 500
                // ms later, and login opens immediately, so the user returns to the recommend tab.
                if (position == 0 && (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType()))) {
                    viewpagerSetCurrentItem = 1;
                    mSlidingTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gotoRecommend();
                        }
                    }, 500);
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                } else {
                    // After 500 ms the child at this position is checked for each of the three
                    // known types, and initFirstData is called on the match. The bounds check
                    // skips positions outside fragmentList.
                    mSlidingTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (fragmentList != null) {
                                if (position >= 0 && fragmentList.size() > position) {
                                    if (fragmentList.get(position) instanceof FindFunyRecommendFragment) {
                                        ((FindFunyRecommendFragment) fragmentList.get(position)).initFirstData();
                                    } else if (fragmentList.get(position) instanceof FindFunyNoticeFragment) {
                                        ((FindFunyNoticeFragment) fragmentList.get(position)).initFirstData();
                                    } else if (fragmentList.get(position) instanceof FindFunySendCircleFragment) {
                                        ((FindFunySendCircleFragment) fragmentList.get(position)).initFirstData();
                                    }
                                }
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initview() {
        initViewpager();
    }

    //获取到首页推荐
    public void gotoRecommend() {
        // Also reached from the notice child through onGotoRecommend; it selects
        // viewpagerSetCurrentItem and snaps the indicator to it.
        mSlidingTabLayout.getTabAt(viewpagerSetCurrentItem).select();
        mSlidingTabLayout.redrawIndicator(viewpagerSetCurrentItem, 0);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void goToNotice(EventBusNormal event) {
        // The null check covers events that arrive after onDestroyView in FindFunyFragment_ has
        // cleared the view fields. The notice child also handles type "0019" by reloading its
        // first page.
        if ("0019".equals(event.getType())) {
            if (mSlidingTabLayout != null) {
                mSlidingTabLayout.getTabAt(0).select();
                mSlidingTabLayout.redrawIndicator(0, 0);
            }
        }
    }
}
