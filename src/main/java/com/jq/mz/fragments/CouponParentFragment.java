/*
 * Shows the member's coupons as one tab per coupon category, with a bottom bar of shortcuts to
 * other coupon screens and a nav-bar action that redeems a coupon by id. After the views are
 * bound, getMenuData fetches the category entries into listMenu. The first non-empty response
 * builds one CouponFragment per entry and a custom view for each tab; later responses only relabel
 * the tabs and may ask the visible page to reload. Redeeming a coupon, an EventBus RefreshListener
 * tagged for this class, or a CouponGiveSuccessEvent each re-run that fetch through refreshTitle.
 * While the last tab is labelled, the summed coupon count of all entries is posted on EventBus.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.CouponOherStatusActivity_;
import com.jq.mz.activities.CouponRedemptionCentre.CouponRedemptionCentreActivity_;
import com.jq.mz.activities.CouponSVIPPersentActivity_;
import com.jq.mz.activities.HuaweiReceiveActivity;
import com.jq.mz.activities.JupshReceiveActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.OppoReceiveActivity;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.CouponGiveSuccessEvent;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MemberCouponCoutModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.MemberIdRequest;
import com.jq.mz.network.models.responses.MemberCouponCoutResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.ExchangeDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Registers itself as the host activity's back listener while attached, and as an EventBus
 * subscriber from attach until destroy. The cast in onAttach requires the activity to be a
 * BaseActivity.
 */
@EFragment(R.layout.fragment_coupon_parent)
public class CouponParentFragment extends BaseFragment implements BaseActivity.FragmentBackListener {
    private ComFragmentAdapter comFragmentAdapter;
    /**
     * True until a response has produced child fragments. getMenuData recomputes it from
     * fragmentList after every successful response, so an empty first response leaves it true and
     * the next response builds the tabs.
     */
    private boolean isInitTab = true;
    /**
     * Set by refreshTitle. When true, the next successful response that only relabels tabs skips
     * reloading the visible page, and that branch then clears it.
     */
    private boolean refreshData=false;

    @ViewById(R.id.mNavbar)
    NavBar2        mNavbar;
    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @ViewById(R.id.view_pager)
    NoScrollViewPager  viewPager;
    @ViewById(R.id.emptyView)
    ViewStub           stubEmpty;
    View       emptyView;
    @ViewById(R.id.tv_coupon_look_unused)
    TextView       tvCouponUnused;
    @ViewById(R.id.v_vertical_bar)
    View       vBar;
    @ViewById(R.id.tv_coupon_present)
    TextView       tvCouponPresent;
    @ViewById(R.id.tv_goto_couponcenter)
    TextView       tvGotoCouponcenter;

    @ViewById(R.id.rl_coupon_bottom)
    View rlCouponBottom;

    /**
     * Holds one CouponFragment per listMenu entry, in tab order. It is filled only by
     * initViewPager, which runs only while it is still empty.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Category entries from the latest successful response. Tab index i corresponds to entry i,
     * which supplies that tab's label and couponType.
     */
    private List<MemberCouponCoutModel> listMenu = new ArrayList<>();
    private ExchangeDialog exchangeDialog;

    @AfterViews
    void afterView() {
        initView();
        initEvent();
        getMenuData();
        // The request has already been started here; whichever getMenuData callback runs hides
        // this progress.
        showProgress();
    }


    private void getMenuData() {
        // The member id comes from the cached login response, and the same request serves both the
        // first load and every later refresh.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        MemberIdRequest request = new MemberIdRequest(memberId);
        addSubscription(new InterfaceManager().getMemberCouponCounts(request, new ResultResponseListener<MemberCouponCoutResponse>() {
            @Override
            public void success(MemberCouponCoutResponse response, String code, String msg, String eventCode) {
                rlCouponBottom.setVisibility(View.VISIBLE);
                listMenu.clear();
                listMenu.addAll(response.getDataList());
                // An empty list shows the no-coupon message with the refresh button hidden; any
                // tabs built earlier stay in place.
                if (listMenu.size() == 0) {
                    showEmptyView(false);
                } else {
                    hideEmptyView();
                }
                // Tabs and child fragments are built only on the first successful response with entries. Later
                // responses relabel the existing tabs by index into the refreshed listMenu.
                if (isInitTab) {
                    initViewPager();
                } else {
                    resertCounCount();
                    // Skipped when refreshTitle(true) asked for it. The cast relies on every
                    // adapter page being a CouponFragment, as initViewPager creates them.
                    if (!refreshData) {
                        CouponFragment fragment = (CouponFragment) comFragmentAdapter.getItem(viewPager.getCurrentItem());
                        fragment.refhreshData();
                    }
                    refreshData=false;
                }
                isInitTab = fragmentList.isEmpty();
                hideProgress();
            }

            @Override
            public void fialed(String code, String msg, boolean isNoNetWork) {
                hideProgress();
                // On failure, tabs from an earlier response stay visible; only when nothing has
                // been loaded does the network-error message appear, together with its refresh
                // button.
                if (listMenu.size() == 0) {
                    showEmptyView(true);
                } else {
                    hideEmptyView();
                }
            }
        }));
    }

    private void resertCounCount() {
        // The loop stops at the shorter of the tab count and the list length. If a refresh returns
        // 5 entries for 4 tabs, entry 4 gets no tab, and no total-count event is posted because
        // getCount never sees the last index.
        for (int i = 0; i < mSlidingTabLayout.getTabCount() && i < listMenu.size(); i++) {
            TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
            View customView = tabAt.getCustomView();
            TextView homeTitle = customView.findViewById(R.id.homeTitle);
            homeTitle.setText(getCount(i));
        }
    }

    private void initViewPager() {
        for (int i = 0; i < listMenu.size(); i++) {
            CouponFragment fragment = CouponFragment_.builder().build();
            Bundle bundle = new Bundle();
            // Each child learns its category through the "couponType" argument; only the first
            // page also receives "loaddingData" set to true.
            bundle.putString("couponType", listMenu.get(i).getType());
            if (i == 0) {
                bundle.putBoolean("loaddingData", true);
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // Keeps up to four pages on each side of the current one alive, so with five or fewer
        // categories no child page is dropped while swiping.
        viewPager.setOffscreenPageLimit(4);
        comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(comFragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, so custom views can be attached
        // only after this call.
        mSlidingTabLayout.setupWithViewPager(viewPager);
        mSlidingTabLayout.setLastTabVisible(false);
        mSlidingTabLayout.setTabVisibleCount(fragmentList.size());
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 80), Utils.dip2px(getActivity(), 2));
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mSlidingTabLayout.getTabAt(i);
            if (tabAt != null) {
                // The default tab text is replaced with item_select_coupon showing the entry name.
                // The tab's parent view is tagged with its index.
                View customView = getTabView(i);
                tabAt.setCustomView(customView);
                if (tabAt.getCustomView() != null) {
                    ViewParent parent = tabAt.getCustomView().getParent();
                    View viewParent = (View) parent;
                    viewParent.setTag(i);
                }
            }
        }
        mSlidingTabLayout.setRealTablayoutWidth();

    }


    private void initView() {
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setMiddleTitle("我的优惠券");
        mNavbar.setRightTxt("兑换");
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setRightTxtColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        // The present-coupon entry and its divider are shown only when the cached SVIP flag equals
        // "1"; otherwise they keep their layout visibility.
        if (UserSpreManager.getInstance().getUserInfoResponseCache().getIsSvip().equals("1")) {
            vBar.setVisibility(View.VISIBLE);
            tvCouponPresent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for every re-fetch. Passing true suppresses the visible page's reload for the
     * next response that only relabels tabs.
     */
    public void refreshTitle(boolean refreshData) {
        this.refreshData=refreshData;
        getMenuData();

    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                BaseFragment parentFragment = (BaseFragment) getParentFragment();
                // Inside MineFragment, back first asks the parent to re-init and then removes this
                // fragment. Otherwise the hosting activity is finished, and finishFragment is used
                // only when there is no activity.
                if (parentFragment instanceof MineFragment) {
                    MineFragment mFragemtn = (MineFragment) parentFragment;
                    mFragemtn.initMine();
                    finishFragment();
                } else {
                    if (getActivity() instanceof JupshReceiveActivity || getActivity() instanceof HuaweiReceiveActivity || getActivity() instanceof OppoReceiveActivity) {
                        getActivity().finish();
                    } else {
                        if (getActivity() != null) {
                            getActivity().finish();
                        } else {
                            finishFragment();
                        }
                    }
                }
            }


            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                // Users of member type "3", and users with no cached member id, are sent to login
                // instead of the exchange dialog.
                if (UserSpreManager.getInstance().getMemberType().equals("3") || TextUtils.isEmpty(memberId)) {

                    startActivity(new Intent(getActivity(), LoginNewActivity_.class));
                } else {
                    exchangeCoupon();
                }
            }
        });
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

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the custom indicator in step with the swipe: at position 1 with offset 0.5
                // it sits halfway between tabs 1 and 2.
                mSlidingTabLayout.redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvGotoCouponcenter.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CouponRedemptionCentreActivity_.class));
        });
        tvCouponUnused.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CouponOherStatusActivity_.class));
        });
        tvCouponPresent.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CouponSVIPPersentActivity_.class));
        });
    }

    private void exchangeCoupon() {
        //此处处理优惠券id兑换优惠券
        if (exchangeDialog == null) {
            exchangeDialog = new ExchangeDialog(getActivity(), new AdapterClickListener() {
                @Override
                public void setOnItemClickListener(int tag, Object object) {

                }

                @Override
                public void setOnViewClickListener(Object object) {
                    getcouponByid((String) object);
                    exchangeDialog.dismiss();
                }
            });
            exchangeDialog.show();
        } else {
            exchangeDialog.show();
        }

    }

    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>() {


        @Override
        public void success(ReceiveCouponResponse loginResponse) {
            hideProgress();
            refreshTitle(false);
            if (loginResponse.isMark() && loginResponse.isCanReceive()) {
                ToastUtil.showToast("领取成功");
            } else {
                ToastUtil.showToast(loginResponse.getContent());
            }
        }

        @Override
        public void fialed(String code, String msg) {
            // A failed redemption only hides the progress and shows no message.
            hideProgress();
        }
    };

    private void getcouponByid(String couponid) {
        showProgress();
        // The subscriber wraps the callback and is passed to addSubscription, so it is tracked
        // with the fragment's other requests.
        Subscriber subscriber = new PostSubscriber().getSubscriber(callback_getcouponbyid);
        UserManager.addReceiveCoupon("1", couponid, "", "", subscriber);
        addSubscription(subscriber);
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the root's XML layout params are dropped and TabLayout
        // supplies its own.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView textView = view.findViewById(R.id.homeTitle);
        textView.setText(getCount(position));
        return view;

    }

    /**
     * Returns the entry's name as the tab label. For the last index it also sums getCouponCount
     * over all entries and posts the total, so counts 2, 0 and 5 post "7"; one full pass over the
     * tabs therefore posts the total once.
     */
    private String getCount(int position) {
        String count = listMenu.get(position).getName();
        if (position == listMenu.size() - 1) {
            int allCount = 0;
            for (MemberCouponCoutModel bean : listMenu) {
                allCount += bean.getCouponCount();
            }
            sendEventAllCount(allCount + "");
        }
        return count;
    }

    private void sendEventAllCount(String allCount) {
        EventBus.getDefault().post(new EventBusNormal("0015", allCount, ""));
    }

    @Override
    public void onBackForward() {
        EventBus.getDefault().post(new RefreshListener("", true));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BaseActivity) getActivity()).setBackListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((BaseActivity) getActivity()).setBackListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode, greenrobot EventBus delivers on the posting thread. Only events with
     * isfresh set and the tag "CouponParentFragment" trigger a refresh.
     */
    @Subscribe
    public void refreshData(RefreshListener refreshListener) {
        if (refreshListener == null || refreshListener.Tag == null) {
            return;
        }
        if (refreshListener.isfresh && refreshListener.Tag.equals("CouponParentFragment")) {
            refreshTitle(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void svipChange(CouponGiveSuccessEvent event) {
        refreshTitle(false);
    }

    /**
     * The stub is inflated only once. Later calls show it again and update the message and
     * refresh-button visibility.
     */
    private void showEmptyView(boolean isNoNetWork) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            ((TextView) emptyView.findViewById(R.id.textView191)).setText(isNoNetWork ? "您的网络好像不太给力，请稍后重试" : "您还没有此类优惠券，请到领券中心看看");
            emptyView.findViewById(R.id.txtGoshopping).setVisibility(isNoNetWork ? View.VISIBLE : View.GONE);
            return;
        }
        emptyView = stubEmpty.inflate();
        ImageView imgEmpty = (ImageView) emptyView.findViewById(R.id.imageView50);
        TextView txtMessage = (TextView) emptyView.findViewById(R.id.textView191);
        TextView txtRefresh = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        imgEmpty.setImageResource(R.drawable.bg_shopempty);
        txtMessage.setText(isNoNetWork ? "您的网络好像不太给力，请稍后重试" : "您还没有此类优惠券，请到领券中心看看");
        txtRefresh.setVisibility(isNoNetWork ? View.VISIBLE : View.GONE);
        txtRefresh.setText("点击刷新");
        // The refresh button shows a loading message and repeats the whole menu request.
        txtRefresh.setOnClickListener(view -> {
            showProgress("正在加载...");
            getMenuData();
        });

    }

    private void hideEmptyView() {
        // Before the stub has been inflated there is nothing to hide.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
