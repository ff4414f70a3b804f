/*
 * Drives the super-VIP page: it loads the page data, fills one SVIPAdapter-backed two-column list
 * with header data, decoration modules and paged product recommendations by category, and runs the
 * membership purchase and renewal payment flow. Page data arrives in callback_getuserinfo, which
 * resets the paging fields and starts getSvipProductRecommendList. That call builds the category
 * header and the static SlidingTabLayout on its first usable response, and the two sets of
 * category controls stay in sync through isNeedNotify. Buying stores svipSettingId and payAmount,
 * fetches pay types, shows PayTypeDialog, submits the order, then hands off to the Alipay SDK, the
 * WeChat SDK or a web page. A successful payment posts SvipBuySuccessEvent and reloads the page
 * data.
 */
package com.jq.mz.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.PayTypeAdapter;
import com.jq.mz.adapters.SVIPAdapter;
import com.jq.mz.fragments.SVIPSaveRecordFragment;
import com.jq.mz.fragments.SVIPSaveRecordFragment_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.CouponGiveSuccessEvent;
import com.jq.mz.interfaces.PayResultListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.interfaces.SvipBuySuccessEvent;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.DecorateAreaListModel;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.NomoreData;
import com.jq.mz.models.PayTypeModel;
import com.jq.mz.models.PayTypeModelComparator;
import com.jq.mz.models.SuperVipProductTopModel;
import com.jq.mz.models.SvipBottomLineModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.GetSvipProductRecommendListRequest;
import com.jq.mz.network.models.requests.SubmitDepositOrderPaymentOfSvipRequest;
import com.jq.mz.network.models.requests.UserinfoResquest;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageBuySvipModel;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.network.models.responses.GetSvipBuyPageResponse;
import com.jq.mz.network.models.responses.GetSvipProductRecommendListResponse;
import com.jq.mz.network.models.responses.OrderPaymentResponse;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.SvipProductRecommendListBean;
import com.jq.mz.network.models.responses.SvipProductRecommendListTopBean;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.PayResult;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.SlidingTabLayout;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.PayTypeDialog;
import com.jq.mz.views.widget.dialog.SvipRenewalBuyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_svip)
public class SuperVIPActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;

    @ViewById(R.id.mTabLayoutStatic)
    SlidingTabLayout mTabLayoutStatic;

    @ViewById(R.id.rv_svip)
    RecyclerView rvSvip;

    @ViewById(R.id.gototop)
    RelativeLayout gototop;

    private SVIPAdapter adapter;

    StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Holds the number of items in the most recently returned page (set from the product list
     * size), not a count of pages; the scroll listener compares it with pageSize to decide that
     * everything has been loaded.
     */
    int totalPage;
    /**
     * Zero-based page index sent to the server; every category switch or page reload resets it to
     * 0, and only a load-more call to getSvipProductRecommendList increments it.
     */
    int curturnPage = 0;
    /**
     * Acts as the in-flight guard for recommendation requests: false while a request is pending
     * and set back to true in both its success and failure callbacks, so scroll events cannot
     * stack duplicate page requests.
     */
    boolean isLoadSuccess = true;
    /**
     * Kept as text because the server returns the page size as a string; it is parsed with
     * Integer.valueOf at each comparison and falls back to "10" when the server sends an empty
     * value.
     */
    String pageSize = "10";
    /**
     * Set once a page comes back shorter than pageSize; while true, getSvipProductRecommendList
     * returns immediately until a reset clears it.
     */
    boolean isLoadAll = false;
    /**
     * Stays empty until the first recommendation response supplies categories; after that it holds
     * the id of the selected category sent with each page request.
     */
    private String productTypeId = "";
    /**
     * Ensures the category header row is inserted into the adapter only once; it stays false when
     * a response has neither categories nor products, so a later response can still build the
     * header.
     */
    private boolean isInitProductTop = false;
    /**
     * Running sum of vertical scroll deltas that decides whether the go-to-top button shows;
     * scrollToPosition does not report its jump here, so setGototop zeroes it by hand.
     */
    private int scrollY = 0;

    /**
     * Backs the static tab strip; tab positions index straight into this list to find the category
     * id, so it is filled once, in the same order the tabs are created.
     */
    private List<SvipProductRecommendListTopBean> productTypeList = new ArrayList<SvipProductRecommendListTopBean>();

    private SvipRenewalBuyDialog svipRenewalBuyDialog;

    private PayTypeAdapter payTypeAdapter;
    private PayTypeDialog payTypeDialog;

    /**
     * One-shot switch read by the tab listener: false means the next selection was made in code
     * after a fetch already started, so the listener skips its own fetch and resets this to true.
     */
    boolean isNeedNotify = true;

    /**
     * True only when the server returned product categories; without it the static tab strip is
     * never shown, whatever the scroll position.
     */
    boolean canShowTabStatic = false;

    /**
     * Renewal options from the last getSvipBuyPage call; once it and svipRenewalBuyDialog exist,
     * renewal reopens the same dialog instead of calling the server again.
     */
    private List<GetPurchaseSvipPageBuySvipModel> getSvipBuyPageDataList;

    ResponseResultExtendListener callback_getuserinfo = new ResponseResultExtendListener<GetPurchaseSvipPageResponse>(){
        @Override
        public void success(GetPurchaseSvipPageResponse response, String code, String message, String extra) {
            // The adapter gets the whole response first, then a separate list of normal rows built
            // from it.
            if(response!=null){
                adapter.setData(response);
            }
            // The row order is one bottom-line model, then every decoration module in area order,
            // then module order within each area.
            List<Object> svipNormalData=new ArrayList<>();
            svipNormalData.add(new SvipBottomLineModel());
            if(response.getDecorateInfo()!=null){
                for (DecorateAreaListModel decorateAreaListModel:response.getDecorateInfo().getDecorateAreaList()) {
                  for (DecorateModuleListModel decorateModuleListModel:decorateAreaListModel.getDecorateModuleList()){
                      svipNormalData.add(decorateModuleListModel);
                  }
                }
            }
            adapter.updateNormalData(svipNormalData,true);
            // Paging is reset before the reload, because otherwise a finished earlier list
            // (isLoadAll true) or a pending flag would make getSvipProductRecommendList return
            // without fetching.
            curturnPage = 0;
            isLoadAll = false;
            isLoadSuccess = true;
            getSvipProductRecommendList(false, false);
            // Only the value "1" picks the member title; any other value, including empty, picks
            // the buy title, and both branches copy the value into the cached user info.
            if (!TextUtils.isEmpty(response.getIsSvip()) && response.getIsSvip().equals("1")){
                mNavbar.setTitle(R.string.svip_nav_title);
                UserSpreManager.getInstance().getUserInfoResponseCache().setIsSvip(response.getIsSvip());
            }else {
                mNavbar.setTitle(R.string.svip_nav_title_buy);
                UserSpreManager.getInstance().getUserInfoResponseCache().setIsSvip(response.getIsSvip());
            }

            // The first plan becomes the default purchase so the pay dialog has an amount and
            // setting id even before the user picks a plan.
            List<GetPurchaseSvipPageBuySvipModel> mBuySettingDataList = response.getSvipSettings();
            if (mBuySettingDataList != null && mBuySettingDataList.size()>0) {
                GetPurchaseSvipPageBuySvipModel getPurchaseSvipPageBuySvipModel = mBuySettingDataList.get(0);
                svipSettingId = String.valueOf(getPurchaseSvipPageBuySvipModel.getSvipSettingId());
                payAmount = getPurchaseSvipPageBuySvipModel.getPrice();
            }
            closeProgress();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };

    ResponseResultListener callback_getcouponbyid = new ResponseResultListener<ReceiveCouponResponse>(){
        @Override
        public void success(ReceiveCouponResponse user) {
            // The progress shown here is closed by callback_getuserinfo when the page reload below
            // finishes.
            showProgress();
            ToastUtil.showToast("领取优惠券成功");
            getPurchaseSvipPageInfo();
            // A second toast follows the fixed one: a success message when both isMark and
            // isCanReceive are true, otherwise the server's content text.
            if (user.isMark() && user.isCanReceive()) {
                ToastUtil.showToast("领取成功");

            } else {
                ToastUtil.showToast(user.getContent());
            }
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };

    private ResponseResultExtendListener<String> callback_svipRecMonthIntegral = new ResponseResultExtendListener<String>() {

        @Override
        public void success(String success, String returnSize, String errorcode, String timestamp) {
            // The adapter is told the monthly reward was claimed so its jifenClick reports success
            // and does not request again.
            adapter.setSvipRecMonthIntegralSuccess();
            ToastUtil.showToast("领取猪币成功");
            closeProgress();
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };

    ResponseResultListener callback_paytype = new ResponseResultListener<List<PayTypeModel>>(){
        @Override
        public void success(List<PayTypeModel> list) {
            // Every item is rewritten so only server-default entries stay selected; if several are
            // defaults, the last one's payId and seType win, and if none is, the fields keep their
            // earlier values.
            for (PayTypeModel payTypeModel:list) {
                if (payTypeModel.getDefaultPay()){
                    payId = payTypeModel.getPayId();
                    seType = payTypeModel.getSeType();
                    payTypeModel.setDefaultPay(true);
                }else {
                    payTypeModel.setDefaultPay(false);
                }
            }

            // The list is cleared before initPayType appends, so opening the dialog again does not
            // duplicate pay methods.
            listPaytype.clear();

            initPayType(list);

            closeProgress();

            // The dialog is built only while the activity is alive, using the payAmount set by
            // whichever buy path ran, and surePayListener submits the order.
            if (!isFinishing()) {
                payTypeDialog = new PayTypeDialog(getActivity(), payTypeAdapter, "开通服务：开通SVIP会员",
                        "SVIP会员服务一经开通不支持取消/退款，敬请谅解", payAmount, surePayListener);
                payTypeDialog.show();
            }

        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };


    /**
     * Shared payment state: the buy and renewal paths set svipSettingId and payAmount, pay-type
     * selection sets payId and seType, and suerPay refuses to submit while payId is empty.
     */
    private String payId = "", payAmount = "", svipSettingId = "", seType = "";

    /**
     * Adds spacing only around recommended product cards, so header and decoration rows keep their
     * own layout.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private Paint dividerPaint;

        public SpacesItemDecoration(int space, Context context) {
            // Each card gets half the spacing on each side so two neighboring columns add up to
            // the full gap; for example a 10px dimen gives 5px left and right and 10px below.
            this.space = space / 2;
            dividerPaint = new Paint();
            dividerPaint.setColor(context.getResources().getColor(R.color.color_dddddd));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            parent.getLayoutManager();
            int position = parent.getChildAdapterPosition(view); //当前Item的位置
            parent.getAdapter().getItemCount();


            //计算默认的条目数
            int defaultPosition = 0;
            if (1001 == adapter.getType()) {
                defaultPosition = adapter.getDataDefault().size();
            } else {
                defaultPosition = adapter.getDataDefault().size();
            }

            if (adapter == null || adapter.getObjects() == null) {
                return;
            }
            int posi = position - defaultPosition;

            // A negative index means a default or header row, so no offset is added.
            if (posi < 0) {
                return;
            }

            // Trailing rows beyond the object list, such as footers, also get no offset.
            if (adapter.getObjects().size() <= posi) {
                return;
            }

            if (adapter.getObjects().get(posi) instanceof SvipProductRecommendListBean) {
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space * 2;
            }
        }

    }

    public int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension and returns 0 when the resource id is
        // not found.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @AfterViews
    public void initView() {

        // Runs after view injection: styles the bars, wires the adapters and listeners, then
        // starts the first page load at the end.
        StatusBarUtil.setStatusTextColor(true, this,true);

        mNavbar.setLeftMenuIcon(R.drawable.ico_right_arrow_black);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                finish();
            }
        });

        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));

        mNavbar.setTopBackGround(R.color.white);

        // Sets the title from the cached member flag so it is right before the network response
        // arrives; callback_getuserinfo later sets it again from fresh data.
        if (UserSpreManager.getInstance().getIsSvip().equals("1")){
            mNavbar.setTitle(R.string.svip_nav_title);
        } else {
            mNavbar.setTitle(R.string.svip_nav_title_buy);
        }

        payTypeAdapter = new PayTypeAdapter(adapterClickListener);

        adapter = new SVIPAdapter(this);


        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_5);


        // Two vertical spans; the scroll listener below reads both spans' last visible positions
        // for its load-more check.
        staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvSvip.setLayoutManager(staggeredGridLayoutManager);
        rvSvip.addItemDecoration(new SpacesItemDecoration(spacingInPixels, this));
        ((DefaultItemAnimator) rvSvip.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) rvSvip.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSvip.getItemAnimator().setChangeDuration(0);
        rvSvip.setNestedScrollingEnabled(false);
        rvSvip.setItemAnimator(null);

        rvSvip.setAdapter(adapter);

        adapter.setSvipOnChangeListen(new SVIPAdapter.SVIPOnChangeListen() {
            @Override
            public void buySVIPClickListen(int svipSettingId, String payAmount) {

                SuperVIPActivity.this.svipSettingId = String.valueOf(svipSettingId);
                SuperVIPActivity.this.payAmount = payAmount;
                getpayType();
            }

            @Override
            public void lookSaveRecordClickListen() {

                // Opens the savings record in a fragment with an empty argument bundle instead of
                // starting a new activity.
                SVIPSaveRecordFragment SVIPSaveRecordFragment = SVIPSaveRecordFragment_.builder().build();
                SVIPSaveRecordFragment.setArguments(new Bundle());
                showFragment(SVIPSaveRecordFragment);

            }

            @Override
            public void lookCouponClickListen() {
                Intent intent = new Intent(getActivity(), CouponActivity_.class);
                startActivity(intent);
            }

            @Override
            public void renewalClickListen() {
                // Reuses the cached renewal dialog when options were already loaded; otherwise
                // getSvipBuyPage fetches them and shows a new dialog.
                if (getSvipBuyPageDataList != null && getSvipBuyPageDataList.size() > 0 && svipRenewalBuyDialog != null && !isFinishing()) {
                    svipRenewalBuyDialog.show();
                } else {
                    getSvipBuyPage();
                }
            }

            @Override
            public void couponGetClickListen(GetPurchaseSvipPageResponse.SvipCouponsBean svipCouponsBean) {
                // Coupons that cannot be received are ignored with no feedback.
                if (svipCouponsBean.isIsCanReceive()) {
                    getcouponByid(svipCouponsBean.getCouponId());

                }
            }

            @Override
            public void productClick(GetPurchaseSvipPageResponse.SvipProductsBean svipProductsBean) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", svipProductsBean.getProductId());
                startActivity(intent);

            }

            @Override
            public void jifenClick(boolean isSuccess) {
                // Only a not-yet-successful reward claim sends the request.
                if (!isSuccess) {
                    svipRecMonthIntegral();
                }
            }

            //banner点击
            @Override
            public void bundleClickListener(AdBrandListModel brandListModel) {
                // The link type must be numeric text for Integer.valueOf; an empty value means the
                // banner does nothing.
                if (TextUtils.isEmpty(brandListModel.getLinkType())) return;
                new IntentMethod().intentResourceBannerMethod(
                        SuperVIPActivity.this, Integer.valueOf(brandListModel.getLinkType()),
                        brandListModel.getLinkValue());
            }

            //推荐商品点击
            @Override
            public void productClickListener(Object object) {
                // Recommended product cards use the numeric id converted to text and an empty
                // activity area id.
                if (object instanceof SvipProductRecommendListBean) {
                    SvipProductRecommendListBean svipProductRecommendListBean = (SvipProductRecommendListBean) object;
                    Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                    intent.putExtra("propValId", String.valueOf(svipProductRecommendListBean.getId()));
                    intent.putExtra("activityAreaId", "");
                    getActivity().startActivity(intent);
                }
            }

            //商券点击
            @Override
            public void couponClick() {
                Intent intent = new Intent(getActivity(), CouponActivity_.class);
                startActivity(intent);
            }

            @Override
            public void intentServer() {
                ChatListActivity.start("0");
            }

            @Override
            public void productVipClickListener() {

            }

            /**
             * 其他类型点击
             * @param moduleListModel
             */
            @Override
            public void selectAreaClick(ModuleMapListModel moduleListModel) {
                String linkType = moduleListModel.getLinkType();
                String linkValue = moduleListModel.getLinkValue();
                String linkUrl = moduleListModel.getLinkUrl();

                // An empty link type means the module has no target, so nothing is opened.
                if (TextUtils.isEmpty(linkType)) {
                    return;
                }
                new IntentMethod()
                        .intentResourceStateDecorationMethod(getActivity(), Integer.valueOf(linkType),
                                linkValue, linkUrl, moduleListModel);
            }

            /**
             * 选择了产品分类
             *
             * @param index
             * @param isProductList
             */
            @Override
            public void productCategoryClick(Object object, int index, boolean isProductList) {

                // Only the category header inside the list is handled here; product-list clicks
                // fall through.
                if (!isProductList) {

                    // Paging restarts at page 0 of the new category, and load-all and the
                    // in-flight flag are cleared so the fetch below is not skipped.
                    curturnPage = 0;
                    isLoadAll = false;
                    isLoadSuccess = true;

                    if (object instanceof SvipProductRecommendListTopBean) {
                        SvipProductRecommendListTopBean svipProductRecommendListTopBean = (SvipProductRecommendListTopBean) object;
                        productTypeId = svipProductRecommendListTopBean.getId();
                    }

                    // Loaded without scrolling, because the user is already at the header they
                    // tapped.
                    getSvipProductRecommendList(false, false);

                    // Syncs the static strip to the same index with isNeedNotify false, so its tab
                    // listener does not fetch the category a second time.
                    setupTabLayout(productTypeList, index, true, false);
                }

            }

            @Override
            public void allRightsClick() {
                //全部权益
                Intent intent = new Intent(SuperVIPActivity.this,SvipRightActivity_.class);
                startActivity(intent);
            }

            @Override
            public void selectAreaClick(ModuleMapListModel moduleListModel, DecorateModuleListModel moduleModel) {

            }
        });

        rvSvip.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The button shows only after more than one screen height of net downward
                // scrolling.
                scrollY += dy;
                if (scrollY > Tool.getScreenHeight(getActivity())){
                    gototop.setVisibility(View.VISIBLE);
                }else {
                    gototop.setVisibility(View.GONE);
                }


                // The static strip shows only when categories exist and the first visible item of
                // the first span has view type 109 or 111; otherwise INVISIBLE keeps its space in
                // the layout.
                int[] firstVisibleItem = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                if (firstVisibleItem != null && firstVisibleItem.length > 0 && adapter.getItemCount() > firstVisibleItem[0] && (
                        adapter.getItemViewType(firstVisibleItem[0])
                                == 109 || adapter.getItemViewType(firstVisibleItem[0])
                                == 111) && canShowTabStatic) {

                    mTabLayoutStatic.setVisibility(View.VISIBLE);
                } else {

                    mTabLayoutStatic.setVisibility(View.INVISIBLE);

                }

                //最后一个可见item的下一个位置，用于提前加载
                int[] lastPosition = new int[2]; // 创建一个数组保存最后一个可见view的position
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPosition);
                // Takes span 1's last visible position plus one when nonzero, otherwise span 0's
                // plus one; for example positions [14, 15] give 16.
                int lastVisibleItem = (lastPosition[1]) != 0 ? ++lastPosition[1] : ++lastPosition[0];

                // Counts as the bottom when within five rows of the end; for example with 20
                // items, 16 >= 15 triggers.
                if (lastVisibleItem >= adapter.getItemCount() - 5) {//吧底部以下5条数据认证为底部

                    // Load-more is considered only once a product header exists and the user has
                    // scrolled past it.
                    if (adapter.getProductTopPosition() != -1) {

                        if (lastVisibleItem > adapter.getProductTopPosition()) {
                            // A last page shorter than pageSize means nothing is left; for example
                            // 7 items with pageSize "10" marks all loaded and stops.
                            if (totalPage < Integer.valueOf(pageSize)) {//加载完全部数据之后的逻辑
                                isLoadAll = true;
                                return;
                            }
                            if (isLoadSuccess && !isLoadAll) {
                                getSvipProductRecommendList(true, false);
                            }
                        }
                    }
                }

            }
        });

        getPurchaseSvipPageInfo();
    }


    @Click(R.id.gototop)
    void setGototop(){
        // The accumulator is reset so the next scroll event hides the button again.
        scrollY = 0;
        rvSvip.scrollToPosition(0);
        rvSvip.stopScroll();
    }

    /**
     * 获取推荐的商品
     *
     * @param isLoadMore
     * @param isFromOut
     */
    public synchronized void getSvipProductRecommendList(boolean isLoadMore, final boolean isFromOut) {
        // Returns while a request is pending or the category is fully loaded, so callers can fire
        // this freely from scroll events.
        if (!isLoadSuccess || isLoadAll) {
            return;
        }

        // Only load-more advances the page; callers that reload set curturnPage to 0 before
        // calling.
        if (isLoadMore) {
            curturnPage = curturnPage + 1;
        }

        // Marked busy before the request; both callbacks release it.
        isLoadSuccess = false;

        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        //接口调用
        GetSvipProductRecommendListRequest request = new GetSvipProductRecommendListRequest();
        request.setCurrentPage("" + curturnPage);
        request.setMemberId(memberId);
        request.setProductTypeId(productTypeId);
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getSvipProductRecommendList(request, new ResultResponseListener<GetSvipProductRecommendListResponse>() {
            @Override
            public void success(GetSvipProductRecommendListResponse n, String pageSizeL, String code, String message) {
                isLoadSuccess = true;

                // The header is built from the first usable response: with categories it inserts a
                // tab header row, selects the first category, fills productTypeList and builds the
                // static tabs without reselecting, since tab 0 is already selected when added.
                if (!isInitProductTop) {

                    if (n.getProductTypeList() != null && n.getProductTypeList().size() > 0) {
                        canShowTabStatic = true;
                        List<Object> svipNormalData = new ArrayList<>();
                        SuperVipProductTopModel superVipProductTopModel = new SuperVipProductTopModel();
                        superVipProductTopModel.setTabList(n.getProductTypeList());
                        svipNormalData.add(superVipProductTopModel);
                        adapter.updateNormalData(svipNormalData, false);
                        isInitProductTop = true;

                        productTypeId = n.getProductTypeList().get(0).getId();

                        productTypeList.addAll(n.getProductTypeList());

                        setupTabLayout(productTypeList, 0, false, true);

                    } else {
                        // With products but no categories, an empty header model is inserted and
                        // the static strip is hidden for good.
                        if (n.getProductCustomList() != null && n.getProductCustomList().size() > 0) {
                            List<Object> svipNormalData = new ArrayList<>();
                            SuperVipProductTopModel superVipProductTopModel = new SuperVipProductTopModel();
                            svipNormalData.add(superVipProductTopModel);
                            adapter.updateNormalData(svipNormalData, false);//分类隐藏
                            canShowTabStatic = false;
                            mTabLayoutStatic.setVisibility(View.GONE);
                            isInitProductTop = true;
                        } else {
                            // With neither categories nor products, nothing is shown and
                            // isInitProductTop stays false so a later response can build the
                            // header.
                            canShowTabStatic = false;
                            return;
                        }
                    }
                }

                // The view may already be gone when the response arrives, so the rows are not
                // updated.
                if (rvSvip == null) {
                    return;
                }

                List<Object> products = new ArrayList<>();
                products.addAll(n.getProductCustomList());

                if (TextUtils.isEmpty(pageSizeL)) {
                    pageSize = "10";
                } else {
                    pageSize = pageSizeL;
                }

                // Later used by the scroll listener: a page smaller than pageSize ends paging.
                totalPage = n.getProductCustomList().size();

                // A short page ends paging: an empty first page shows the empty-page row, while
                // another short page gets a no-more row only when under 10 items, a fixed limit
                // separate from pageSize.
                if (n.getProductCustomList().size()
                        < Integer.valueOf(pageSize)) {//加载完全部数据之后的逻辑

                    if ((curturnPage == 0) && n.getProductCustomList().size() == 0) {
                        products.add(new EmptyPage());//空布局
                    } else {
                        if (n.getProductCustomList().size() < 10) {
                            products.add(new NomoreData());//没有更多数据
                        }
                    }
                    isLoadAll = true;
                }

                // The flag passed to updateProduct separates the first page of a category from
                // later pages.
                if (curturnPage == 0) {
                    adapter.updateProduct(products, true);
                } else {
                    adapter.updateProduct(products, false);
                }

                // Only loads started from the static tabs scroll the list so the product header
                // sits 50dp above the top edge, keeping the strip in view.
                if (isFromOut && adapter.getProductTopPosition() != -1) {
                    staggeredGridLayoutManager.scrollToPositionWithOffset(adapter.getProductTopPosition(), -Utils.dip2px(getActivity(), 50));
                }

            }

            @Override
            public void fialed(String code, String message, boolean isDataEmpty) {
                // Failures free the guard but leave curturnPage as advanced; only a failed first
                // page after the header exists swaps in the empty-page row.
                isLoadSuccess = true;

                if (curturnPage == 0 && isInitProductTop) {
                    List<Object> products = new ArrayList<>();
                    products.add(new EmptyPage());//空布局
                    adapter.updateProduct(products, true);

                    if (isFromOut && adapter.getProductTopPosition() != -1) {
                        staggeredGridLayoutManager.scrollToPositionWithOffset(adapter.getProductTopPosition(), -Utils.dip2px(getActivity(), 50));
                    }
                }
            }
        }));

    }

    public void setupTabLayout(final List<SvipProductRecommendListTopBean> mTbList,
                               int position, boolean isNeedSelect, boolean isNeedNotify) {
        // Stored even when tabs already exist, because the listener reads this field at selection
        // time.
        this.isNeedNotify = isNeedNotify;

        // Tabs are created only once, when the strip is empty; later calls just update the width
        // and optionally select.
        if (mTabLayoutStatic.getTabCount() <= 0 && mTbList.size() > 0) {
            //正常Tab
            setTabLayoutTabMode(mTbList.size());

            for (int i = 0; i < mTbList.size(); i++) {
                TabLayout.Tab tab = mTabLayoutStatic.newTab().setCustomView(getTabView(i, mTbList.get(i).getName()));
                // Tab 0 is added already selected, and the listener is attached only after the
                // loop, so this initial selection triggers no fetch.
                mTabLayoutStatic.addTab(tab, 0 == i);
            }

            mTabLayoutStatic.setSlideHeightAndWidhth(Utils.dip2px(this, 0), Utils.dip2px(this, 0));

            TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Recolors every tab: the selected one gets the highlight color and a visible
                    // underline, and the rest are reset.
                    for (int i = 0; i < mTbList.size(); i++) {
                        if (i == tab.getPosition()) {
                            if (mTabLayoutStatic.getTabCount() > i) {
                                ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(getResources().getColor(R.color.color_ff5050));
                                mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mTabLayoutStatic.getTabCount() > i) {
                                ((TextView) mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.homeTitle)).setTextColor(getResources().getColor(R.color.color_333333));
                                mTabLayoutStatic.getTabAt(i).getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    // The in-list header is moved to the same index, then the chosen category
                    // reloads from page 0 with isFromOut true so the list scrolls to the header.
                    if (SuperVIPActivity.this.isNeedNotify) {
                        if (productTypeList.size() > tab.getPosition()) {
                            LogUtil.E("dkskdfk", "fgdssg");
                            adapter.updateTableItem(tab.getPosition());
                            curturnPage = 0;
                            isLoadAll = false;
                            isLoadSuccess = true;
                            productTypeId = productTypeList.get(tab.getPosition()).getId();
                            getSvipProductRecommendList(false, true);
                        }
                    } else {
                        // Consumes the one-shot suppression set by productCategoryClick.
                        SuperVIPActivity.this.isNeedNotify = true;
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                    // Tapping the current category reloads it through the same path as a new
                    // selection.
                    if (SuperVIPActivity.this.isNeedNotify) {
                        if (productTypeList.size() > tab.getPosition()) {

                            adapter.updateTableItem(tab.getPosition());
                            curturnPage = 0;
                            isLoadAll = false;
                            isLoadSuccess = true;
                            productTypeId = productTypeList.get(tab.getPosition()).getId();
                            getSvipProductRecommendList(false, true);

                        }
                    } else {
                        SuperVIPActivity.this.isNeedNotify = true;
                    }

                }
            };

            mTabLayoutStatic.addOnTabSelectedListener(onTabSelectedListener);
        }

        mTabLayoutStatic.setRealTablayoutWidth(Tool.getScreenWidth(this));

        // A programmatic select on the tab that is already selected reaches onTabReselected, so
        // the isNeedNotify flag is consumed in either case.
        if (isNeedSelect && mTabLayoutStatic.getTabCount() > position) {
            mTabLayoutStatic.getTabAt(position).select();
        }
    }

    public void setTabLayoutTabMode(int tabUnLockCount) {
    }


    public View getTabView(int position, String strTitle) {
        // Tab 0 is highlighted here because the initial selection fires no listener to color it.
        View mView = LayoutInflater.from(this).inflate(R.layout.item_svip_product_tab, null);
        TextView homeTitle = mView.findViewById(R.id.homeTitle);
        homeTitle.setTextSize(14f);
        if (position == 0) {
            homeTitle.setTextColor(getResources().getColor(R.color.color_ff5050));
            mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }
        homeTitle.setText(strTitle);
        return mView;
    }

    private void getPurchaseSvipPageInfo(){
        // The progress shown here is closed by callback_getuserinfo in both success and failure.
        showProgress();
        UserManager.getPurchaseSvipPage(callback_getuserinfo);
    }

    private void getcouponByid(String couponid) {
        showProgress();
        // Sends origin type "0" with empty values for the other two text fields.
        String originType = "0";
        UserManager.addReceiveCoupon(originType, "", couponid, "", new PostSubscriber<ReceiveCouponResponse>().getSubscriber(callback_getcouponbyid));
    }

    private void svipRecMonthIntegral() {
        showProgress();
        UserManager.svipRecMonthIntegral(callback_svipRecMonthIntegral);
    }

    private void getSvipBuyPage() {
        // On success with at least one option, the options are cached and a new renewal dialog is
        // built; its choice sets the payment fields and goes on to getpayType.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        UserinfoResquest user = new UserinfoResquest(memberId);
        InterfaceManager interfaceManager = new InterfaceManager();
        addSubscription(interfaceManager.getSvipBuyPage(user, new ResultResponseListener<GetSvipBuyPageResponse>() {
            @Override
            public void success(GetSvipBuyPageResponse n, String code, String message,String extral) {
                closeProgress();

                if (null != n) {
                    getSvipBuyPageDataList = n.getSvipSettings();

                    if (getSvipBuyPageDataList != null && getSvipBuyPageDataList.size() > 0 && !isFinishing()) {
                        svipRenewalBuyDialog = new SvipRenewalBuyDialog(SuperVIPActivity.this, getSvipBuyPageDataList, new SvipRenewalBuyDialog.SvipRenewalBuyListener() {
                            @Override
                            public void svipRenewalBuy(String settingId, String money) {
                                svipSettingId = settingId;
                                payAmount = money;
                                getpayType();
                            }
                        });
                        svipRenewalBuyDialog.show();
                    }
                }
            }

            @Override
            public void fialed(String code, String message, boolean isDataEmpty) {
                closeProgress();

            }

        }));
    }

    private void getpayType() {
        // Progress is closed in callback_paytype, which then opens the pay dialog.
        showProgress();
        UserManager.getPayType("", "", new PostSubscriber<List<PayTypeModel>>().getSubscriber(callback_paytype));
    }

    void initPayType(List<PayTypeModel> list){
        // Appends to listPaytype, which callback_paytype clears first.
        listPaytype.addAll(list);
        initPayAdapter();
    }

    private void initPayAdapter() {

        // Sorted with PayTypeModelComparator before the adapter contents are replaced.
        Collections.sort(listPaytype, new PayTypeModelComparator());
        payTypeAdapter.clear();
        payTypeAdapter.addAll(listPaytype);
    }

    private List<PayTypeModel> listPaytype = new ArrayList<>();

    AdapterClickListener adapterClickListener = new AdapterClickListener<PayTypeModel>() {
        @Override
        public void setOnItemClickListener(int position, PayTypeModel n) {
            //处理
            for (int i = 0; i < payTypeAdapter.size(); i++) {
                // Both handlers do the same work: the entry matching on both payId and seType
                // becomes the only selected one, and its ids feed the order request.
                PayTypeModel payTypeModel = payTypeAdapter.get(i);
                if (n.getPayId().equals(payTypeModel.getPayId()) && n.getSeType().equals(payTypeModel.getSeType())) {
                    payId = n.getPayId();
                    seType = n.getSeType();
                    payTypeModel.setDefaultPay(true);
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            payTypeAdapter.notifyDataSetChanged();
        }

        @Override
        public void setOnViewClickListener(PayTypeModel n) {

            for (int i = 0; i < payTypeAdapter.size(); i++) {
                PayTypeModel payTypeModel = payTypeAdapter.get(i);
                if (n.getPayId().equals(payTypeModel.getPayId()) && n.getSeType().equals(payTypeModel.getSeType())) {
                    payId = n.getPayId();
                    seType = n.getSeType();
                    payTypeModel.setDefaultPay(true);
                } else {
                    payTypeModel.setDefaultPay(false);
                }
            }
            payTypeAdapter.notifyDataSetChanged();
        }
    };

    PayTypeDialog.SurePayListener surePayListener = new PayTypeDialog.SurePayListener() {

        @Override
        public void suerPay(String amount) {

            // Submitting needs a pay method; payId stays empty only when no server default or user
            // choice has set it.
            if (TextUtils.isEmpty(payId)) {
                ToastUtil.showToast("请选择支付方式");
                return;
            }

            // The dialog is closed before submitting; callback_surespay closes the progress.
            showProgress();
            if (payTypeDialog != null && payTypeDialog.isShowing()) {
                payTypeDialog.dismiss();
            }
            //支付
            Tool.getIP(getActivity());
            Tool.getAppVersion(getActivity(), false);
            Tool.getChannelName(getActivity());
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            // The request carries the plan and amount from the buy path and the payId chosen in
            // the dialog.
            SubmitDepositOrderPaymentOfSvipRequest request = new SubmitDepositOrderPaymentOfSvipRequest(memberId, svipSettingId, payAmount, payId);

            UserManager.submitSvipOrderPayment(request, callback_surespay);
        }
    };

    ResponseResultExtendListener<OrderPaymentResponse> callback_surespay = new ResponseResultExtendListener<OrderPaymentResponse>() {
        @Override
        public void success(OrderPaymentResponse n, String code, String message, String extraL) {
            closeProgress();
            // Picks the payment route by payId: "1" goes through the Alipay SDK, "2" through the
            // WeChat SDK, "9" through a web page, and any other value does nothing after closing
            // the progress.
            if (payId.equals("1")) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask.payV2 blocks until the payment screen returns, so it runs on a
                        // new thread and hands its result map to mHandler as message 1.
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(n.getOrderStr(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payId.equals("2")) {
                // The WeChat request is built from the app id, partner id, prepay id, package,
                // nonce, timestamp and signature in the order response; its result arrives later
                // through payWXResult.
                iwApi = WXAPIFactory.createWXAPI(getActivity(), n.getAppid(), true);
                iwApi.registerApp(n.getAppid());
                if(!iwApi.isWXAppInstalled()){
                    ToastUtil.showToast(getString(R.string.wechat_is_not_installed));
                    return;
                }
                PayReq req = new PayReq();
                req.appId = n.getAppid();//微信支付appId
                req.partnerId = n.getPartnerId();
                req.prepayId = n.getPrepayId();
                req.packageValue = n.getPackageName();
                req.nonceStr = n.getNonceStr();
                req.timeStamp = n.getTimeStamp();
                req.sign = n.getSign();
                iwApi.sendReq(req);
            }else if(payId.equals("9")){
                // The pay URL opens in WebActivity and this activity finishes; an empty URL leaves
                // the user on this page.
                if(!TextUtils.isEmpty(n.getPayUrl())){
                    Intent intent = new Intent(getActivity(), WebActivity_.class);
                    intent.putExtra("URL", n.getPayUrl());
                    startActivity(intent);
                    finish();
                }
            }
        }

        @Override
        public void fialed(String code, String message) {
            closeProgress();
        }
    };

    private IWXAPI iwApi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();

                        // On success, other screens get SvipBuySuccessEvent, the renewal dialog
                        // closes, and the page reloads to show the new membership.
                        EventBus.getDefault().post(new SvipBuySuccessEvent());

                        if (svipRenewalBuyDialog != null) {
                            svipRenewalBuyDialog.dismiss();
                        }

                        getPurchaseSvipPageInfo();

                    } else {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
            }
        }
    };

    @Subscribe
    public void payWXResult(PayResultListener runnable){
        if (runnable.payResult == 0) {

            EventBus.getDefault().post(new SvipBuySuccessEvent());

            if (svipRenewalBuyDialog != null) {
                svipRenewalBuyDialog.dismiss();
            }

            getPurchaseSvipPageInfo();

            ToastUtil.showToast("支付成功");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void svipChange(CouponGiveSuccessEvent couponGiveSuccessEvent) {
        getPurchaseSvipPageInfo();
    }


}
