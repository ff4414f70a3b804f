/*
 * Builds the account tab: a collapsing header with avatar, login state, SVIP label, savings text
 * and four counters (coupons, points, reminders, footprints), and a RecyclerView whose one
 * MineBottomItemData row carries the menu entries, order counts and resource ads. initview first
 * fills the views from UserSpreManager's cached user info and builds itemModels. getUserInfo and
 * getUserOrderCount then fetch fresh data, and their callbacks overwrite the counters, add or
 * remove menu entries in place and call adapter.updateBottomItem. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy, reacting to refresh, unread-message, SVIP
 * purchase and coupon events, while isGetUserInfoNoRefresh defers the header's SVIP refresh until
 * the page is visible.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.activities.AboutusActivity_;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.FeedbackActivity;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MainActivity;
import com.jq.mz.activities.PersonalSettingActivity;
import com.jq.mz.activities.RuleActivity_;
import com.jq.mz.activities.SettingActivity_;
import com.jq.mz.activities.ShareAppActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.activities.living.LivingManagerActivity;
import com.jq.mz.adapters.HomeMineAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.HomeMineAdapterClickListener;
import com.jq.mz.interfaces.ImageLoadListener;
import com.jq.mz.interfaces.MessageUnreadListener;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.SvipBuySuccessEvent;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.MineBottomItemData;
import com.jq.mz.models.MineFragmentItemModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.api.ResponseCodeCommonManager;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.network.models.responses.UserOrderCountResponse;
import com.jq.mz.server.RedBagRainService;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.smartRefreshLayout.MineTopHeaderListener;
import com.jq.mz.views.widget.MineToolBar;
import com.jq.mz.views.widget.MineTopTitleCenter;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CallAlertDialog;
import com.jq.mz.views.widget.dialog.MyAlertWebviewDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(R.layout.fragment_mine)
public class MineFragment extends BaseFragment {
    /**
     * Created in initview, so it is null before the views are bound; that is why every callback
     * checks it before calling updateBottomItem.
     */
    private HomeMineAdapter adapter;
    @ViewById(R.id.dynamicRecycView)
    RecyclerView dynamicRecycView;

    /**
     * Menu entries for the bottom row, identified by their name string resource id. initview
     * rebuilds it and hands it to mineBottomItemData; the user-info callback then edits this same
     * list in place before asking the adapter to redraw.
     */
    ArrayList<MineFragmentItemModel> itemModels = new ArrayList<>();
    /**
     * Credentials taken from the phone-binding result in onActivityResult; reLogin sends them and
     * callback_login stores them in UserSpreManager on success.
     */
    private String username = "";
    private String userpassword = "";
    /**
     * Set to true only when user info arrives while the page is not user-visible, and always after
     * userInfo has been assigned; setUserVisibleHint and onResume clear it and apply
     * setTopBackgroundState, so that call never sees a null userInfo.
     */
    private boolean isGetUserInfoNoRefresh = false;
    /**
     * The list handed to the adapter; after initview it holds exactly one element,
     * mineBottomItemData.
     */
    List<Object> objects = new ArrayList<>();
    /**
     * Last successful user-info response, null until the first one arrives; the invite-code copy
     * and the merchant entry read it.
     */
    private UserInfoResponse userInfo;
    /**
     * Running sum of the dy values reported by the scroll listener, compared with the screen
     * height to toggle gototop. It is reset to 0 together with each jump to position 0 so the sum
     * stays in step with the list position.
     */
    private int scrollY = 0;
    /**
     * The single adapter row: menu entries, order counts, coupon and points numbers and resource
     * ads, written by the callbacks and redrawn through adapter.updateBottomItem.
     */
    MineBottomItemData mineBottomItemData = new MineBottomItemData();


    /**
     * Last state reported by the header listener's onStateChanged.
     */
    public RefreshState refreshState = RefreshState.None;
    private String backGoundPic = "";

    /**
     * Hidden until the list has been scrolled more than one screen height; clicking it runs
     * setGototop.
     */
    @ViewById(R.id.gototop)
    RelativeLayout gototop;

    @ViewById(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @ViewById(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @ViewById(R.id.title_center)
    MineTopTitleCenter titleCenter;
    @ViewById(R.id.ll_items)
    LinearLayout llItems;
    @ViewById(R.id.mMineBar)
    MineToolBar mineToolBar;
    @ViewById(R.id.ll_svip_save)
    LinearLayout llSvipSave;

    /**
     * Avatar image, also scaled and moved by setTransitionAndScal as the app bar collapses.
     */
    @ViewById(R.id.topCiclePic)
    ImageView topCiclePic;

    @ViewById(R.id.tv_save_money)
    TextView tvSaveMoney;

    @ViewById(R.id.tv_svip_lable)
    TextView tvSvipLable;
    @ViewById(R.id.iv_top_bg_pic)
    ImageView ivTopBgPic;

    @ViewById(R.id.tv_coupon_num)
    TextView tvCouponNum;

    @ViewById(R.id.tv_integral_num)
    TextView tvIntegralNum;

    @ViewById(R.id.tv_visible_num)
    TextView tvVisibleNum;

    @ViewById(R.id.tv_collect_num)
    TextView tvCollectNum;

    @ViewById(R.id.tv_collect)
    TextView tvCollect;

    @ViewById(R.id.tv_visible)
    TextView tvVisible;

    @ViewById(R.id.tv_coupon)
    TextView tvCoupon;

    @ViewById(R.id.tv_integral)
    TextView tvIntegral;


    /**
     * Rebuilt on every initview together with a new adapter.
     */
    LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager manager;

    /**
     * initview fills the views from the cache and creates the adapter; initEvent then attaches the
     * title, scroll and app-bar listeners.
     */
    @AfterViews
    public void initView() {
        initview();
        initEvent();
    }

    /**
     * Header callbacks: the login action opens the login screen, the invite-code action copies the
     * code to the clipboard, and the grade action opens the SVIP page.
     */
    MineTopTitleCenter.OnLoginRegistClickListener mineTopTitleCenterListener = new MineTopTitleCenter.OnLoginRegistClickListener() {
        /**
         * 登录点击
         */
        @Override
        public void onLoginClick(View v) {
            super.onLoginClick(v);
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            startActivity(intent);
        }

        @Override
        public void onShowUserMsg(View v) {
            super.onShowUserMsg(v);
        }

        @Override
        public void onIniteCodeClick(View v) {
            super.onIniteCodeClick(v);
            // The clipboard service returns android.content.ClipboardManager, which extends the
            // android.text class used here, so the cast holds; the code is copied only when
            // userInfo exists and has a non-empty code.
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getInvitationCode())) {
                cmb.setText(userInfo.getInvitationCode());
            }
            ToastUtil.showToast("复制成功");
        }

        @Override
        public void onGradeClick(View v) {
            super.onGradeClick(v);
            Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
            startActivity(intent);
        }
    };

    /**
     * Starts both network requests every time the view is created; their callbacks write into
     * views and check getView before doing so.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMine();
    }


    /**
     * Registration lasts from onCreate to onDestroy, longer than the view, so event handlers such
     * as refreshData check getView before touching views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * A paging parent may call this before the view exists, hence the getView check. Each time the
     * page is shown it refetches both data sets, updates the unread badge, and applies a header
     * refresh that was deferred while the page was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (null != getView()) {
            if (isVisibleToUser) {
                initMine();
                setUnreadCount();
                if (isGetUserInfoNoRefresh) {
                    isGetUserInfoNoRefresh = false;
                    //每次进来刷新一下数据
                    setTopBackgroundState();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Applies the deferred header refresh only when this page is also the user-visible one; the
     * unread badge is refreshed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isGetUserInfoNoRefresh) {
            if (getUserVisibleHint()) {
                isGetUserInfoNoRefresh = false;
                //每次进来刷新一下数据
                setTopBackgroundState();
            }
        }
        setUnreadCount();
    }

    /**
     * The two requests are independent and may complete in either order; each callback updates
     * only its own fields of mineBottomItemData.
     */
    public void initMine() {
        getUserInfo();
        getUserOrderCount();
    }

    private void initEvent() {
        titleCenter.setListener(mineTopTitleCenterListener);
        //设置动态列表滚动监听
        dynamicRecycView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (manager == null) {
                    manager = (LinearLayoutManager) dynamicRecycView.getLayoutManager();
                }
                // Example: with a screen height of 1920 px, scrolling down 2000 px makes gototop
                // visible; scrolling back up 200 px brings the sum to 1800 and hides it again.
                scrollY = scrollY + dy;
                if (scrollY > Tool.getScreenHeight(getActivity()))
                    gototop.setVisibility(View.VISIBLE);
                else
                    gototop.setVisibility(View.GONE);
            }


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Returns early on a zero scroll range, which would otherwise be a divisor in the
                // two fractions below.
                if (appBarLayout == null || appBarLayout.getTotalScrollRange() == 0) return;
                // verticalOffset goes from 0 (expanded) to minus the scroll range (collapsed), so
                // rate runs from 0 to 1; with a 300 px range and an offset of -150, rate is 0.5.
                float rate = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // tr is the share of the scroll range taken by 40 dip. If Utils.dip2px returns 120
                // for 40 and the range is 300, tr is 0.4, so the toolbar keeps its extended
                // background while rate is below 0.6, that is, until the offset passes -180.
                float tr = (float) Utils.dip2px(getActivity(), 40) / appBarLayout.getTotalScrollRange();
                setTransitionAndScal(rate);
                mineToolBar.setExtendBg(rate < (1.0 - tr));
            }
        });
    }


    /*
    缩放和平移
     */
    public void setTransitionAndScal(float rate) {
        // Interpolates header positions linearly with rate: at rate 0 nothing moves; at rate 1 the
        // title, items and savings row have moved up by 46.5 dip, and the avatar by 46.5 dip up
        // and 17.5 dip left.
        float lastChildTranslateYDlt = (-Utils.dip2px(getActivity(), 46.5f));
        float lastImageTRansYDlt = (-Utils.dip2px(getActivity(), 17.5f));
        float lastImageTRansyRY = (-Utils.dip2px(getActivity(), 46.5f));
        // Scale runs from 1 at rate 0 down to 1 - 20/50 = 0.6 at rate 1; at rate 0.5 it is 0.8.
        // Both values go through dip2px, so screen density largely cancels out of the ratio.
        float scal = 1f - (float) Utils.dip2px(getActivity(), 20) / (float) Utils.dip2px(getActivity(), 50) * rate;
        topCiclePic.setScaleY(scal);
        topCiclePic.setScaleX(scal);
        topCiclePic.setTranslationY(lastImageTRansyRY * rate);
        topCiclePic.setTranslationX(lastImageTRansYDlt * rate);
        // The title and the counters row fade to fully transparent as they move, while llSvipSave
        // only moves and keeps its alpha.
        titleCenter.setAlpha(1f - rate);
        titleCenter.setTranslationY(lastChildTranslateYDlt * rate);
        llItems.setAlpha(1f - rate);
        llItems.setTranslationY(lastChildTranslateYDlt * rate);
        llSvipSave.setTranslationY(lastChildTranslateYDlt * rate);
    }

    /**
     * 初始化视图和数据
     */
    private void initview() {
        // Requires getUserInfoResponseCache to return an object, because info is read below
        // without a null check.
        String userId = UserSpreManager.getInstance().getUserId();
        String memberType = UserSpreManager.getInstance().getMemberType();
        UserInfoResponse info = UserSpreManager.getInstance().getUserInfoResponseCache();
        // A member type of "3" is shown exactly like a missing user id: default avatar and
        // logged-out title and toolbar.
        if (TextUtils.isEmpty(userId) || memberType.equals("3")) {
            topCiclePic.setImageResource(R.drawable.icon_default);
            titleCenter.setIsLogin(false);
            mineToolBar.setUserLogin(false);
        } else {
            ImageLoader.loadCircleImage(info.getPic(), topCiclePic, R.drawable.icon_default);
            titleCenter.setIsLogin(true);
            mineToolBar.setUserLogin(true);
        }
        // Each counter shows "0" when its cached value is null or empty, otherwise the string as
        // the server sent it.
        if (TextUtils.isEmpty(info.getMemberCounponNum())) {
            tvCouponNum.setText("0");
        } else {
            tvCouponNum.setText(info.getMemberCounponNum());
        }

        if (TextUtils.isEmpty(info.getMemberintegral())) {
            tvIntegralNum.setText("0");
        } else {
            tvIntegralNum.setText(info.getMemberintegral());
        }

        if (TextUtils.isEmpty(info.getMemberRemindCount())) {
            tvCollectNum.setText("0");
        } else {
            tvCollectNum.setText(info.getMemberRemindCount());
        }

        if (TextUtils.isEmpty(info.getMemberFootprintCount())) {
            tvVisibleNum.setText("0");
        } else {
            tvVisibleNum.setText(info.getMemberFootprintCount());
        }

        // SVIP state holds only when isSvip equals "1"; otherwise the label offers to open SVIP
        // and the savings text becomes a per-year estimate. Both branches format the amount with
        // Tool.formatPrice to 2 places and leave the text empty when no amount is present.
        if (TextUtils.isEmpty(info.getIsSvip()) || !(info.getIsSvip().equals("1"))) {
            if (TextUtils.isEmpty(info.getSaveAmont())) {
                tvSaveMoney.setText("");
            } else {
                tvSaveMoney.setText(" | 每年可为您节省：¥ " + Tool.formatPrice(info.getSaveAmont(), 2));
            }
            tvSvipLable.setText("开通Svip");
            mineToolBar.setSvipIficationIfVisible(false, info.getIsTrailSvip());
            titleCenter.setSvipIficationIfVisible(false, info.getIsTrailSvip());
        } else {
            if (TextUtils.isEmpty(info.getSaveAmont())) {
                tvSaveMoney.setText("");
            } else {
                tvSaveMoney.setText(" | 已为您节省：¥ " + Tool.formatPrice(info.getSaveAmont(), 2));
            }
            tvSvipLable.setText("我的特权");
            mineToolBar.setSvipIficationIfVisible(true, info.getIsTrailSvip());
            titleCenter.setSvipIficationIfVisible(true, info.getIsTrailSvip());
        }
        // The menu is rebuilt from scratch: seven fixed entries, optionally preceded by the
        // shop-manager entry, then three optional entries inserted at fixed indexes.
        itemModels.clear();
        String nuva = UserSpreManager.getInstance().getUserInfoResponseCache().getNovaPlanOpen();

        // NOVA_MENBER and NOVA_PLAN_OPEN are both compared with getNovaPlanOpen, so at most one of
        // the shop-manager and nova-plan entries is added here.
        if (NOVA_MENBER.equals(nuva)) {//nova会员
            itemModels.add(new MineFragmentItemModel(R.string.xg_shopmanager, R.drawable.icon_xg_shopmanager));
        }
        itemModels.add(new MineFragmentItemModel(R.string.tab_mine_server, R.drawable.ico_mine_customer_service));
        itemModels.add(new MineFragmentItemModel(R.string.tab_mine_server_phone, R.drawable.ico_mine_customer_service_tel));
        itemModels.add(new MineFragmentItemModel(R.string.tab_mine_help, R.drawable.ico_mine_help));
        itemModels.add(new MineFragmentItemModel(R.string.tab_mine_feedback_shorthand, R.drawable.ico_mine_complaint_suggest));
        itemModels.add(new MineFragmentItemModel(R.string.app_rule, R.drawable.ico_mine_rules));
        itemModels.add(new MineFragmentItemModel(R.string.about_version, R.drawable.ico_mine_app_version));
        itemModels.add(new MineFragmentItemModel(R.string.app_aboutus, R.drawable.ico_mine_about_xg));
        // Index 6 places the plan entry just before about-us, counted on the seven fixed entries;
        // this holds because the shop-manager entry cannot also be present here.
        if (NOVA_PLAN_OPEN.equals(UserSpreManager.getInstance().getUserInfoResponseCache().getNovaPlanOpen())) {
            itemModels.add(6, new MineFragmentItemModel(R.string.nova_plan, R.drawable.icon_mine_new_star));    //nova新人计划
        }

        // Example with recharge, plan and live all on: after the plan step the list is server,
        // phone, help, feedback, rule, version, plan, about; recharge goes to index 0 and then
        // living to index 2, giving recharge, server, living, phone, help, and so on.
        if (RECHARGE_CENTER.equals(UserSpreManager.getInstance().getUserInfoResponseCache().getShowRechargeCenterBtn())) {
            itemModels.add(0, new MineFragmentItemModel(R.string.app_rechargecenter, R.drawable.icon_mine_rechargecenter));
        }

        if (UserSpreManager.getInstance().getUserInfoResponseCache().isLiveBroadcastOpened()) {
            itemModels.add(2, new MineFragmentItemModel(R.string.app_living, R.drawable.ico_mine_living));   //我的直播
        }
        ((SimpleItemAnimator) dynamicRecycView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) dynamicRecycView.getItemAnimator()).setChangeDuration(0);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        dynamicRecycView.setLayoutManager(linearLayoutManager);
        dynamicRecycView.setNestedScrollingEnabled(true);
        // adapterDynamicClickListener is declared further down but, as a field initializer, is
        // already set when @AfterViews runs.
        dynamicRecycView.setAdapter(adapter = new HomeMineAdapter(adapterDynamicClickListener));

        objects.clear();
        mineBottomItemData.setItemModels(itemModels);
        objects.add(mineBottomItemData);
        adapter.addAllNotUpdate(objects);
        setUnreadCount();
        // Applies the header background only after the list is set up, from the same cached info.
        setBackGoundPic(info.getIsSvip(), info.getBackgroundPic());
    }

    /**
     * 设置顶部背景图
     */
    public void setBackGoundPic(String isSvip, String pic) {
        // The tag holds the URL of the last picture that loaded successfully; asking again for the
        // same non-empty URL returns at once without reloading.
        if (ivTopBgPic.getTag() != null && (ivTopBgPic.getTag() instanceof String) && !TextUtils.isEmpty(pic) && pic.equals((String) (ivTopBgPic.getTag()))) {
            return;
        }
        if (!TextUtils.isEmpty(pic)) {
            // The tag is set to the URL only on success; a failed load or an empty URL clears it
            // to "", so the next call always tries again.
            ImageLoader.loadImage(ivTopBgPic, pic, new ImageLoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null && ivTopBgPic != null) {
                        ivTopBgPic.setTag(pic);
                        // Keeps the top 60 percent of the image at full width; a 1080x1000 bitmap
                        // becomes 1080x600.
                        Bitmap cutBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getHeight() * 0.6));
                        if (cutBitmap != null)
                            ivTopBgPic.setImageBitmap(cutBitmap);
                    }
                }

                @Override
                public void onFail() {
                    ivTopBgPic.setTag("");
                    // Fallback when loading fails: a plain white background unless isSvip is "1",
                    // in which case the SVIP drawable is shown. The empty-URL branch below applies
                    // the same rule.
                    if (TextUtils.isEmpty(isSvip) || !("1".equals(isSvip))) {
                        ivTopBgPic.setTag("");
                        ivTopBgPic.setImageResource(R.color.white);
                    } else {
                        ivTopBgPic.setTag("");
                        ivTopBgPic.setImageResource(R.drawable.bg_svip_top);
                    }
                }
            });
        } else {
            if (TextUtils.isEmpty(isSvip) || !("1".equals(isSvip))) {
                ivTopBgPic.setTag("");
                ivTopBgPic.setImageResource(R.color.white);
            } else {
                ivTopBgPic.setTag("");
                ivTopBgPic.setImageResource(R.drawable.bg_svip_top);
            }
        }
    }

    /**
     * Handles the header's counter blocks, the SVIP savings row and the top area; the collect,
     * integral and footprint entries open fragments through the host, which must therefore be a
     * BaseActivity.
     */
    @Click({R.id.ll_svip_save, R.id.ll_coupon, R.id.rl_top, R.id.ll_collect, R.id.ll_visible_recorder, R.id.ll_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                //收藏
                ((BaseActivity) getActivity()).showFragment(RemindSaleFragment_.builder().build());
                break;
            case R.id.ll_coupon:
                //优惠券
                Intent intent1 = new Intent(getActivity(), CouponActivity_.class);
                getActivity().startActivity(intent1);
                break;
            case R.id.ll_integral:
                //积分
                ((BaseActivity) getActivity()).showFragment(IntegralFragment_.builder().build());
                break;
            // With no user id the login screen opens; a member type of "3" does nothing; any other
            // member opens PersonalSettingActivity.
            case R.id.rl_top:
                //登录
                String memberId = UserSpreManager.getInstance().getUserId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                if (TextUtils.isEmpty(memberId)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    getActivity().startActivity(intent);
                } else {
                    if (memberType.equals("3")) {
                    } else {
                        startActivity(new Intent(getActivity(), PersonalSettingActivity.class));
                    }
                }
                break;
            // Unlike rl_top, this branch reads the id and type from the login response cache and
            // sends type "4" to the login screen as well.
            case R.id.ll_svip_save: {
                String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
                if (TextUtils.isEmpty(userId) || "4".equals(type)) {
                    Intent intent2 = new Intent(getActivity(), LoginNewActivity_.class);
                    getActivity().startActivity(intent2);
                } else {
                    //svip特权
                    Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                    getActivity().startActivity(intent);
                }
                break;
            }
            case R.id.ll_visible_recorder:
                //足迹
                ((BaseActivity) getActivity()).showFragment(FootprintFragment_.builder().build());
                break;
        }

    }

    /**
     * Inflates a tab with 16 sp text; only the first tab (i == 0) gets the color_ff5050 color, the
     * others keep the layout's default color.
     */
    public View getTabView(int i, String name) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_taoke_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.homeTitle);
        tv.setTextSize(16);
        if (i == 0) {
            tv.setTextColor(getResources().getColor(R.color.color_ff5050));
        }
        tv.setText(name);
        return v;
    }

    /**
     * Server flags are compared as strings with equals, so a missing (null) flag simply counts as
     * off.
     */
    public final static String RECHARGE_CENTER = "1";    // 充值中心显示标记
    public final static String NOVA_PLAN_OPEN = "1";    // NOVA新人计划显示标记
    public final static String NOVA_MENBER = "3";    // NOVA会员显示标记

    /**
     * 点击事件
     */
    public void setClickItem(MineFragmentItemModel item) {
        // Read once here and used by the help entry, which appends it to the help URL with no
        // separator.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        Intent intent;
        switch (item.getNameStringId()) {
            case R.string.tab_mine_server:
                //客户服务
                if (inspectNet()) {
                    ChatListActivity.start("0");
                } else {
                    ToastUtil.showToast("网络异常，请检查网络连接...");
                }
                break;
            case R.string.tab_mine_server_phone:
                //客服电话
                CallAlertDialog myAlertDialog = new CallAlertDialog(getActivity(), true);
                myAlertDialog.show();
                myAlertDialog.setTitle("是否拨打");
                myAlertDialog.setRightText("拨打");
                myAlertDialog.setLeftColor(R.color.color_333333);
                myAlertDialog.setRightColor(R.color.color_333333);
                myAlertDialog.setContent(UserSpreManager.getInstance().getCustomerServiceMobile() == null ? "" : UserSpreManager.getInstance().getCustomerServiceMobile());
                myAlertDialog.setSubContent(UserSpreManager.getInstance().getCustomerServiceWorkTime() == null ? "" : UserSpreManager.getInstance().getCustomerServiceWorkTime());
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tool.intentPhone(getActivity(), UserSpreManager.getInstance().getCustomerServiceMobile());
                        myAlertDialog.dismiss();
                    }
                });

                break;
            case R.string.tab_mine_help:
                //常见帮助
                String helpUrl = UserSpreManager.getInstance().getHelpUrl();
                intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("ActionbarTitle", "");
                intent.putExtra("URL", helpUrl + memberId);
                startActivity(intent);
                break;
            case R.string.tab_mine_share:
                //分享应用
                startActivity(new Intent(getActivity(), ShareAppActivity_.class));
                break;
            case R.string.tab_merchant_entry:
                //商家入口
                if (null == userInfo) {
                    return;
                }
                intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("ActionbarTitle", "");
                intent.putExtra("URL", userInfo.getPlatformInvestmentUrl());
                startActivity(intent);
                break;
            case R.string.tab_mine_feedback_shorthand:
                //投诉建议
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.string.about_version:
                //关于版本
                final BaseActivity activity = (BaseActivity) getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).getAppNewVersion(true);
                }
                break;
            case R.string.app_setting:
                //设置
                startActivity(new Intent(getActivity(), SettingActivity_.class));
                break;
            case R.string.app_rechargecenter:
                //充值中心
                String rechargeCenterUrl = UserSpreManager.getInstance().getUserInfoResponseCache().getRechargeCenterUrl();
                Intent intent6 = new Intent(getActivity(), WebActivity_.class);
                intent6.putExtra("URL", rechargeCenterUrl);
                startActivity(intent6);
                break;
            case R.string.app_living:
                //我的直播
                Intent page = new Intent(getActivity(), LivingManagerActivity.class);
                startActivity(page);
                break;
            case R.string.app_rule:     // 商城中心规则
                startActivity(new Intent(getActivity(), RuleActivity_.class));
                break;
            case R.string.app_aboutus:      //关于我们
                startActivity(new Intent(getActivity(), AboutusActivity_.class));
                break;
            default:
                break;
        }
    }

    private void getUserOrderCount() {
        // The response goes to callback_getuserordercount, which fills the order counts.
        UserManager.getUserOrderCount(new PostSubscriber<UserOrderCountResponse>().getSubscriber(callback_getuserordercount));
    }

    /**
     * Reacts only to request code 20171 with a non-null result whose "bindphoone" extra is true;
     * the extra key must match the sender's spelling exactly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (requestCode == 20171) {
                if (data.getBooleanExtra("bindphoone", false)) {
                    username = data.getStringExtra("username");
                    userpassword = data.getStringExtra("userpassword");
                    //用户绑定手机成功，需要调用旧版本登录接口
                    reLogin();
                }
            }
        }
    }

    /**
     * 刷新
     */
    @Subscribe
    public void refreshData(RefreshListener refreshListener) {
        // Ignores null or untagged events, events with isfresh false, and the "Shoppingcar" tag.
        // Without a threadMode the handler runs on the posting thread, and it only touches views
        // when getView is non-null.
        if (refreshListener == null) return;
        if (refreshListener.Tag == null) return;
        if (refreshListener.isfresh && !refreshListener.Tag.equals("Shoppingcar")) {
            String memberId = UserSpreManager.getInstance().getUserId();
            String memberType = UserSpreManager.getInstance().getMemberType();
            if (null != getView()) {
                getUserInfo();
                getUserOrderCount();
                if (TextUtils.isEmpty(memberId) || memberType.equals("3")) {
                    titleCenter.setIsLogin(false);
                } else {
                    titleCenter.setIsLogin(true);
                }
                if (dynamicRecycView != null) {
                    // Resets the scroll sum together with the jump to the top so gototop hides
                    // again.
                    scrollY = 0;
                    dynamicRecycView.scrollToPosition(0);
                    dynamicRecycView.stopScroll();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it EventBus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    //调用旧版本接口获取用户资料
    private void getUserInfo() {
        LogUtil.e("UserInfoResponse", "getUserInfo999");
        // The response goes to callback_getuserinfo.
        UserManager.getUserInfo(new PostSubscriber<UserInfoResponse>().getSubscriber(callback_getuserinfo));
    }

    /**
     * A non-empty errorMsg means the login was refused: a dialog offers the returned mobile
     * number. Otherwise the login response, the flag set by setLoginConnect and the credentials
     * are stored before user info is refetched. Progress is hidden on every path.
     */
    ResponseResultListener callback_login = new ResponseResultListener<LoginResponse>() {
        @Override
        public void success(LoginResponse response) {
            hideProgress();
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                //弹框
                showCancleDialog(response.getErrorMsg(), response.getMobile());
            } else {
                UserSpreManager instance = UserSpreManager.getInstance();
                UserSpreManager.getInstance().setLoginResponseCache(response);
                instance.setLoginConnect(true);
                instance.setUserTelePhone(username);
                instance.setUserPasswd(userpassword);
                getUserInfo();

                // Posted sticky so subscribers that register later still receive the last red-bag
                // state.
                EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
                Intent intent2 = new Intent(getActivity(), RedBagRainService.class);
                // The service is started only while the application reports being in the
                // foreground, since recent Android versions do not allow background apps to start
                // services.
                if (MyApplication.getInstance().isForeground())
                    getActivity().startService(intent2);
            }
        }

        @Override
        public void fialed(String code, String error) {
            hideProgress();
        }
    };

    /**
     * Collects version code, version name, IP, channel and device id, then logs in again with the
     * credentials from onActivityResult; callback_login hides the progress shown here.
     */
    private void reLogin() {
        showProgress();
        String version = Tool.getAppVersion(getActivity(), true);
        String versionName = Tool.getAppVersion(getActivity(), false);
        String ip = Tool.getIP(getActivity());
        String qudao = Tool.getChannelName(getActivity());
        String deviceId = Tool.getDeviceID(getActivity());
        UserManager.login(username, userpassword, version, versionName, ip, qudao, deviceId, new PostSubscriber<LoginResponse>().getSubscriber(callback_login));
    }

    /**
     * Requires userInfo to be non-null. Its callers make sure of this: the success callback sets
     * userInfo first, and the deferred path runs only after the flag was set in that same
     * callback.
     */
    private void setTopBackgroundState() {
        if (!TextUtils.isEmpty(userInfo.getInvitationCode()))
            titleCenter.setInviteCode(userInfo.getInvitationCode());
        else
            titleCenter.setInviteCode("");
        if (null != adapter)
            adapter.updateTopTitleItem();

        //是否是超级会员
        if (TextUtils.isEmpty(userInfo.getIsSvip()) || !(userInfo.getIsSvip().equals("1"))) {
            //隐藏超级会员
            if (TextUtils.isEmpty(userInfo.getSaveAmont())) {
                tvSaveMoney.setText("");
            } else {
                tvSaveMoney.setText(" | 每年可为您节省：¥ " + Tool.formatPrice(userInfo.getSaveAmont(), 2));
            }
            tvSvipLable.setText("开通Svip");
            titleCenter.setSvipIficationIfVisible(false, userInfo.getIsTrailSvip());
            mineToolBar.setSvipIficationIfVisible(false, userInfo.getIsTrailSvip());
        } else {
            if (TextUtils.isEmpty(userInfo.getSaveAmont())) {
                tvSaveMoney.setText("");
            } else {
                tvSaveMoney.setText(" | 已为您节省：¥ " + Tool.formatPrice(userInfo.getSaveAmont(), 2));
            }
            tvSvipLable.setText("我的特权");
            mineToolBar.setSvipIficationIfVisible(true, userInfo.getIsTrailSvip());
            titleCenter.setSvipIficationIfVisible(true, userInfo.getIsTrailSvip());
        }
    }

    /**
     * Caches the response before the getView check, so the cache is refreshed even when no view
     * exists. The menu is then reconciled in four steps (shop manager, nova plan, recharge center,
     * living), each adding or removing entries in place.
     */
    ResponseResultListener callback_getuserinfo = new ResponseResultListener<UserInfoResponse>() {
        @Override
        public void success(final UserInfoResponse response) {
            LogUtil.e("UserInfoResponse", "UserInfoResponse");
            userInfo = response;
            UserSpreManager.getInstance().setUserInfoResponseCache(userInfo);
            // Login state comes from the login response cache, not from this response; a member
            // type of "3" is treated as logged out.
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String memberType = UserSpreManager.getInstance().getLoginResponseCache().getType();
            if (null == getView()) return;

            if (TextUtils.isEmpty(userInfo.getMemberCounponNum())) {
                tvCouponNum.setText("0");
            } else {
                tvCouponNum.setText(userInfo.getMemberCounponNum());
            }

            if (TextUtils.isEmpty(userInfo.getMemberintegral())) {
                tvIntegralNum.setText("0");
            } else {
                tvIntegralNum.setText(userInfo.getMemberintegral());
            }

            if (TextUtils.isEmpty(userInfo.getMemberRemindCount())) {
                tvCollectNum.setText("0");
            } else {
                tvCollectNum.setText(userInfo.getMemberRemindCount());
            }

            if (TextUtils.isEmpty(userInfo.getMemberFootprintCount())) {
                tvVisibleNum.setText("0");
            } else {
                tvVisibleNum.setText(userInfo.getMemberFootprintCount());
            }

            LogUtil.e("UserInfoResponse", "userid");
            if (TextUtils.isEmpty(memberId)) {
                titleCenter.setIsLogin(false);
                mineToolBar.setUserLogin(false);
                topCiclePic.setImageResource(R.drawable.icon_default);
            } else {
                LogUtil.e("UserInfoResponse", "memberType");
                if (memberType.equals("3")) {
                    mineToolBar.setUserLogin(false);
                    titleCenter.setIsLogin(false);
                    topCiclePic.setImageResource(R.drawable.icon_default);
                } else {
                    LogUtil.e("UserInfoResponse", response.getLevelName());
                    ImageLoader.loadCircleImage(response.getPic(), topCiclePic, R.drawable.icon_default);
                    titleCenter.setNick(response.getNick());
                    titleCenter.setIsLogin(true);
                    mineToolBar.setUserLogin(true);
                    titleCenter.setGrade(response.getLevelName());
                    titleCenter.setTrailTip(response.getTrailTip());
                    mineToolBar.setGrade(response.getLevelName());

                }
            }

            // The privilege pictures are replaced only when the size or the contents differ, so
            // the same pictures in another order keep the old list; a null or empty list clears it
            // to null.
            if (response.getSvipPrivilegePics() != null && response.getSvipPrivilegePics().size() > 0) {
                if (nowUseSvipPrivilegePics == null || nowUseSvipPrivilegePics.size() != response.getSvipPrivilegePics().size() || !nowUseSvipPrivilegePics.containsAll(response.getSvipPrivilegePics())) {
                    nowUseSvipPrivilegePics = response.getSvipPrivilegePics();
                }

            } else {
                nowUseSvipPrivilegePics = null;
            }

            int livingIndex = -1;//直播角标
            // Applies the header refresh now when the page is visible; otherwise it sets the flag
            // so setUserVisibleHint or onResume apply it later.
            if (getUserVisibleHint()) {
                isGetUserInfoNoRefresh = false;
                //每次进来刷新一下数据
                setTopBackgroundState();
            } else {
                isGetUserInfoNoRefresh = true;
            }
            setBackGoundPic(response.getIsSvip(), response.getBackgroundPic());


            // Positions of the entries that the steps below may add or remove; -1 means absent.
            int nuvaPlan = -1;
            int shopManager = -1;//shopmanger的角标
            int shareIndex = -1;
            for (int i = 0; i < itemModels.size(); i++) {
                if (R.string.nova_plan == itemModels.get(i).getNameStringId()) {
                    nuvaPlan = i;
                }
                if (R.string.xg_shopmanager == itemModels.get(i).getNameStringId()) {
                    shopManager = i;
                }
                if (R.string.tab_mine_share == itemModels.get(i).getNameStringId()) {
                    shareIndex = i;
                }
            }

            //shopmanager处理
            if (NOVA_MENBER.equals(response.getNovaPlanOpen())) {
                // The shop-manager entry is added at the top, after recharge center when that is
                // first, only if it is missing and the list is
                // non-empty. It is removed only when it is present.
                if (shopManager == -1 && itemModels != null && itemModels.size() > 0) {
                    // Goes to index 1 when recharge center is first, otherwise to index 0; any
                    // plan entry then shifts down by one, hence the increment.
                    itemModels.add(R.string.app_rechargecenter == itemModels.get(0).getNameStringId() ? 1 : 0, new MineFragmentItemModel(R.string.xg_shopmanager, R.drawable.icon_xg_shopmanager));
                    if (nuvaPlan != -1) nuvaPlan++;
                    if (adapter != null) adapter.updateBottomItem();
                }
            } else {
                if (shopManager != -1 && itemModels != null && itemModels.size() > shopManager) {
                    itemModels.remove(shopManager);
                    if (adapter != null) adapter.updateBottomItem();
                }
            }


            //新人计划处理
            if (NOVA_PLAN_OPEN.equals(response.getNovaPlanOpen())) {
                // The plan entry is inserted just before the share entry, and only when the share
                // entry exists and the plan entry is not already there.
                if (nuvaPlan == -1 && shareIndex != -1 && itemModels != null && itemModels.size() > shareIndex) {
                    itemModels.add(shareIndex, new MineFragmentItemModel(R.string.nova_plan, R.drawable.icon_mine_new_star));    //nova新人计划
                    if (adapter != null) adapter.updateBottomItem();
                }
            } else {
                if (nuvaPlan != -1 && itemModels != null && itemModels.size() > nuvaPlan) {
                    itemModels.remove(nuvaPlan);
                    if (adapter != null) adapter.updateBottomItem();
                }
            }

            //充值中心处理
            if (RECHARGE_CENTER.equals(response.getShowRechargeCenterBtn())) {
                // Only position 0 is checked, because both initview and this callback insert
                // recharge center at index 0; on an empty list nothing is inserted.
                if (itemModels != null && itemModels.size() > 0) {
                    if (R.string.app_rechargecenter != itemModels.get(0).getNameStringId()) {
                        itemModels.add(0, new MineFragmentItemModel(R.string.app_rechargecenter, R.drawable.icon_mine_rechargecenter));
                    }
                }
                if (adapter != null) adapter.updateBottomItem();
            } else {
                if (itemModels != null && itemModels.size() > 0) {
                    if (R.string.app_rechargecenter == itemModels.get(0).getNameStringId()) {
                        itemModels.remove(0);
                    }
                }
                if (adapter != null) adapter.updateBottomItem();
            }


            //直播开关 处理
            for (int i = 0; i < itemModels.size(); i++) {
                if (R.string.app_living == itemModels.get(i).getNameStringId())
                    livingIndex = i;
            }
            // The cache was set to this response above, so this reads the response's own
            // live-broadcast flag.
            if (UserSpreManager.getInstance().getUserInfoResponseCache().isLiveBroadcastOpened()) {
                if (livingIndex < 0) {
                    // Inserted at index 2 when the live entry is missing, matching where initview
                    // places it.
                    itemModels.add(2, new MineFragmentItemModel(R.string.app_living, R.drawable.ico_mine_living));   //我的直播
                    if (adapter != null) adapter.updateBottomItem();
                }
            } else {
                if (livingIndex > 0) {
                    itemModels.remove(livingIndex);
                    if (adapter != null) adapter.updateBottomItem();
                }
            }


            // 空数量按 0 处理
            mineBottomItemData.setMemberCounponNum(TextUtils.isEmpty(response.getMemberCounponNum()) ? 0 : Integer.parseInt(response.getMemberCounponNum()));
            // Counts must be plain integer strings for Integer.parseInt; an empty or null value
            // becomes 0.
            mineBottomItemData.setMemberintegral(TextUtils.isEmpty(response.getMemberintegral()) ? 0 : Integer.parseInt(response.getMemberintegral()));
            mineBottomItemData.setResourceAdList(response.getResourceAdList());
            mineBottomItemData.setUpdate(true);
            if (null != adapter)
                adapter.updateBottomItem();
        }

        // Only the not-logged-in code switches the header to logged-out; any other failure leaves
        // the views as they are.
        @Override
        public void fialed(String code, String error) {
            if (code.equals(ResponseCodeCommonManager.DEFAULT_NOTLOGIN)) {
                titleCenter.setIsLogin(false);
                mineToolBar.setUserLogin(false);
            }
        }
    };

    /**
     * Privilege pictures currently in use, kept by the user-info callback and replaced only when
     * the server's list changes.
     */
    List<UserInfoResponse.SvipPrivilegePic> nowUseSvipPrivilegePics;

    /**
     * Only records the refresh state; dragging progress is not used.
     */
    MineTopHeaderListener listener = new MineTopHeaderListener() {
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, final RefreshState oldState, final RefreshState newState) {
            refreshState = newState;
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        }
    };

    /**
     * Only the invite-code copy, the bottom-item click and the banner click do anything; the tab,
     * shop, like, forward and dynamic callbacks are empty.
     */
    HomeMineAdapterClickListener adapterDynamicClickListener = new HomeMineAdapterClickListener<Object>() {
        @Override
        public void onTabSelected(int typeid) {

        }

        @Override
        public void onTabReselected() {

        }

        @Override
        public void onIniteCodeClick(View view) {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getInvitationCode())) {
                cmb.setText(userInfo.getInvitationCode());
            }
            ToastUtil.showToast("复制成功");
        }

        @Override
        public void onBottomItemClick(int index, MineFragmentItemModel itemModel) {
            setClickItem(itemModel);
        }

        @Override
        public void setTopClick(int id, Object t) {

        }

        @Override
        public void setOnTopShop(int id, Object t) {

        }

        @Override
        public void gotoshopClick(int off, Object t) {

        }

        @Override
        public void likeClick(int index, Object t) {

        }

        @Override
        public void forwardClick(int index, Object t) {

        }

        @Override
        public void dynamicOperateClick(int index, Object t) {
        }

        @Override
        public void bundleClickListener(UserInfoResponse.ResourceAd resourceAd) {
            // Skips ads without a link type; the type must be an integer string for
            // Integer.valueOf before it is handed to IntentMethod with the link value.
            if (TextUtils.isEmpty(resourceAd.getLinkType())) return;
            IntentMethod intentMethod = new IntentMethod();
            intentMethod.intentResourceBannerMethod((BaseActivity) getActivity(), Integer.valueOf(resourceAd.getLinkType()), resourceAd.getLinkValue());
        }
    };

    /**
     * Success copies the five order counts into the row; failure sets them to 0 so badges from an
     * earlier response disappear. Both paths skip the update once the view is gone.
     */
    ResponseResultListener callback_getuserordercount = new ResponseResultListener<UserOrderCountResponse>() {
        @Override
        public void success(UserOrderCountResponse response) {
            if (response != null) {
                if (null != getView()) {
                    mineBottomItemData.setUnpaidCount(response.getUnpaidCount());
                    mineBottomItemData.setShipmentPendingCount(response.getShipmentPendingCount());
                    mineBottomItemData.setAfterReceivingCount(response.getAfterReceivingCount());
                    mineBottomItemData.setCustomerServiceCount(response.getCustomerServiceCount());
                    mineBottomItemData.setUnCommentCount(response.getUnCommentCount());
                    if (null != adapter)
                        adapter.updateBottomItem();
                }
            }
        }

        @Override
        public void fialed(String code, String error) {
            if (null != getView()) {
                mineBottomItemData.setUnpaidCount(0);
                mineBottomItemData.setShipmentPendingCount(0);
                mineBottomItemData.setAfterReceivingCount(0);
                mineBottomItemData.setCustomerServiceCount(0);
                mineBottomItemData.setUnCommentCount(0);
                if (null != adapter)
                    adapter.updateBottomItem();
            }
        }
    };


    @Subscribe
    public void getUncount(MessageUnreadListener messageUnreadListener) {
        // Registered without a threadMode, so the handler may run off the main thread; the badge
        // update is therefore posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUnreadCount();
            }
        });
    }

    void showCancleDialog(String message, final String mobile) {
        // Kept in a field so the button lambdas can dismiss it; the positive action dials the
        // given mobile, and the negative action only closes the dialog.
        myAlertDialog = new MyAlertWebviewDialog(getActivity(), true);
        myAlertDialog.show();
        myAlertDialog.setTitle("温馨提示");
        myAlertDialog.setContent(message);
        myAlertDialog.setRightColor(R.color.color_333333);
        myAlertDialog.setLeftColor(R.color.colorPrimary);
        myAlertDialog.setRightText("取消");
        myAlertDialog.setLeftText("拨打客服电话");
        myAlertDialog.setOnPositiveListener(v -> {
            Tool.intentPhone(getActivity(), mobile);
            myAlertDialog.dismiss();
        });
        myAlertDialog.setOnNesitiveListener(v -> myAlertDialog.dismiss());
    }

    MyAlertWebviewDialog myAlertDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleBgChange(EventBusNormal eventBusNormal) {
        if (eventBusNormal == null) return;
        if ("0002".equals(eventBusNormal.getType())) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void svipChange(SvipBuySuccessEvent svipBuySuccessEvent) {
        getUserInfo();
    }

    /**
     * Both this handler and titleBgChange subscribe to EventBusNormal, so every such event reaches
     * both; only type "0015" with a non-empty integer message updates the coupon count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCouponNumber(EventBusNormal eventBusNormal) {
        if (eventBusNormal.getType().equals("0015")) {
            String message = eventBusNormal.getMessage();
            boolean tag = !TextUtils.isEmpty(message);
            if (tag) {
                if (mineBottomItemData != null) {
                    mineBottomItemData.setMemberCounponNum(Integer.parseInt(message));
                }
                if (adapter != null) adapter.updateBottomItem();
            }
        }
    }


    /**
     * Jumps to the first item without animation, stops any fling, and resets the scroll sum so
     * gototop hides again.
     */
    @Click(R.id.gototop)
    void setGototop() {
        scrollY = 0;
        dynamicRecycView.scrollToPosition(0);
        dynamicRecycView.stopScroll();
    }

    /**
     * Guards against being called by visibility changes or events before the toolbar view is
     * bound.
     */
    public void setUnreadCount() {
        if (mineToolBar!=null)
        mineToolBar.setUnreadCount();
    }


}
