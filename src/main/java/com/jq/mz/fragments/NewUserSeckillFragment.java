/*
 * Shows a new-user flash-sale screen: a nav bar with back and rules actions, an ad carousel, and
 * two child pages in a ViewPager that two tab strips follow at once. initView calls defaultView,
 * initEvent and getAdInfos in that order, so the adapter, tabs and banner helper exist before the
 * listeners and the ad callback use them. Both strips share tabNames and fragmentList and are set
 * up on the one pager. The app bar offset decides whether the pinned strip is shown and whether
 * the child pages may pull to refresh. The ad result is kept in adInfosResponse for banner clicks,
 * and isLoadSuccess lets refresh retry a failed load.
 */
package com.jq.mz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.CopyAdinfoModel;
import com.jq.mz.network.models.responses.AdInfosResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.utils.BannerUtil;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.HomeTaobaokeSlidingTabLayout;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.dialog.NewUserSkillRuleDialog;
import com.youth.banner.Banner;
import com.youth.banner.BaseObjectBanner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_newuser_seckill)
public class NewUserSeckillFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.ll_ad)
    LinearLayout mllAd;
    @ViewById(R.id.mTabLayoutStatic)
    HomeTaobaokeSlidingTabLayout mTabLayoutStatic;
    @ViewById(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Created once in defaultView; the listeners use it to fetch child pages by index.
     */
    private ComFragmentAdapter comFragmentAdapter;
    /**
     * Child pages in tab order, so an index here matches the tab and pager position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Its size sets how many child pages are built, the offscreen page limit and the range the tab
     * listeners recolor.
     */
    private List<String> tabNames = new ArrayList<>();
    @ViewById(R.id.mBanner)
    Banner mBanner;
    /**
     * Last successful ad response, kept so a banner click can look up the link of the clicked
     * item.
     */
    AdInfosResponse adInfosResponse;
    BannerUtil bannerUtil;
    @ViewById(R.id.mSlidTabLayout)
    HomeTaobaokeSlidingTabLayout mSlidTabLayout;
    @ViewById(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @ViewById(R.id.ll_static_tablayout)
    LinearLayout ll_static_tablayout;
    /**
     * Created on first use by showRuleDialog and reused afterwards.
     */
    private NewUserSkillRuleDialog ruleAlertDialog;

    /**
     * Order matters: initEvent's listeners use the adapter and tabs built by defaultView, and
     * bannerUtil must exist before the ad callback reaches initAdList.
     */
    @AfterViews
    void initView() {
        defaultView();
        initEvent();
        getAdInfos();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initEvent() {
        // On each selection, recolors every title in the pinned strip: the selected tab red, all
        // others dark grey; the getTabCount check skips names without a tab.
        mTabLayoutStatic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabNames.size(); i++) {
                    if (mTabLayoutStatic.getTabCount() > i) {
                        if (tab.getPosition() == i) {
                            TextView homeTitle = (TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                            homeTitle.setTextColor(getResources().getColor(R.color.color_ff5050));
                        } else {
                            TextView homeTitle = (TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                            homeTitle.setTextColor(getResources().getColor(R.color.color_333333));
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Same recoloring for the second strip, which is set up on the same pager.
        mSlidTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabNames.size(); i++) {
                    if (mSlidTabLayout.getTabCount() > i) {
                        if (tab.getPosition() == i) {
                            TextView homeTitle = (TextView) mSlidTabLayout.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                            homeTitle.setTextColor(getResources().getColor(R.color.color_ff5050));
                        } else {
                            TextView homeTitle = (TextView) mSlidTabLayout.getTabAt(i).getCustomView().findViewById(R.id.homeTitle);
                            homeTitle.setTextColor(getResources().getColor(R.color.color_333333));
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves both custom indicators with the drag so the two strips stay in step.
                mTabLayoutStatic.redrawIndicator(position, positionOffset);
                mSlidTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the first page is created with isLoadData true, so other pages get their
                // first data here when selected; the bounds check ignores positions outside
                // fragmentList.
                if (fragmentList != null && position >= 0 && fragmentList.size() > position) {
                    NewUserSeckillChildFragment fragment = (NewUserSeckillChildFragment) comFragmentAdapter.getItem(position);
                    fragment.initFirstData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A zero scroll range would divide by zero, so nothing changes then.
                if (appBarLayout == null || appBarLayout.getTotalScrollRange() == 0)
                    return;
                // f is the collapse fraction, 0 when fully expanded and 1 when fully collapsed;
                // e.g. offset -200 with range 400 gives 0.5.
                float f = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // The pinned strip is shown once f reaches a threshold derived from 40dp against
                // the scroll range; otherwise it is INVISIBLE, which keeps its layout space,
                // unlike GONE.
                if (f >= (1.0 - (float) (Utils.dip2px(getActivity(), 40.0f) / appBarLayout.getTotalScrollRange()))) {
                    //滚动结束显示
                    if (ll_static_tablayout != null)
                        ll_static_tablayout.setVisibility(View.VISIBLE);
                } else {
                    if (ll_static_tablayout != null)
                        ll_static_tablayout.setVisibility(View.INVISIBLE);
                }
                // Pull-to-refresh in the child pages is enabled only while the bar is fully
                // expanded (f == 0) and disabled at every other offset.
                if (f == 0) {
                    //处于展开状态
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (comFragmentAdapter.getItem(i) instanceof NewUserSeckillChildFragment) {
                            ((NewUserSeckillChildFragment) (comFragmentAdapter.getItem(i))).setFreshEnable(true);
                        }
                    }
                } else {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (comFragmentAdapter.getItem(i) instanceof NewUserSeckillChildFragment) {
                            ((NewUserSeckillChildFragment) (comFragmentAdapter.getItem(i))).setFreshEnable(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates the rules dialog on the first call and shows the same instance on later calls.
     */
    public void showRuleDialog() {
        if (ruleAlertDialog == null) {
            ruleAlertDialog = new NewUserSkillRuleDialog(getActivity());
            ruleAlertDialog.show();
        } else {
            ruleAlertDialog.show();
        }
    }

    /**
     * Configures the nav bar, builds both child pages and the adapter, sets up both tab strips on
     * the pager, and creates the banner helper.
     */
    private void defaultView() {
        //顶部导航栏
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setMiddleTitle("新人福利");
        mNavbar.setRightTxt("规则");
        mNavbar.setRightTxtColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        // Back closes the host activity; the right-hand text opens the rules dialog.
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finishActivity();
            }

            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                showRuleDialog();
            }
        });
        viewPager.setNoScroll(false);
        mTabLayoutStatic.setTabMode(TabLayout.MODE_FIXED);
        mTabLayoutStatic.setLastTabVisible(false);
        mTabLayoutStatic.setTabVisibleCount(2);
        mTabLayoutStatic.setPaddingRightz(20);
        tabNames.add("抢购中");
        tabNames.add("秒杀预告");
        BaseFragment fragment;
        Bundle bundle;
        // The loop starts at 1, so reqType is "1" for the first page and "2" for the second; only
        // the first page loads on creation.
        for (int i = 1; i <= tabNames.size(); i++) {
            fragment = NewUserSeckillChildFragment_.builder().build();
            bundle = new Bundle();
            bundle.putString("reqType", i + "");
            bundle.putBoolean("isLoadData", i == 1);  //只有第一个页面加载请求网络
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // On the first call the adapter is null, so it is created and attached; otherwise the
        // rebuilt list is passed to removeAllFragment on the existing adapter.
        if (comFragmentAdapter != null) {
            comFragmentAdapter.removeAllFragment(fragmentList);
        } else {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(comFragmentAdapter);
        }

        // With the limit equal to the page count, the pager keeps every child page alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(tabNames.size());
        // Tabs come from the pager here, so the custom views are applied in the loop after it.
        mTabLayoutStatic.setupWithViewPager(viewPager);
        mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 40.0f), Utils.dip2px(getActivity(), 2.0f));
        // Each tab gets a custom view titled with tabNames at the same index; getTabView colors
        // index 0 red to match the initial selection.
        for (int i = 0; i < mTabLayoutStatic.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayoutStatic.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i, tabNames.get(i)));
            }
        }

        // Starts on the first page with its tab selected, matching the red title from getTabView.
        viewPager.setCurrentItem(0);
        mTabLayoutStatic.getTabAt(0).select();

         /*----------------轮播图---------------------*/
        screeWidth = Tool.getScreenWidth(getActivity());
        bannerUtil = new BannerUtil(getActivity(), mBanner);
        bannerUtil.initBanner();
        bannerUtil.setBannerStyle(1);
        mBanner.setIndicatorGravity(7);

        //下面的TabLayout
        mSlidTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mSlidTabLayout.setLastTabVisible(false);
        mSlidTabLayout.setTabVisibleCount(2);
        mSlidTabLayout.setPaddingRightz(0);
        mSlidTabLayout.setupWithViewPager(viewPager);
        mSlidTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 40.0f), Utils.dip2px(getActivity(), 2.0f));
        for (int i = 0; i < mSlidTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mSlidTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i, tabNames.get(i)));
            }
        }
    }

    /**
     * Inflates one tab view with a 15sp title; only position 0 starts red, the others keep the
     * layout's color until a selection listener recolors them.
     */
    public View getTabView(int position, String tabName) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_taoke_tab, null);
        TextView tabTitle = (TextView) view.findViewById(R.id.homeTitle);
        tabTitle.setTextSize(15);
        if (position == 0) {
            tabTitle.setTextColor(getResources().getColor(R.color.color_ff5050));
        }
        tabTitle.setText(tabName);
        return view;
    }

    /**
     * 获取广告位
     */
    private void getAdInfos() {
        // On success isLoadSuccess is set even for an empty list, and the banner is hidden when
        // there is nothing to show; the mBanner null check covers a reply that arrives after the
        // view was destroyed.
        UserManager.getAdInfos("9", "1", new ResponseResultExtendListener<AdInfosResponse>() {
            @Override
            public void success(AdInfosResponse adInfosResponse, String version, String tmsgType, String tmsg) {
                isLoadSuccess = true;
                LogUtil.E("successAdInfosResponse", "success");
                if (mBanner == null)
                    return;
                if (adInfosResponse == null || adInfosResponse.getData() == null || adInfosResponse.getData().size() <= 0) {
                    mBanner.setVisibility(View.GONE);
                    return;
                }
                mBanner.setVisibility(View.VISIBLE);
                initAdList(adInfosResponse);
            }

            @Override
            public void fialed(String msg, String tmsgType) {
                isLoadSuccess = false;
                if (mBanner != null)
                    mBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Set in defaultView; stays 0 until then.
     */
    int screeWidth = 0;

    /**
     * 初始化广告
     */
    private void initAdList(AdInfosResponse adInfosResponse) {
        /* 获取横向广告条 */
        this.adInfosResponse = adInfosResponse;
        // Height is screen width / 2.7 cut to its integer part through the string form; e.g. 720
        // gives "266.6666666666667", trimmed to "266".
        String bannerHeight = screeWidth / 2.7 + "";
        if (bannerHeight.indexOf(".") > 0) {
            bannerHeight = bannerHeight.substring(0, bannerHeight.indexOf("."));
        }

        // Clicks go to onBannerListener, which reads the response stored above.
        bannerUtil.setOnBannerListener(onBannerListener);
        bannerUtil.setBannerHeight(Integer.valueOf(bannerHeight));

        List<BaseObjectBanner> list = new ArrayList<>();
        // Items are copied in getData order, so a banner click position indexes the same item in
        // the response list.
        for (BundlePictureResponse data : adInfosResponse.getData()) {
            CopyAdinfoModel model = new CopyAdinfoModel();
            model.copy(data);
            list.add(model);
        }
        bannerUtil.startBanner(list);
    }

    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // The size check ignores a position past the end of the list; the host activity is
            // cast to BaseActivity, so any other host throws here.
            if (adInfosResponse != null) {
                List<BundlePictureResponse> data = adInfosResponse.getData();
                if (data != null && data.size() > position) {
                    IntentMethod intentMethod = new IntentMethod();
                    intentMethod.intentResourceBannerMethod(((BaseActivity) getActivity()),
                            adInfosResponse.getData().get(position).getLinkType(),
                            adInfosResponse.getData().get(position).getLinkValue());
                }
            }
        }
    };

    /**
     * 获取广告位失败时重新获取一次
     */
    private boolean isLoadSuccess = false;

    /**
     * Asks for the ads again only if no request has succeeded yet or the last one failed; after a
     * success, even an empty one, it does nothing.
     */
    public void refresh() {
        if (!isLoadSuccess)
            getAdInfos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes the host activity; called by the nav bar back action.
     */
    void finishActivity() {
        getActivity().finish();
    }

}
