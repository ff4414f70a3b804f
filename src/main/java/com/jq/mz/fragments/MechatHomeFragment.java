/*
 * Shows a merchant's home page as a two-column staggered grid of modules, products and coupons,
 * and routes taps on those items to product, search, shop, login, VIP or coupon flows. Loading and
 * paging go through the presenter received in setPresenter, which pushes items back through
 * clearAdapterData and setAdapterData and reports coupon results through refreshCouponAdater. Many
 * methods cast the host activity to MechatActivity for loading, toasts, shop info and load-more
 * completion, so the fragment expects that host. A scroll listener sums vertical movement to show
 * a back-to-top view and asks for more items near the end of the list. A coupon picked in a shop
 * not yet collected waits in a field until getCoupon is called.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MechatActivity;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.TrailerItemActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.MechatHomeAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.contract.MechatHomeContract;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.MechtShopCouponListModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.network.models.responses.ReceiveCouponResponse;
import com.jq.mz.network.models.responses.ShopDecorateInfoResponse;
import com.jq.mz.presenterimpl.MechatHomePresenterImpl;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.dialog.MechatCollectAlertDialog;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_simple_recyclerview)
public class MechatHomeFragment extends BaseFragment implements
        MechatHomeContract.View {

    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    MechatHomeAdapter homeAdapter;
    MechatHomePresenterImpl homePresenterIp;

    @ViewById(R.id.viewstub_top)
    ViewStub viewstub_top;
    private View totopView;
    /**
     * Running sum of every dy seen by onScrolled, set back to 0 only by scrollToTop, so it stands
     * for the distance from the top of the list.
     */
    private int scrollY = 0;

    /**
     * Assigned only in setPresenter; initData, refreshCurData and the scroll listener use it
     * without a null check, so it must be set before initData runs inside afterView.
     */
    MechatHomeContract.MechatHomePresenter presenter;

    @AfterViews
    void afterView() {
        // Kept only so onDestroy can detach it. initView runs before initData because data sent to
        // setAdapterData needs homeAdapter to exist.
        homePresenterIp = new MechatHomePresenterImpl(this);
        initView();
        initData();
        initEvent();

    }

    public void notifyChildMechatStatu(String repStatus, String reqMsg) {
        presenter.setRepStatusAndReqmsg(repStatus, reqMsg);
    }

    private void initData() {
        // Needs arguments holding "mchtId"; with no arguments at all, getArguments() returns null
        // and this line throws.
        String mchtId = getArguments().getString("mchtId");
        presenter.initDataPara(mchtId);
        presenter.getShopProductList(getActivity());
    }

    /**
     * Given to the adapter so it can ask for the current data to be reloaded through
     * refreshCurData.
     */
    PageExtraListener pageExtraListener = this::refreshCurData;

    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int postion, Object data) {
            if (data instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode mode = (ShoppingMallDataMode) data;
                // Items whose source is "1" or "2" ignore the tap; any other source opens the
                // product detail page with the product id.
                if ("1".equals(mode.getSource()) || "2".equals(mode.getSource())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", mode.getProductId());
                startActivity(intent);
            } else if (data instanceof MechtShopCouponListModel) {
                String mchtId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String memberType = UserSpreManager.getInstance().getMemberType();
                // With no member id, or with member type "4" or "3", the user is sent to login
                // with resultLogin set, and no coupon is requested.
                if (TextUtils.isEmpty(mchtId) || "4".equals(memberType) || "3".equals(memberType)) {
                    Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    startActivity(intent);
                } else {
                    MechtShopCouponListModel listModel = (MechtShopCouponListModel) data;
                    // When careShopCanRec is true and the host shop is not yet collected, the
                    // coupon is stored and the collect prompt is shown instead of requesting it;
                    // in every other case it is requested at once.
                    if (listModel.careShopCanRec()) {
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        if (baseActivity instanceof MechatActivity) {
                            if (!((MechatActivity) baseActivity).isCollectMecht()) {
                                mechtShopCouponListModel = listModel;
                                showSelectDialog();
                                return;
                            }
                        }
                    }
                    presenter.getcouponByid(listModel);
                }
            }
        }

        @Override
        public void setOnViewClickListener(Object data) {
            if (data instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode mallDataMode = (ShoppingMallDataMode) data;
                // Only activityType "0" opens the trailer page; other values do nothing.
                if (mallDataMode.getActivityType().equals("0")) {
                    Intent intent = new Intent(getActivity(), TrailerItemActivity_.class);
                    intent.putExtra("activityName", mallDataMode.getBrandName());
                    intent.putExtra("activityId", mallDataMode.getActivityId());
                    startActivity(intent);
                }
            } else if (data instanceof ModuleMapListModel) {
                ModuleMapListModel ms = (ModuleMapListModel) data;
                String linkType = ms.getLinkType();
                String linkValue = ms.getLinkValue();
                // linkType "1" opens product detail, "2" searches the host page for linkValue, "3"
                // opens another merchant page with linkValue as its mchtId, and any other value is
                // ignored.
                if (linkType.equals("1")) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                    intent.putExtra("propValId", linkValue);
                    startActivity(intent);
                } else if (linkType.equals("2")) {
                    ((MechatActivity) getActivity()).searchProductbySearchName(linkValue);
                } else if (linkType.equals("3")) {
                    Intent intent = new Intent(getActivity(), MechatActivity_.class);
                    intent.putExtra("mchtId", linkValue);
                    startActivity(intent);
                }

            } else if (data instanceof String) {
                if (data.equals("TOSVIPPAGE")) {
                    String mchtId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    // This check reads the type from the login cache and excludes only "4", unlike
                    // the coupon branch, which reads getMemberType and also excludes "3".
                    String memberType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                    if (TextUtils.isEmpty(mchtId) || "4".equals(memberType)) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                        getActivity().startActivity(intent);
                    }
                } else {
                    // Any other string, and any other kind of data below, shows the shop-closed
                    // toast.
                    showToast("店铺已打烊");
                }
            } else {
                showToast("店铺已打烊");
            }
        }
    };

    /**
     * Spaces grid items so that both columns get even gaps at the edges and in the middle.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (view instanceof ShoppingMallItemViewHold) {
                // Position -1 means the view has no adapter position, for example while it is
                // being removed, so it gets no offsets.
                if (homeAdapter.size() > 0 && parent.getChildAdapterPosition(view) >= 0) {
                    int viewType = homeAdapter.getItemViewType(parent.getChildAdapterPosition(view));
                    // Type 0 items get only top spacing. For other types, with space 10, a
                    // left-column item gets left 10 and right 5, a right-column item left 5 and
                    // right 10, so the middle gap (5 + 5) equals the edge gaps.
                    if (viewType != 0) {
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        if (layoutParams.getSpanIndex() == 0) {
                            outRect.left = space;
                            outRect.right = space / 2;
                        } else {
                            outRect.right = space;
                            outRect.left = space / 2;
                        }
                    }
                    outRect.top = space;
                }
            }
        }
    }

    private void initView() {
        homeAdapter = new MechatHomeAdapter(adapterClickListener, pageExtraListener);
        // The 5 dp dimension resource in pixels, used for every item gap.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        mRecyclerView.setAdapter(homeAdapter);
    }

    public void refreshData() {
        // Does nothing when no presenter is set yet or the host is gone or finishing.
        if (presenter != null && getActivity() != null && !getActivity().isFinishing()) {
            presenter.refreshData(getActivity());
        } else {
            return;
        }

    }

    public void refreshCurData() {
        presenter.refreshCurData(getActivity());
    }

    @Override
    public void finishLoad() {
        // Skips the call when the fragment is detached and has no host.
        if (getActivity() != null) {
            ((MechatActivity) getActivity()).finishLoadmore();
        }
    }

    private void initEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //x轴滚动值  y 轴滚动值
                scrollY = scrollY + dy;
                // The back-to-top view shows once the summed scroll is more than one screen
                // height, and hides again below it.
                if (scrollY > Tool.getScreenHeight(getActivity())) {
                    showViewStub();
                } else {
                    hideViewStub();
                }
                // 当使用的是瀑布流layoutManager时 没有ldata数据是不满一屏，监听不到分页情况
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Gives one last-visible position per column, so two entries here.
                int[] visibleItemPositions = layoutManager.findLastVisibleItemPositions(null);
                if (visibleItemPositions == null || visibleItemPositions.length <= 0) {
                    return;
                }
                for (int i : visibleItemPositions) {
                    // A column counts as near the end when its last visible position is within the
                    // last 5 items or the list cannot scroll down further; for 20 items, position
                    // 15 or above triggers.
                    if (i < homeAdapter.size() - 5 && recyclerView.canScrollVertically(1)) {
                        continue;
                    }
                    // Loads more only on downward scroll while no load is running, and the break
                    // allows at most one loadMore per scroll event.
                    if (dy > 0 && !presenter.isLoadding()) {
                        presenter.loadMore(getActivity());
                    }
                    break;
                }
            }
        });
    }

    public void setAdapterNotify(ShopDecorateInfoResponse response) {
        if (presenter != null) {
            // Passed on only after a presenter has been set; earlier calls are dropped.
            presenter.setDecorateInfoResponse(response);
        }
    }

    @Override
    public ShopDecorateInfoResponse getShopDecorateInfoResponse() {
        // Shop info and coupon list below both come from the host activity.
        return ((MechatActivity) getActivity()).getShopDecorateInfoResponse();
    }

    @Override
    public List<MechtShopCouponListModel> getMechtShopCouponList() {
        return ((MechatActivity) getActivity()).getMechtShopCouponList();
    }

    @Override
    public void refreshCouponAdater(ReceiveCouponResponse response, MechtShopCouponListModel listModel) {
        // Clears the stored coupon whatever the result, so a later getCoupon call does nothing.
        mechtShopCouponListModel = null;
        // Counts as received only when both isMark and isCanReceive are true; otherwise the
        // server's content text is shown.
        boolean isSuccess = response.isMark() && response.isCanReceive();
        if (isSuccess) {
            showToast("优惠券领取成功");
        } else {
            showToast(response.getContent());
        }
    }

    /**
     * Coupon waiting for the shop to be collected; set in the coupon tap branch, used by getCoupon
     * and cleared by refreshCouponAdater.
     */
    private MechtShopCouponListModel mechtShopCouponListModel;

    private void showSelectDialog() {
        MechatCollectAlertDialog alertDialog = new MechatCollectAlertDialog(getActivity());
        alertDialog.show();
        alertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button only asks the host to collect the shop; the stored coupon is
                // requested later, through getCoupon.
                alertDialog.dismiss();
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (baseActivity instanceof MechatActivity) {
                    ((MechatActivity) baseActivity).collectuonShop();
                }
            }
        });
    }

    public void getCoupon() {
        // Does nothing when no coupon is stored.
        if (mechtShopCouponListModel != null) {
            presenter.getcouponByid(mechtShopCouponListModel);
        }
    }

    @Override
    public void clearAdapterData() {
        homeAdapter.clear();
    }

    @Override
    public void setAdapterData(List<Object> datas) {
        // Adds to what the adapter already holds, so replacing the list needs clearAdapterData
        // first.
        homeAdapter.addAll(datas);
    }

    private int getHeadItemCount() {
        int count = 0;
        for (int i = 0; i < homeAdapter.size(); i++) {
            if (homeAdapter.get(i) instanceof DecorateModuleListModel) {
                count++;
            }
        }
        return count;
    }

    private void showViewStub() {
        if (totopView != null) {
            totopView.setVisibility(View.VISIBLE);
        } else {
            // A ViewStub can be inflated only once, so the inflated view is kept and later calls
            // only change its visibility.
            totopView = viewstub_top.inflate();
            totopView.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                }
            });
        }
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
            // Resets the scroll sum so the one-screen check starts from the top again.
            scrollY = 0;
            hideViewStub();
        }

    }

    private void hideViewStub() {
        if (totopView != null) {
            totopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(MechatHomeContract.MechatHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        ((MechatActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((MechatActivity) getActivity()).hideLoading();
    }

    @Override
    public boolean isActive() {
        // Reports the view as active while the fragment is added to its host.
        return isAdded();
    }

    @Override
    public void showToast(String msg) {
        ((MechatActivity) getActivity()).showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter when the fragment is destroyed.
        homePresenterIp.detachView();
    }
}
