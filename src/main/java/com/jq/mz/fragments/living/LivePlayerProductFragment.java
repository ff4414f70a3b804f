/*
 * Shows the products of a live room in a paged, pull-to-refresh list and turns user actions on it
 * into presenter calls or screen changes. A presenter injected through setPresenter loads the
 * data: initData asks for the first page, and refresh and load-more ask for more. The presenter
 * answers through the contract callbacks, which append pages, toggle the empty view and end the
 * refresh states. Closing the panel, opening product detail and closing before the cart all go
 * through the host LivingPlayerActivity. setLiveSceneId and setPresenter must both be called
 * before initView or initData run, because the listeners and the first request use them.
 */
package com.jq.mz.fragments.living;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ShoppingcarActivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.adapters.living.LiveplayerProductNewAdapter;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.living.LivePlayerProductListContract;
import com.jq.mz.interfaces.LivePlayerProductListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ProductMapList;
import com.jq.mz.models.socket.MessageProcutChangpruceModel;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.requests.SkuRequest;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * @Description: 直播间产品列表
 */
public class LivePlayerProductFragment extends BaseCommonFragment implements LivePlayerProductListContract.ProductListView {
    /**
     * Room id passed to every list request; it stays null until setLiveSceneId is called.
     */
    private String liveSceneId;

    private LiveplayerProductNewAdapter playerProductAdapter;
    private RecyclerView ryProduct;
    private SmartRefreshLayout smartrefresh;
    private ViewStub vsEmpy;
    private View emptyView;
    private RelativeLayout rl_top;
    private RelativeLayout rlRedpoint;
    private ImageView ivShappingcard;

    /**
     * Every list, cart and SKU request goes through this presenter, so it must be set before
     * initData or any listener fires.
     */
    LivePlayerProductListContract.ProductListPresenter presenter;

    public LivePlayerProductFragment() {
    }

    public void setLiveSceneId(String liveSceneId) {
        this.liveSceneId = liveSceneId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_player_productlist;
    }

    @Override
    protected void initView(View view) {
        ryProduct = view.findViewById(R.id.ry_product);
        vsEmpy = view.findViewById(R.id.vs_empy);
        rl_top = view.findViewById(R.id.rl_top);
        rlRedpoint = view.findViewById(R.id.rl_redpoint);
        ivShappingcard = view.findViewById(R.id.iv_shappingcard);
        smartrefresh = view.findViewById(R.id.smartrefresh);

        playerProductAdapter = new LiveplayerProductNewAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ryProduct.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls for price and SKU updates redraw rows
        // in place without the default change animation.
        ryProduct.setItemAnimator(null);
        ryProduct.setAdapter(playerProductAdapter);

        // The adapter is cleared as soon as the reload starts, so the first page that
        // setLiveplayerProductAdapter appends does not land after the old rows.
        smartrefresh.setOnRefreshListener((refreshLayout -> {
            presenter.refhreshData(liveSceneId);
            playerProductAdapter.getData().clear();
            playerProductAdapter.notifyDataSetChanged();
        }));

        smartrefresh.setOnLoadMoreListener((refreshLayout -> {
            presenter.loadMoreProductList(liveSceneId);
        }));

        // Tapping the top bar closes the panel only when the host is LivingPlayerActivity; under
        // any other host the tap does nothing.
        rl_top.setOnClickListener(view1 -> {
            if (getActivity() instanceof LivingPlayerActivity) {
                LogUtil.E("closeProductFragment", "closeProductFragment----1");
                ((LivingPlayerActivity) getActivity()).closeProductFragment();
            }
        });
        // 购物车
        ivShappingcard.setOnClickListener(v -> {
            // If logged in, the panel closes and the cart opens with the "nothome" flag; if not,
            // the login screen opens with "resultLogin" instead.
            boolean userLoad = UserSpreManager.getInstance().isUserLoad();
            if (userLoad) {
                if (getActivity() instanceof LivingPlayerActivity) {
                    ((LivingPlayerActivity) getActivity()).closeProductFragment();
                }
                Intent intent = new Intent(getActivity(), ShoppingcarActivity_.class);
                intent.putExtra("nothome", true);
                startActivity(intent);
            } else {
                Intent intentLogin = new Intent(getActivity(), LoginNewActivity_.class);
                intentLogin.putExtra("resultLogin", true);
                startActivity(intentLogin);
            }
        });

        // Opens detail by product id through the host activity; a null item or a different host is
        // ignored.
        playerProductAdapter.setOnItemClickListener((adapter, view1, position) -> {
            LivePlayerProductResponse product = (LivePlayerProductResponse) adapter.getItem(position);
            if (product != null && getActivity() instanceof LivingPlayerActivity) {
                ((LivingPlayerActivity) getActivity()).intentProductDetail(product.getId());
            }
        });
    }
    @Override
    protected void initData() {
        presenter.liveSccenePlayerProductList(liveSceneId);
    }

    /**
     * Ends both the refresh and the load-more states, whichever started this request; the null
     * check covers a callback that arrives before initView.
     */
    @Override
    public void refhreshCompelete() {
        if (smartrefresh != null) {
            smartrefresh.finishRefresh();
            smartrefresh.finishLoadMore();
        }
    }

    @Override
    public void loadAll() {
        // Marks the list as exhausted, so the footer stops calling loadMoreProductList.
        smartrefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setLiveplayerProductAdapter(int pageNo, List<LivePlayerProductResponse> livePlayerProductList) {
        // Only an empty first page shows the empty view; an empty later page takes the else branch
        // and appends nothing. For example, pageNo 0 with 0 items shows it, and pageNo 2 with 0
        // items leaves the rows as they are.
        if (pageNo == 0 && livePlayerProductList.size() == 0) {
            showEmptyPage();
        } else {
            hideEmptyPage();
            playerProductAdapter.addData(livePlayerProductList);
        }
    }

    @Override
    public void intentSureorder(PayOrderInfoResponse resultfinalList, String activityType, String shopCardIds) {
        // Despite its name, quantity holds an amount: the first product's quantity times its sale
        // price, for example 2 × 19.9 = 39.8, then formatted to 2 decimals. If the list is empty
        // it stays 0. The same string is sent as both totalAmount and payAmount, with a coupon
        // amount of "0".
        double quantity = 0;
        if (resultfinalList.getRows().getProductMapList().size() > 0) {
            ProductMapList product = resultfinalList.getRows().getProductMapList().get(0);
            quantity = product.getQuantity() *product.getSalePrice();
        }
        String formatPrice = String.valueOf(quantity);
        formatPrice = Tool.formatPrice(formatPrice, 2);
        // An empty list sent as shopList; ArrayList is serializable, so the cast suits putExtra.
        ArrayList shopList = new ArrayList();
        Intent intent = new Intent(getActivity(), SureOrderActivity_.class);
        intent.putExtra("activityType", activityType);
        intent.putExtra("orderDetail", resultfinalList);
        intent.putExtra("totalAmount", formatPrice);
        intent.putExtra("payAmount", formatPrice);
        intent.putExtra("couponAmount", "0");
        intent.putExtra("shopCardIds", shopCardIds);
        intent.putExtra("mermberPlatformCouponId", "");
        intent.putExtra("shopList", (Serializable) shopList);
        startActivity(intent);
    }

    @Override
    public void showProductPoint() {
    }

    /**
     * Called from outside with a pushed price change. It scans the rows by id, sets the new amount
     * on the first match and redraws only that row. It returns early if initView has not run or
     * the list is empty, and an unknown id changes nothing.
     */
    public void changeProductPrice(MessageProcutChangpruceModel messageProcutChangpruceModel) {
        if (playerProductAdapter == null) {
            return;
        }
        if (playerProductAdapter.getData().size() == 0) {
            return;
        }
        for (int i = 0; i != playerProductAdapter.getData().size(); i ++) {
            LivePlayerProductResponse livePlayerProductResponse = playerProductAdapter.getItem(i);
            if (livePlayerProductResponse == null) {
                continue;
            }
            String id = livePlayerProductResponse.getId();
            // The method returns at the first matching id, so any later row with the same id keeps
            // its old amount.
            if (id.equals(messageProcutChangpruceModel.getProductId())) {
                livePlayerProductResponse.setAmount(messageProcutChangpruceModel.getSalePrice());
                playerProductAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void showAlertDialog(String message) {
        // A one-button notice; the confirm button only dismisses it.
        MyAlertDialog dialog = new MyAlertDialog(getActivity(),false);
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setLeftText("确定");
        dialog.setContent(message);
        dialog.setOnPositiveListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Handles the row actions for add to cart, buy now, and selecting or clearing a SKU property.
     * Add and buy differ only in the boolean passed to appAddshoppingcart; a user who is not
     * logged in is sent to login instead.
     */
    LivePlayerProductListener livePlayerProductListener = new LivePlayerProductListener() {

        @Override
        public void addShoppingcartListener(AddShopCarRequest addShopCarRequest, String deliveryServiceId) {
            if (UserSpreManager.getInstance().isUserLoad()) {
                presenter.appAddshoppingcart(addShopCarRequest,false, deliveryServiceId);
            } else {
                Intent intentLogin = new Intent(getActivity(), LoginNewActivity_.class);
                intentLogin.putExtra("resultLogin", true);
                startActivity(intentLogin);
            }
        }

        @Override
        public void buyNowListener(AddShopCarRequest addShopCarRequest, String deliveryServiceId) {
            if (UserSpreManager.getInstance().isUserLoad()) {
                presenter.appAddshoppingcart(addShopCarRequest,true, deliveryServiceId);
            } else {
                Intent intentLogin = new Intent(getActivity(), LoginNewActivity_.class);
                intentLogin.putExtra("resultLogin", true);
                startActivity(intentLogin);
            }
        }

        @Override
        public void onSelected(LivePlayerProductResponse livePlayerProductResponse, LivePlayerProductResponse.PropListBean propListBean, LivePlayerProductResponse.PropListBean.ValueListBean valueListBean, int position) {
            // Builds a request for the chosen property value. computeData with false combines it
            // with the product's other selections, and the result is used to fetch SKU info for
            // the row at position.
            SkuRequest request = new SkuRequest();
            request.setPropId(propListBean.getPropId());
            request.setId(livePlayerProductResponse.getId());
            request.setPropName(propListBean.getPropName());
            request.setPropValId(valueListBean.getPropvalueId());
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            request.setMemberId(memberId);
            SkuRequest skuRequest = presenter.computeData(livePlayerProductResponse, request, false);
            presenter.appGetProductSkuInfo(livePlayerProductResponse, propListBean, position, skuRequest);
        }

        @Override
        public void cancleSelect(LivePlayerProductResponse livePlayerProductResponse, LivePlayerProductResponse.PropListBean propListBean, int position) {
            SkuRequest request = new SkuRequest();
            request.setPropId(propListBean.getPropId());
            request.setId(livePlayerProductResponse.getId());
            request.setPropName(propListBean.getPropName());
            // An empty value id, together with computeData's true flag, marks this property as
            // cleared before the SKU lookup.
            request.setPropValId("");
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            request.setMemberId(memberId);
            SkuRequest skuRequest = presenter.computeData(livePlayerProductResponse, request, true);
            presenter.appGetProductSkuInfo(livePlayerProductResponse, propListBean, position, skuRequest);
        }

        @Override
        public void productClickListener(LivePlayerProductResponse livePlayerProductResponse) {
            if (getActivity() instanceof LivingPlayerActivity) {
                ((LivingPlayerActivity) getActivity()).intentProductDetail(livePlayerProductResponse.getId());
            }
        }
    };

    /**
     * 无商品空页面
     */
    private void showEmptyPage() {
        // A ViewStub inflates only once, and inflate also shows the view. Later calls make it
        // visible again through the stub, which passes visibility on to the inflated view.
        if (emptyView != null) {
            vsEmpy.setVisibility(View.VISIBLE);
        } else {
            emptyView = vsEmpy.inflate();

        }
    }

    private void hideEmptyPage() {
        // Before the first inflation there is nothing to hide.
        if (emptyView != null) {
            vsEmpy.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyAdapterBydata(LivePlayerProductResponse livePlayerProductResponse, int position) {
        // Only the row at position is rebound; the passed response object is not read here.
        playerProductAdapter.notifyItemChanged(position);
    }

    @Override
    public void setPresenter(LivePlayerProductListContract.ProductListPresenter presenter) {
        this.presenter = presenter;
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
    public void addSubscription(Subscription subscription) {

    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently attached to an activity.
        return this.isAdded();
    }

    @Override
    public void handleErrorMsg(boolean networkError, String errorCode, String message) {
        // Sends errors to the base class handler with no extra callback.
        onErrorHandle(networkError, errorCode, message, null);
    }
}
