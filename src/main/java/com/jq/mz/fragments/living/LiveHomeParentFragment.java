/*
 * Builds the live-stream home screen: the presenter fetches the column list, and initTabLayout
 * turns each column into a pager page (an attention page for id -2, a column page otherwise) with
 * a custom tab view for each. The pager listener puts the attention page behind login, moving back
 * to the previous tab after 500 ms when the cached login has no member id or has type "3" or "4".
 * The open-live button asks the presenter for the user's next step, and LiveEnterHandler answers
 * with a dialog or the publish screen. _presenter is whatever setPresenter stores; liveParentHome
 * is created in getLayoutId and detached in onDestroy.
 */
package com.jq.mz.fragments.living;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.RealNameAuthenticationActivity;
import com.jq.mz.activities.living.openuppremission.LivingOpenUpPermissionsActivity;
import com.jq.mz.activities.living.publish.LivingPublishActivity;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.living.LiveParentContract;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.living.LiveParentTabModel;
import com.jq.mz.presenterimpl.living.LiveParentHomeImpl;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.CommonScrollViewPager;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class LiveHomeParentFragment extends BaseCommonFragment implements LiveParentContract.ParentView {

    private SlidingTabLayout mSlideingTablayout;
    private CommonScrollViewPager mViewpager;
    private List<LiveParentTabModel> titleList = new ArrayList<>();
    private List<BaseCommonFragment> fragmentList = new ArrayList<>();
    private LiveParentHomeImpl liveParentHome;
    /**
     * Last page that onPageSelected accepted; when the attention page is refused, the tab layout
     * goes back to this index.
     */
    private int lastPagePositon = 0;
    private View ivOpenLive;
    /**
     * Index of the attention page in fragmentList, or -1 when no column has id -2; onPageSelected
     * also checks position >= 0, so -1 never matches a page.
     */
    private int attentionPosition = -1;

    @Override
    protected int getLayoutId() {
        // Created when the layout id is requested and kept in a field so onDestroy can detach it.
        liveParentHome = new LiveParentHomeImpl(this);
        return R.layout.live_fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Views are looked up through getView() rather than the passed view, so if the fragment
        // has no view yet every view field stays null.
        if (getView() == null) {
            return;
        }
        EaseCommonTitleBar mEaseCommonTitleBar = getView().findViewById(R.id.mEaseCommonTitleBar);
        mSlideingTablayout = getView().findViewById(R.id.mSlideingTablayout);
        mViewpager = getView().findViewById(R.id.mViewpager);
        ivOpenLive = getView().findViewById(R.id.iv_open_live);
        //设置标题
        setTitleBar(mEaseCommonTitleBar, "名品直播", false);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the attention page has a login check; every other page is accepted and
                // recorded below.
                if (position == attentionPosition && position >= 0) {
                    if (TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())
                            || "4".equals(UserSpreManager.getInstance().getLoginResponseCache().getType())
                            || "3".equals(UserSpreManager.getInstance().getLoginResponseCache().getType())) {
                        //跳转至登录页面
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        intent.putExtra("resultLogin", true);
                        startActivity(intent);
                        // After 500 ms the previous tab is selected again, which moves the linked
                        // pager back off the attention page; the count check keeps getTabAt from
                        // going past the last tab.
                        mSlideingTablayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mSlideingTablayout == null) {
                                    return;
                                }
                                if(mSlideingTablayout.getTabCount() > lastPagePositon){
                                    mSlideingTablayout.getTabAt(lastPagePositon).select();
                                    mSlideingTablayout.redrawIndicator(lastPagePositon, 0);
                                }

                            }
                        }, 500);
                        // Returning here leaves lastPagePositon unchanged, so the restore target
                        // is still the page the user came from.
                        return;
                    }
                    // A logged-in user reaches this point each time the attention page is
                    // selected, so its notice data reloads on every visit.
                    if (fragmentList.size() > position && fragmentList.get(position) instanceof LiveHomeAttentionFragment) {
                        ((LiveHomeAttentionFragment) fragmentList.get(position)).initNoticeData();
                    }
                }
                lastPagePositon = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the swipe, for example position 1 with offset 0.5 while
                // halfway between tabs 1 and 2.
                mSlideingTablayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mSlideingTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        // Logged-in users get a presenter check whose answer comes back through LiveEnterHandler;
        // others are sent to login.
        ivOpenLive.setOnClickListener(view1 -> {
            //判断用户是否登录
            if (UserSpreManager.getInstance().isUserLoad()) {
                _presenter.livePublishEnterBeginToShow();
            } else {
                //跳转至登录页面
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        _presenter.getHomePageColumnList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches the columns the first time the page becomes visible with a view. Once
        // initTabLayout has filled titleList this no longer refetches, but an empty column list
        // leaves titleList empty, so the fetch runs again on each later visibility.
        if (isVisibleToUser && getView() != null && titleList.size() == 0) {
            initData();
        }
    }

    /**
     * Any type other than "0", "1" or "2" does nothing.
     */
    @Override
    public void LiveEnterHandler(String type) {
        // 0 提示开通直播，1实名认证，2发布直播
        if (type.equals("0")) {
            MyAlertDialog alertDialog = new MyAlertDialog(getActivity(), true);
            alertDialog.show();
            alertDialog.setTitle("提示");
            alertDialog.setContent("您还需成为主播才能发起直播！");
            alertDialog.setLeftText("开通直播");
            alertDialog.setRightText("关闭");
            // Confirming opens the permission screen and closes the dialog; the other button is
            // left to the dialog's own handling.
            alertDialog.setOnPositiveListener(view -> {
                startActivity(new Intent(getActivity(), LivingOpenUpPermissionsActivity.class));
                alertDialog.dismiss();
            });
        } else if (type.equals("1")) {
            MyAlertDialog alertDialog = new MyAlertDialog(getActivity(), true);
            alertDialog.show();
            alertDialog.setTitle("提示");
            alertDialog.setContent("根据国家相关规定，直播需要实名认证！");
            alertDialog.setLeftText("去认证");
            alertDialog.setRightText("关闭");
            alertDialog.setOnPositiveListener(view -> {
                startActivity(new Intent(getActivity(), RealNameAuthenticationActivity.class));
                alertDialog.dismiss();
            });
        } else if (type.equals("2")) {
            startActivity(new Intent(getActivity(), LivingPublishActivity.class));
        }
    }

    @Override
    public void initTabLayout(List<LiveParentTabModel> list) {
        // Without an activity the method returns before the lists or views are touched.
        if (getActivity() == null) {
            return;
        }
        // Entries are appended, so titleList index i stays aligned with fragmentList index i and
        // with tab i.
        titleList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            LiveParentTabModel liveParentTabModel = list.get(i);

            //数据为-2展示关注界面
            if (liveParentTabModel.getId() == -2) {
                attentionPosition = i;
                LiveHomeAttentionFragment liveHomeAttentionFragment = new LiveHomeAttentionFragment();
                Bundle bundle = new Bundle();
                // Only the page at index 0 is told to load at once, for example an attention page
                // placed first; the other pages get false.
                bundle.putBoolean("initData", (i == 0 ? true : false));
                liveHomeAttentionFragment.setArguments(bundle);
                fragmentList.add(liveHomeAttentionFragment);
            } else {
                // Records the pager's current item as the page to return to if the attention page
                // is refused.
                lastPagePositon = mViewpager.getCurrentItem();
                LiveChildFragment liveChildFragment = new LiveChildFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", liveParentTabModel.getId());
                bundle.putString("name", liveParentTabModel.getName());
                bundle.putBoolean("initData", (i == 0 ? true : false));
                liveChildFragment.setArguments(bundle);
                fragmentList.add(liveChildFragment);
            }
        }
        // The adapter is created only after fragmentList is complete, so getCount matches the
        // column count.
        initFragment();

        mSlideingTablayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));
        // Linking to the pager creates one tab per adapter page, which is why the loop below can
        // read titleList.get(i) for tab i.
        mSlideingTablayout.setupWithViewPager(mViewpager);
        for (int i = 0; i < mSlideingTablayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mSlideingTablayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(titleList.get(i).getName()));
            }
        }
        mSlideingTablayout.setRealTablayoutWidth();
    }

    private void initFragment() {
        /*******  设置适配器 **********************************************************/
        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        mViewpager.setAdapter(mTabFragmentAdapter);
        // Setting the offscreen limit to the page count keeps every page attached instead of
        // rebuilding neighbours while swiping.
        mViewpager.setOffscreenPageLimit(fragmentList.size());
        /************************************************************************************/
    }

    LiveParentContract.ParentPresenter _presenter;

    @Override
    public void setPresenter(LiveParentContract.ParentPresenter presenter) {
        _presenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void handleErrorMsg(boolean requestRes, String code, String msg) {
        onErrorHandle(requestRes, code, msg, null);
    }

    @Override
    public void addSubscription(Subscription s) {

    }

    /**
     * Serves the fragments already built in fragmentList instead of creating them on demand.
     */
    private class TabFragmentAdapter extends FragmentStatePagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //页面不销毁
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and look each one up again.
            return PagerAdapter.POSITION_NONE;
        }
    }


    public View getTabView(String name) {
        // Inflated with a null parent, so the layout params of the item layout's root are not
        // applied.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.live_hometablayout_itemview, null);
        TextView textView = tabView.findViewById(R.id.homeTitle);
        textView.setText(name);
        return tabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveParentHome != null) {
            // Releases the presenter created in getLayoutId.
            liveParentHome.detachView();
        }
    }
}
