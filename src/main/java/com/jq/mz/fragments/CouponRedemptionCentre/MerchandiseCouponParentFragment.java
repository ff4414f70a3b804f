/*
 * Shows the product-coupon screen: a nav bar with back and overflow buttons, and a tab strip over
 * a pager holding one MerchandiseCouponFragment per product type returned by the server. After
 * views are bound, afterView styles the bar, wires the listeners and requests the coupon list. On
 * success the callback stores the type list and the whole response, rebuilds tabs and pages from
 * them, then shows or hides an empty-state view. The overflow popup routes to home, messages,
 * cart, footprint or customer service, opening login first when no user id is stored. mTbList,
 * fragmentList and getProductCouponListResponse are shared by the callback, setupTabLayout and
 * getTabView, so tabs can only be built after the list is filled.
 */
package com.jq.mz.fragments.CouponRedemptionCentre;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.BindPhoneActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MessageActivity_;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.FootprintFragment_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetProductCouponListRequest;
import com.jq.mz.network.models.responses.GetProductCouponListResponse;
import com.jq.mz.network.models.responses.GetProductCouponListTopBean;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoScrollViewPager;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Description : 商品券父菜单
 */
@EFragment(R.layout.fragment_merchandise_coupon_parent)
public class MerchandiseCouponParentFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;

    @ViewById(R.id.mViewpager)
    NoScrollViewPager mViewpager;

    @ViewById(R.id.mViewStub)
    ViewStub stubEmpty;

    /**
     * Created on the first setupTabLayout call and reused afterwards, so a non-null value means
     * the pager already has an adapter.
     */
    private ComFragmentAdapter comFragmentAdapter;
    /**
     * Product types from the latest response, in order; each entry becomes one tab and one page.
     */
    private List<GetProductCouponListTopBean> mTbList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Root of the inflated ViewStub; null until showEmptyView first runs.
     */
    private View emptyView;
    /**
     * Latest full response, passed into each page's arguments when its custom product list is
     * non-empty.
     */
    GetProductCouponListResponse getProductCouponListResponse;

    @AfterViews
    void afterView() {
        initView();
        initEvent();
        // Runs last so the callback finds the nav bar styled and the pager listener already
        // attached.
        getCategoryTop();
    }

    private void initView() {
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setLeftMenuIcon(R.drawable.icon_mechat_bar_back);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setMiddleTitle("商品券");
        mNavbar.setRightIcon(R.drawable.ic_more_operations_black);
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                getActivity().finish();
            }

            @Override
            public void onRightMenuIconClick(View v) {
                super.onRightMenuIconClick(v);
                showPopupWindow(mNavbar);

            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only scroll progress is used: the tab strip moves its indicator between position
                // and position + 1 as positionOffset goes from 0 to 1.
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

    /**
     * Requests page "0" of the coupon list for the cached member id and passes the call to
     * addSubscription.
     */
    private void getCategoryTop() {
        GetProductCouponListRequest getProductCouponListRequest = new GetProductCouponListRequest();
        getProductCouponListRequest.setCurrentPage("0");
        getProductCouponListRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        addSubscription(new InterfaceManager().getProductCouponList(getProductCouponListRequest, new ResultResponseListener<GetProductCouponListResponse>() {
            @Override
            public void success(GetProductCouponListResponse data, String message, String code, String detail) {
                // Clearing first makes a repeat response replace the tab list rather than append
                // to it.
                mTbList.clear();
                mTbList.addAll(data.getProductTypeList());
                getProductCouponListResponse = data;
                // Tabs are rebuilt even for an empty list, which removes any earlier tabs before
                // the empty-view decision.
                setupTabLayout();
                if (data.getProductTypeList().size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

            @Override
            public void fialed(String message, String code, boolean isAgain) {
                // A failed request shows the empty view but leaves any existing tabs in place.
                showEmptyView();
            }
        }));
    }

    /**
     * Popup from the latest showPopupWindow call; a new one is built on every overflow tap.
     */
    PopupWindow popupWindow;

    /**
     * Inflates the overflow menu each time it opens, binds one click handler per row, then shows
     * it below the anchor near the right edge. Every handler dismisses the popup before
     * navigating.
     */
    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_coupon_center_popwindow, null);
        RelativeLayout rela_home = (RelativeLayout) contentView.findViewById(R.id.rela_home);
        RelativeLayout rela_message = (RelativeLayout) contentView.findViewById(R.id.rela_message);
        RelativeLayout rela_shopcar = (RelativeLayout) contentView.findViewById(R.id.rela_shopcar);
        RelativeLayout rela_foot =  (RelativeLayout) contentView.findViewById(R.id.rela_foot);
        RelativeLayout rela_customer_service =  (RelativeLayout) contentView.findViewById(R.id.rela_customer_service);
        rela_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                // An empty user id means no login; the login screen opens instead and the handler
                // returns early.
                if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), MessageActivity_.class);
                startActivity(intent);
            }
        });
        rela_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                // Home is reached by broadcasting a tab switch rather than by starting an
                // activity.
                startMainAndSetTabPosition(0);
            }
        });
        rela_shopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                boolean isLogin = !TextUtils.isEmpty(UserSpreManager.getInstance().getUserId());
                //判断是否登录了
                if (!isLogin) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                    return;
                }
                //判断如果是游客则跳到绑定手机界面
                if (UserSpreManager.getInstance().getMemberType().equals("3")) {
                    Intent intent = new Intent(getActivity(), BindPhoneActivity_.class);
                    intent.putExtra("resultLogin", true);
                    intent.putExtra("visitor", true);
                    intent.putExtra("hindeRegist", false);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), ShoppingcarActivity_.class);
                intent.putExtra("nothome", true);
                startActivity(intent);
            }
        });
        rela_foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                boolean isLogin = !TextUtils.isEmpty(UserSpreManager.getInstance().getUserId());
                if (!isLogin) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }else{
                    // Footprint is shown as a fragment through showFragment rather than as a new
                    // activity.
                    showFragment(getActivity() , FootprintFragment_.builder().build());
                }
            }
        });
        rela_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopWindows();
                boolean isLogin = !TextUtils.isEmpty(UserSpreManager.getInstance().getUserId());
                if (!isLogin) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                }else{
                    // The chat list opens only when inspectNet passes; otherwise a toast reports
                    // the network problem.
                    if (inspectNet()) {
                        ChatListActivity.start("0");
                    }else {
                        ToastUtil.showToast("网络异常，请检查网络连接...");
                    }
                }
            }
        });
        // Popup size is fixed at 115 by 170 dp, converted to pixels for the PopupWindow
        // constructor.
        int width1 = Utils.dip2px(getActivity(), 115);
        int height = Utils.dip2px(getActivity(), 170);
        // The true flag makes the popup focusable, so it takes key events such as back while
        // shown.
        popupWindow = new PopupWindow(contentView, width1, height, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_main_item));
        ColorDrawable cd = new ColorDrawable(getActivity().getResources().getColor(R.color.transparent));
        // Only this transparent background stays in effect, replacing the drawable set just before
        // it.
        popupWindow.setBackgroundDrawable(cd);
        // 将 PopupWindow 显示在锚点控件下方，靠近屏幕右侧
        int xDebug = Tool.getScreenWidth(getActivity()) - (width1) - Utils.dip2px(getActivity(), 10);
        popupWindow.showAsDropDown(view, xDebug, 0);
    }

    /**
     * Sends the tab-switch broadcast 100 ms later on the nav bar's handler, after the popup has
     * been dismissed. A position outside 0 to 4 sends the intent with no curturnPage extra.
     */
    private void startMainAndSetTabPosition(final int position) {
        mNavbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("android.intent.action.SetTab");
                switch (position) {
                    case 0:
                        intent.putExtra("curturnPage", "homefragment");
                        break;
                    case 1:
                        intent.putExtra("curturnPage", "shopmallfragment");
                        break;
                    case 2:
                        intent.putExtra("curturnPage", "messagefragment");
                        break;
                    case 3:
                        intent.putExtra("curturnPage", "shopcarfragment");
                        break;
                    case 4:
                        intent.putExtra("curturnPage", "minefragment");
                        break;
                }
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }, 100);
    }

    /**
     * Null-checked because the popup exists only once the menu has been opened.
     */
    private void canclePopWindows() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Rebuilds tabs and pages from mTbList: removes old tabs, makes one page per type carrying its
     * type id and, when present, the response, then gives the list to the existing adapter or
     * creates the first one.
     */
    private void setupTabLayout() {
        if (mSlidingTabLayout != null) {
            mSlidingTabLayout.removeAllTabs();
        }
        if (comFragmentAdapter != null) {
            // fragmentList is the list the adapter was built with, so it is reused and cleared in
            // place on later rebuilds.
            fragmentList.clear();
        }
        for (int x = 0; x < mTbList.size(); x++) {
            MerchandiseCouponFragment hFragment = MerchandiseCouponFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("merchandise_coupon_type_id", mTbList.get(x).getProductTypeId());
            if (getProductCouponListResponse != null) {
                if (getProductCouponListResponse.getProductCustomList() != null) {
                    if (getProductCouponListResponse.getProductCustomList().size() > 0) {
                        // The full response is attached only if its custom product list is
                        // non-empty; otherwise the page gets just its type id.
                        bundle.putSerializable("ProductCouponListResponse", getProductCouponListResponse);
                    }
                }
            }
            hFragment.setArguments(bundle);
            fragmentList.add(hFragment);
        }
        // Marks the first page, the one selected further down, with setIsloadFirst.
        if (fragmentList.size() > 0 && fragmentList.get(0) instanceof MerchandiseCouponFragment) {
            ((MerchandiseCouponFragment) fragmentList.get(0)).setIsloadFirst();
        }
        // Keeps every page alive offscreen, so with 4 types all 4 pages stay without being
        // recreated.
        mViewpager.setOffscreenPageLimit(mTbList.size());
        if (comFragmentAdapter != null) {
            // The adapter is created and set on the pager only once; later rebuilds pass it the
            // refreshed list.
            comFragmentAdapter.removeAllFragment(fragmentList);
        } else {
            comFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            mViewpager.setAdapter(comFragmentAdapter);
        }
        // Linking the strip to the pager makes one tab per adapter page, so custom views can only
        // be applied after this.
        mSlidingTabLayout.setupWithViewPager(mViewpager);
        //设置tablelayout滑动指示器颜色
        mSlidingTabLayout.setIndicationColor(R.color.colorPrimaryDark);
        mSlidingTabLayout.setSlideHeightAndWidhth(Utils.dip2px(getActivity(), 30), Utils.dip2px(getActivity(), 2));
        for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTabLayout.getTabAt(i);
            if (tab != null) {
                // Tab index i matches mTbList index i, as both follow the page order.
                tab.setCustomView(getTabView(i));
            }
        }
        //默认选中第一页
        if (comFragmentAdapter.getCount() > 0) {
            mViewpager.setCurrentItem(0);
            mSlidingTabLayout.getChildAt(0).setSelected(true);

        }
        mSlidingTabLayout.setRealTablayoutWidth();

    }

    /**
     * Inflates a tab label for position, which must be a valid index into mTbList; the color
     * selector changes the text color with the tab's selected state.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_coupon, null);
        TextView tv = (TextView) view.findViewById(R.id.homeTitle);
        tv.setTextColor(getResources().getColorStateList(R.color.selector_tab_red));
        tv.setText(mTbList.get(position).getProductTypeName());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the stub the first time and sets its image and text; later calls only make it
     * visible again, since a ViewStub can be inflated once.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView = stubEmpty.inflate();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageView50);
        TextView tv = (TextView) emptyView.findViewById(R.id.textView191);
        imageView.setImageResource(R.drawable.bg_coupon_empty);
        tv.setText("暂无数据");
    }

    private void hideEmptyView() {
        // Does nothing before the first showEmptyView, because nothing has been inflated yet.
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }


}
