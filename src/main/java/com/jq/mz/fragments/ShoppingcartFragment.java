/*
 * Shows the user's shopping cart as one list: cart rows built from the server's cart response,
 * followed by pages of recommended products. A cart load stores the response in a single shared
 * model. Every later check, coupon choice, SVIP toggle or swipe action changes that model through
 * ShoppingAsynTask, and the list, coupon bar, SVIP bar, select-all box and total are then redrawn
 * from it. Quantity edits and deletions go to the server one at a time, guarded by a flag; spec
 * changes and checkout end with a full reload. A one-second timer advances the server clock so
 * countdown rows stay current, and EventBus events from other screens trigger reloads.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MechatActivity_;
import com.jq.mz.activities.NewUserSeckillActivity_;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.ShoppingcarActivity;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.SureOrderActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.ShoppingcartAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.fragments.faultCodeClear.FaultCode2ClearanceFragment_;
import com.jq.mz.interfaces.AcitivtyFinishNormalListener;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.AddShoppingcarListener;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.GetCanUserCouponListener;
import com.jq.mz.interfaces.ProductCouponListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.RefreshShoppingCartEvent;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ActivityAreaList;
import com.jq.mz.models.BindSvipModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.MYPlatformCouponsList;
import com.jq.mz.models.OrderGoodsItem;
import com.jq.mz.models.PlatformCouponsList;
import com.jq.mz.models.ProductCouponModel;
import com.jq.mz.models.ProductListModel;
import com.jq.mz.models.ShoppincarActivity;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.requests.RecommendToYouRequest;
import com.jq.mz.network.models.requests.SkuInfoRequest;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.RecommendToYouResponse;
import com.jq.mz.network.models.responses.ShoppingCarResponse;
import com.jq.mz.network.models.responses.ShoppingcarSkuModelResponse;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.ShoppingCartPayBottomView;
import com.jq.mz.views.autorefresh.APtrClassicFramelayout;
import com.jq.mz.views.widget.MySwipeMenuRecyclerView;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.NoAlphaItemAnimator;
import com.jq.mz.views.widget.ShopcartBottomCouponView;
import com.jq.mz.views.widget.ShoppingBottomSvipView;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CouponActivityDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.PorductCouponDialog;
import com.jq.mz.views.widget.dialog.ShoppingcarSelectDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

@EFragment(R.layout.fragment_shoppingcart)
public class ShoppingcartFragment extends  BaseFragment  {

    /**
     * Pulling the header reloads the cart, and pulling the footer requests the next page of
     * recommendations.
     */
    @ViewById(R.id.rotate_header_list_view_frame)
    APtrClassicFramelayout mPtrFrame;
    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mPayBottomView)
    ShoppingCartPayBottomView mPayBottomView;
    @ViewById(R.id.mShopcartBottomCouponView)
    ShopcartBottomCouponView mShopcartBottomCouponView;

    @ViewById(R.id.mShoppingBottomSvipView)
    ShoppingBottomSvipView mShoppingBottomSvipView;


    @ViewById(R.id.mRecycleView)
    MySwipeMenuRecyclerView mRecycleView;

    /**
     * The single cart model that every handler reads and ShoppingAsynTask changes in place. It is
     * replaced on each successful cart load, and most handlers dereference it without a null
     * check.
     */
    private ShoppingCarResponse shoppingCarResponse;
    /**
     * The running one-second timer. Keeping a reference lets a new cart load cancel the old chain
     * before starting another, and lets onDestroy stop it.
     */
    private MyCount myCount;
    /**
     * Holds the cart rows first and the recommendation rows after them, and reports the view type
     * of each row.
     */
    private ShoppingcartAdapter shopAdapter;
    /**
     * Read from the "from" argument. The back button compares it with "FragmentShowActivity" to
     * decide how to close.
     */
    private String from;
    @ViewById(R.id.rl_bottom)
    LinearLayout relatbottom;

    /**
     * Works as a lock so that only one quantity or delete request is open at a time. Each request
     * start clears it, and both outcomes of callback_editshoppingcar set it back to true.
     */
    private boolean quantitySuccess = true; // 不存在数量变化，true  ,
    private int quantityShoppingCartId; //数量变化的规格Id
    private int quantityType; //数量变化的状态
    /**
     * Cart id from the "productId" argument. The first cart load compares it with each product's
     * cart id and pre-checks the matching row, then empties it.
     */
    private String intentShopCardId = "";
    /**
     * True when the cart is opened as its own screen rather than inside the home screen. It
     * changes the back button, which refresh events are obeyed, and whether edits post a
     * "Shoppingcar" refresh.
     */
    private boolean nothome = false;

    /**
     * Together with quantityShoppingCartId and quantityType, this records which row the pending
     * edit targets, so the success callback can update the local model without a reload.
     */
    private String quantityActivityAreaID;
    /**
     * Set by eidtShoppingCart before each request. "1" means a quantity change and "2" means a
     * deletion; callback_editshoppingcar branches on it.
     */
    private String editType;

    /**
     * Member platform coupons from the last cart load, replaced on each load. When it is empty the
     * coupon bar is hidden.
     */
    private List<PlatformCouponsList> couponList = new ArrayList<PlatformCouponsList>();
    /**
     * The platform coupon selection last computed from the model or returned by the coupon dialog.
     * A tap on the coupon bar reopens the dialog with it.
     */
    private MYPlatformCouponsList myPlatformCouponsListCache;
    /**
     * Next recommendation page to request. Zero means the next list rebuild starts recommendations
     * over; each successful page increments it.
     */
    private int currentPage = 0;
    /**
     * Comma-separated ids of the recommended products received so far, sent with each page
     * request. It is cleared whenever a page-zero rebuild starts.
     */
    private StringBuilder productIds = new StringBuilder();
    /**
     * Every recommendation row received so far, including the header marker. Rebuilds after page
     * zero append it so the recommendations survive.
     */
    private List<Object> recommendedaList = new ArrayList<>();
    /**
     * Set to false when the user closes the SVIP savings bar, which keeps the bar hidden for the
     * rest of this fragment's life.
     */
    private boolean showBottomSvipView = true;

    /**
     * Handles taps on the right-side swipe buttons. What each button does depends on its index and
     * the row's view type, matching the order in which swipeMenuCreator adds them.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // -1: 右侧菜单
            if (direction == -1) {
                // Only OrderGoodsItem rows carry cart ids, so taps on any other row type do
                // nothing.
                Object model = shopAdapter.getList().get(adapterPosition);
                if (!(model instanceof OrderGoodsItem)){
                    return;
                }
                // In a view-type-10 row the SVIP button is added first, so index 0 is the SVIP
                // toggle there. In a type-2 row index 0 is the delete button and takes the else
                // branch.
                if(menuBridge.getPosition() == 0 && mRecycleView.getItemViewType(adapterPosition) == 10) {
                    OrderGoodsItem orderGoodsItem = (OrderGoodsItem) model;
                    if(orderGoodsItem.isUserSip()){
                        menuBridge.setText("使用SVIP");
                        menuBridge.setBackgroundDrawable(R.color.shoppingcar_usersvip);
                    }else{
                        menuBridge.setText("取消使用\nSVIP");
                        menuBridge.setBackgroundDrawable(R.color.color_cccccc);
                    }
                    // Task 7 toggles SVIP use for this cart row in the model off the main thread,
                    // then redraws the list, coupons and total.
                    new ShoppingAsynTask(7,orderGoodsItem.getActivityAreaId(),orderGoodsItem.getShoppingCartId(),false).execute("");
                }else{
                    // Deletion reuses the same confirmation dialog and server call as the
                    // adapter's own delete action.
                    shoppingAdapterListener.cancleItem(((OrderGoodsItem)model).getActivityAreaId(),
                            ((OrderGoodsItem)model).getShoppingCartId(),
                            ((OrderGoodsItem)model).getProductName());
                }

            }
        }
    };

    /**
     * Only view types 2 and 10 get a swipe menu. Type 10 gets an SVIP toggle followed by the
     * delete button; type 2 gets only the delete button.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            if (viewType != 2
                    && viewType != 10) {
                return;
            }
            // Both buttons are 90dp wide and fill the row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_90);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Starts with the "cancel SVIP" label and grey background. The click handler swaps the
            // label and color each time it is tapped.
            if (viewType == 10) {
                SwipeMenuItem svip = new SwipeMenuItem(getActivity())
                        .setBackground(R.color.color_cccccc)
                        .setText("取消使用\nSVIP")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(svip);
            }
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Created on first use and reused afterwards; its listener applies the chosen product coupon
     * through task 6.
     */
    PorductCouponDialog porductCouponDialog;

    @ViewById(R.id.viewStub)
    ViewStub viewStub;
    /**
     * Go-to-top view, inflated from viewStub on first need. A ViewStub can be inflated only once,
     * so the result is kept and only its visibility changes after that.
     */
    private View gotoTopView;

    /**
     * Receives row actions from the adapter. Checkbox changes become model tasks, quantity and
     * delete actions become server edits, and coupon, spec and SVIP actions open dialogs or change
     * the SVIP binding.
     */
    ShoppingcartAdapter.ShoppingAdapterListener shoppingAdapterListener = new ShoppingcartAdapter.ShoppingAdapterListener() {
        @Override
        public void allcheckListener(String activityAreaID, boolean ischecked) {
            // Task 3 sets the check state of every product in one activity area.
            new ShoppingAsynTask(3, activityAreaID, ischecked).execute("");
        }

        @Override
        public void selectItemListener(String activityAreaID, int shoppingcartId, boolean ischecked) {
            // Task 4 sets the check state of a single cart row within its area.
            new ShoppingAsynTask(4, activityAreaID, shoppingcartId, ischecked).execute("");
        }

        @Override
        public void quantityChangeListener(String activityAreaID, int shoppingcartId, int propItemId, int type) {
            // Type 0 sends a delta of "-1"; any other type sends "+1".
            String quantity = type == 0 ? "-1" : "1";
            // While an edit is still open the tap is dropped, so two fast taps send only one
            // request.
            if (quantitySuccess) {
                quantitySuccess = false;
                quantityShoppingCartId = shoppingcartId;
                quantityType = type;
                quantityActivityAreaID = activityAreaID;
                // Edit type "1" makes the success callback apply the delta to the local model
                // through quantityChange rather than reloading.
                eidtShoppingCart(shoppingcartId + "", quantity, "1");
            }
        }

        @Override
        public void cancleItem(String activityAreaID, int shoppingcartId, String productName) {
            // Deletion waits for confirmation in the dialog's positive button.
            final MyAlertDialog alertDialog = new MyAlertDialog(getActivity(), true);
            alertDialog.show();
            alertDialog.setTitle("提示");
            alertDialog.setContent("是否将该商品从购物车中移除？");
            alertDialog.setLeftText("是");
            alertDialog.setRightText("否");
            alertDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If another edit is still open, the tap is ignored and the dialog stays on
                    // screen.
                    if (quantitySuccess) {
                        quantitySuccess = false;
                        quantityShoppingCartId = shoppingcartId;
                        // -1 marks the pending edit as a removal rather than a quantity change.
                        quantityType = -1;
                        quantityActivityAreaID = activityAreaID;
                        // Edit type "2" with no quantity deletes the row. The success callback
                        // then removes it locally, because reselectShopCardIds is empty on this
                        // path.
                        eidtShoppingCart(shoppingcartId + "", null, "2");
                        alertDialog.dismiss();
                    }
                }
            });

        }

        @Override
        public void selectCoupon(MYPlatformCouponsList myPlatformCouponsList) {
            // The dialog receives the cart total plus the sum of every area's deduct money. For
            // example, deduct amounts of 3 and 2 give a deductPrice of 5.0.
            String totalMoney = shoppingCarResponse.getTatolMoney(shoppingCarResponse);
            double deductPrice = 0.00;
            for (ActivityAreaList activityAreaList : shoppingCarResponse.getActivityAreaList()) {
                deductPrice = deductPrice + activityAreaList.getDeductMoney();
            }
            // The existing dialog is refreshed and shown again instead of building a new one.
            if (couponDialog != null) {
                couponDialog.dismiss();
                couponDialog.setList(couponList, totalMoney, myPlatformCouponsList, deductPrice);
                couponDialog.show();
            } else {
                couponDialog = new CouponActivityDialog(getActivity(), couponList, totalMoney, myPlatformCouponsList, deductPrice, dialogListener);
                couponDialog.show();
            }

        }

        @Override
        public void addorderListener(String acdtiviyType, String activityName, String mchtType, String urlLink, String isLink, String mechtId, String brandId) {
            // Chooses a destination in priority order: the special mechtId values "-1" to "-6"
            // first, then brandId "101", then mchtType with isLink. Combinations that match none
            // of these do nothing.
            if (mechtId.equals("-1")) {
                Intent intent = new Intent(getActivity(), NewUserShareActivity_.class);
                startActivity(intent);
                return;
            } else if (mechtId.equals("-2")) {
                showFragment(getActivity(), SingleExplosionNewFragment_.builder().build());
                return;
            } else if (mechtId.equals("-3")) {
                showFragment(getActivity(), SeckillFragmentNew_.builder().build());
                return;
            } else if (mechtId.equals("-4")) {
                Intent intent = new Intent(getActivity(), NewUserSeckillActivity_.class);
                getActivity().startActivity(intent);
                return;
            } else if (mechtId.equals("-5")) {
                showFragment(getActivity(), IntegralMallFragment_.builder().build());
                return;
            } else if (mechtId.equals("-6")) {
                showFragment(getActivity(), FaultCode2ClearanceFragment_.builder().build());
                return;
            } else if (brandId.equals("101")) {
                Intent intent = new Intent(getActivity(), MechatActivity_.class);
                intent.putExtra("mchtId", mechtId);
                startActivity(intent);
                return;
            } else if (mchtType.equals("1")) {
                if (isLink.equals("1") || isLink.equals("2") || isLink.equals("3")) {
                    String userId = UserSpreManager.getInstance().getUserId();
                    Intent intent = new Intent(getActivity(), WebActivity_.class);
                    intent.putExtra("activityAreaId", mechtId + "");
                    intent.putExtra("show_share", "1");
                    intent.putExtra("ActionbarTitle", "");
                    // The user id is concatenated directly onto urlLink. For example, a link
                    // ending in "uid=" and user 42 gives "uid=42".
                    intent.putExtra("URL", urlLink + userId);
                    startActivity(intent);
                    return;
                } else if (isLink.equals("6")) {
                    showFragment(getActivity(), SingleExplosionNewFragment_.builder().build());
                    return;
                } else if (isLink.equals("7")) {
                    Intent intent = new Intent(getActivity(), NewUserShareActivity_.class);
                    startActivity(intent);
                    return;
                }

            } else if (mchtType.equals("2")) {
                // The trailer fragment receives the activity name and the activity type value
                // under the key "activityId".
                TrailerItemNewFragment tf = TrailerItemNewFragment_.builder().build();
                Bundle b = new Bundle();
                b.putString("activityName", activityName);
                b.putString("activityId", acdtiviyType);
                tf.setArguments(b);
                showFragment(getActivity(), tf);
                return;
            }
        }

        @Override
        public void setOnItemClickListener(String productId, String activityId, String activityAreaId) {
            // The product id is passed under the key "propValId", which the detail screen reads.
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", productId);
            intent.putExtra("activityId", activityId);
            intent.putExtra("activityAreaId", activityAreaId);
            getActivity().startActivity(intent);
        }

        @Override
        public void removeItem(String activityAreaID, String productId) {
            // Task 5 removes the product from the area's deduct list in the model and redraws the
            // list, but not the coupons or total.
            new ShoppingAsynTask(5, activityAreaID, productId).execute("");

        }

        @Override
        public void reselectShoppingcar(OrderGoodsItem orderGoodsItem) {
            // An item with no stock is shown with a price of "0" in the spec dialog.
            String price = "0";
            if (orderGoodsItem.getStock() > 0) {
                price = Tool.formatPrice(orderGoodsItem.getSalePrice(), 2);
            }
            // An original price of zero or less is sent as an empty string.
            String originalPrice = "";
            if (orderGoodsItem.getOriginalPrice() > 0) {
                originalPrice = Tool.formatPrice(orderGoodsItem.getOriginalPrice(), 2);
            }
            // Opens the spec dialog for this row, prefilled with its current item, quantity and
            // limit.
            getSkuInfo(orderGoodsItem.getProductId(), String.valueOf(orderGoodsItem.getProductItemId()), orderGoodsItem.getDenyCount(),
                    orderGoodsItem.getActivityId(), orderGoodsItem.getShoppingCartId() + "", orderGoodsItem.getQuantity(),
                    orderGoodsItem.getActivityType(), price, orderGoodsItem.getProductPic(), originalPrice, orderGoodsItem.getSvipSalePrice());
        }

        @Override
        public void selectProductCoupon(OrderGoodsItem orderGoodsItem, List<ProductCouponModel> allProductCouponList, List<ProductCouponModel> selectCouponList, ProductCouponModel productCouponModel) {
            // Only the row and the currently chosen coupon are used; the coupon list arguments are
            // ignored.
            showProductCouponDialog(orderGoodsItem, productCouponModel);
        }

        @Override
        public void selectSvipMarketing(String productId, int shopCardId, String activityAreaId) {
            // Toggles the cart's single SVIP binding. If the same area and cart id are already
            // bound, the binding is cleared. For example, with area "A" and cart 12 bound, tapping
            // 12 in "A" clears it, while tapping 15 rebinds to 15.
            BindSvipModel bindSvipModel = shoppingCarResponse.getBindSvipModel();
            if (bindSvipModel == null) {
                bindSvipModel = new BindSvipModel();
            }
            // The TextUtils check guards against an empty or unset area id before comparing.
            if (!TextUtils.isEmpty(bindSvipModel.getActivityAreaId()) && bindSvipModel.getActivityAreaId().equals(activityAreaId) && bindSvipModel.getShopCardId() == shopCardId) {
                bindSvipModel = new BindSvipModel();
            } else {
                bindSvipModel.setActivityAreaId(activityAreaId);
                bindSvipModel.setProductId(productId);
                bindSvipModel.setShopCardId(shopCardId);
            }
            // Both the model and the adapter receive the same instance, so the rows and later
            // checkout read the same binding.
            shoppingCarResponse.setBindSvipModel(bindSvipModel);
            shopAdapter.setBindSvip(bindSvipModel);
            // Task 8 recomputes the SVIP marketing prices in the model and redraws the list,
            // coupons, total and select-all box.
            new ShoppingAsynTask(8, activityAreaId,shopCardId,false).execute("");
        }
    };

    /**
     * Called by the product coupon dialog after a coupon is chosen. Task 6 rebuilds that product's
     * coupon state and the totals.
     */
    ProductCouponListener productCouponListener = new ProductCouponListener() {
        @Override
        public void selectProductCouponListener(OrderGoodsItem orderGoodsItem) {
            new ShoppingAsynTask(6, orderGoodsItem).execute("");
        }
    };
    /**
     * Platform coupon dialog, created on the first selectCoupon call and reused afterwards.
     * onResume dismisses it.
     */
    private CouponActivityDialog couponDialog;

    /**
     * Stops a second spec request from starting before the first has returned. Both callbacks
     * clear it.
     */
    private boolean skuinfoLoading = false;

    /**
     * Fetches the product's specs and shows the spec dialog with the row's current values. Adding
     * a spec from that dialog goes through addShoppingcarListener.
     */
    private void getSkuInfo(String productId, String productItemid, int limitBuy,
                            String activityId, String shoppingId, int quantity,
                            String activityType, String specialPrice, String productPic,
                            String originalPrice, String svipSalePrice) {
        // Taps that arrive while a request is still running are dropped.
        if (skuinfoLoading) {
            return;
        }
        skuinfoLoading = true;
        showProgress();
        SkuInfoRequest skuInfoRequest = new SkuInfoRequest();
        skuInfoRequest.setId(productId);
        skuInfoRequest.setProductItemId(productItemid);
        UserManager.getSkuInfo(skuInfoRequest, new ResponseResultExtendListener<ShoppingcarSkuModelResponse>() {
            @Override
            public void success(ShoppingcarSkuModelResponse response, String allmsg, String msg2Json, String headers) {
                hideProgress();
                // Clears any leftover replaced-id value before the dialog opens. The dialog
                // supplies a new one through addShoppingcar.
                reselectShopCardIds = "";
                skuinfoLoading = false;
                // Created once with addShoppingcarListener and reused. resetData replaces its
                // contents on each open.
                if (shoppingcarSelectDialog == null) {
                    shoppingcarSelectDialog = new ShoppingcarSelectDialog(getActivity(), addShoppingcarListener);
                }
                shoppingcarSelectDialog.resetData(response, limitBuy, activityId, shoppingId,
                        quantity, activityType, specialPrice, productItemid, productPic,
                        originalPrice, svipSalePrice);
                shoppingcarSelectDialog.show();
            }

            @Override
            public void fialed(String code, String msg) {
                hideProgress();
                // Clearing the flag lets the user try again after a failed request.
                skuinfoLoading = false;
            }
        });


    }

    /**
     * Spec selection dialog, shared by getSkuInfo and the add-to-cart callbacks.
     */
    ShoppingcarSelectDialog shoppingcarSelectDialog;


    /**
     * Handles a full cart load. It replaces the model, restarts the clock timer, clears the SVIP
     * binding, reloads coupons, and either rebuilds the list directly or through a pre-selection
     * task.
     */
    ResponseResultListener callback_shoppingcar = new ResponseResultListener<ShoppingCarResponse>() {
        @Override
        public void success(ShoppingCarResponse response) {
            hideProgress();

            // The select-all box is reset on every load and set again from the model after later
            // check changes.
            mPayBottomView.setSelectAllUnable();
            shoppingCarResponse = response;

            // Only one timer chain runs at a time: the old one is cancelled before the new one
            // starts.
            if (myCount != null) {
                myCount.cancel();
            }
            myCount = new MyCount(1000, 1000);
            myCount.start();
            // Any SVIP binding made before the reload is discarded, so each load starts with no
            // binding.
            shoppingCarResponse.setBindSvipModel(new BindSvipModel());
            shopAdapter.setBindSvip(shoppingCarResponse.getBindSvipModel());
            // The total is reset here and recomputed once the list has been rebuilt.
            mPayBottomView.setTotalMoney("¥ 0");

            // The list is copied into the fragment's own field, which selectCoupon and
            // setCouponViewItem read.
            couponList.clear();
            couponList.addAll(response.getMemberPlatformCoupons());

            // Builds the row list from the fresh response before any pre-selection is applied.
            List<Object> active_data = response.getInitData(response);
            shopAdapter.setCurrentTime(shoppingCarResponse.getCurrentTime());
            if (shopAdapter != null) {
                // For each row of view type 10 currently in the adapter, the recycler view
                // receives the same "cancel SVIP" label and grey color that the swipe creator
                // starts with. The adapter still holds the rows from before this load at this
                // point.
                int totalitem = shopAdapter.getItemCount();
                if (totalitem > 0) {
                    for (int i = 0; i < shopAdapter.getItemCount(); i++) {
                        int itemType = shopAdapter.getItemViewType(i);
                        if (itemType == 10) {
                            mRecycleView.getSwipedLayoutByPosition(i, -1, "取消使用\nSVIP", R.color.color_cccccc, 0);
                        }
                    }
                }

            }
            // With no pre-selected cart id, the list is rebuilt right away. Otherwise the matching
            // item is checked through task 4, and that task rebuilds the list, coupons and total
            // when it finishes. The break leaves only the inner loop, so the remaining areas are
            // still scanned. The pre-selected id is used once; if no row matches, the list is
            // rebuilt right away.
            if (TextUtils.isEmpty(intentShopCardId)) {
                shopAdapter.clearAdapterData();
                shopAdapterSetData(active_data);

                setCouponViewItem();
                getTatolMoney();
            } else {
                boolean found = false;
                for (ActivityAreaList activityAreaList : response.getActivityAreaList()) {
                    for (ProductListModel productListModel : activityAreaList.getProductList()) {
                        if (String.valueOf(productListModel.getShoppingCartId()).equals(intentShopCardId)) {
                            int shoppingcartId = productListModel.getShoppingCartId();
                            new ShoppingAsynTask(4, activityAreaList.getActivityAreaId(), shoppingcartId, true).execute("");
                            found = true;
                            break;
                        }
                    }
                }
                intentShopCardId = "";
                if (!found) {
                    shopAdapter.clearAdapterData();
                    shopAdapterSetData(active_data);

                    setCouponViewItem();
                    getTatolMoney();
                }
            }
            // A response with no activity areas hides the bottom pay bar.
            if (response.getActivityAreaList().size() == 0) {
                showEmptyBottomView();
            } else {
                hideEmptyBottomView();
            }
        }

        @Override
        public void fialed(String allmsg, String msg2Json) {
            // On failure the list is reduced to a single empty-page placeholder and the pay bar is
            // hidden.
            shopAdapter.clearAdapterData();
            shopAdapterSetData(new ArrayList<Object>());
            showEmptyBottomView();
            if (relatbottom != null)
                relatbottom.setVisibility(View.GONE);
            hideProgress();
        }
    };

    /**
     * Handles the result of a quantity change or deletion. When it can, it updates the local
     * model; otherwise it reloads the cart. In both outcomes it releases the quantitySuccess lock.
     */
    ResponseResultListener callback_editshoppingcar = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            List<Object> active_data = null;

            // A quantity change applies quantityType as a delta to the recorded row in the local
            // model.
            if (editType.equals("1")) {
                active_data = shoppingCarResponse.quantityChange(shoppingCarResponse, quantityActivityAreaID, quantityShoppingCartId, quantityType);
            } else {
                // An empty reselectShopCardIds means a plain deletion that the model can apply
                // locally. A non-empty value means the old spec row was dropped after a spec
                // change; active_data stays null, which forces a full reload.
                if(TextUtils.isEmpty(reselectShopCardIds)) {
                    ToastUtil.showToast(getActivity(), "删除成功");
                    active_data = shoppingCarResponse.cancleShoppingcar(shoppingCarResponse, quantityActivityAreaID, quantityShoppingCartId);
                }else{
                    ToastUtil.showToast(getActivity(), "规格修改成功");
                }

            }
            // Releases the lock so the next quantity or delete tap is accepted.
            quantitySuccess = true;
            if (active_data != null) {
                shopAdapter.clearAdapterData();
                shopAdapterSetData(active_data);
                setCouponViewItem();

                getTatolMoney();


                // If the local update left no rows, the cart is reloaded from the server and the
                // pay bar is hidden.
                if (active_data.size() == 0) {
                    getShoppingCart();
                    showEmptyBottomView();
                } else {

                    hideEmptyBottomView();
                }
            } else {
                // No local result, for example after a spec change, so the cart is fetched again.
                getShoppingCart();
            }
            // Only the home-screen instance posts this, so carts shown outside home that listen
            // for "Shoppingcar" refresh too.
            if (!nothome)
                EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));

            // The spec change has finished here, so the value is cleared and the next delete is
            // treated as a plain deletion.
            reselectShopCardIds = "";

            // Recomputes the select-all box from the updated model.
            setSelectAllButton();
        }

        @Override
        public void fialed(String allmsg, String msg2Json) {
            // On failure the lock and the spec-change value are released, but the model is not
            // reloaded.
            quantitySuccess = true;
            reselectShopCardIds = "";
        }
    };

    /**
     * Runs when the server accepts the order preview. It recomputes the amounts and ids from the
     * model, opens the confirm-order screen with them, and reloads the cart.
     */
    ResponseResultListener callback_addorder = new ResponseResultListener<PayOrderInfoResponse>() {
        @Override
        public void success(PayOrderInfoResponse response) {
            if (getActivity() == null) {
                return;
            }
            // lastPriceTotal is the amount to pay, totalmoney the original total, and CouponMoney
            // the sum of the areas' coupon money.
            double lastPriceTotal = 0.00;
            double totalmoney = 0.00;
            double CouponMoney = 0.0d;
            String shopCardIds = "";
            String ignoredSvipIds = "";
            String svipMarketingCartId = "";
            List<ShoppincarActivity> shopList = new ArrayList<>();
            String productCouponJson = "";
            double marketActivityProudctSvipMoney = 0;
            for (ActivityAreaList activityAreaList : shoppingCarResponse.getActivityAreaList()) {
                lastPriceTotal += activityAreaList.getLastMoney();
                totalmoney += activityAreaList.getTotalMoney();
                CouponMoney += activityAreaList.getCouponMoney();
                marketActivityProudctSvipMoney += activityAreaList.getDeductMoney();
                // Only areas with checked rows have cart ids, so only they contribute an entry to
                // shopList.
                if (!TextUtils.isEmpty(activityAreaList.getShopCardIds())) {
                    shopCardIds = shopCardIds + activityAreaList.getShopCardIds() + ",";
                    ShoppincarActivity shoppincarActivity = null;
                    String couponId;
                    if (activityAreaList.getCouponId() == null) {
                        couponId = "";
                    } else {
                        couponId = activityAreaList.getCouponId();
                    }
                    // Areas of type "101" send their area id in the fourth constructor slot and
                    // leave the first empty; all other areas do the reverse.
                    if (activityAreaList.getActivityType().equals("101")) {
                        shoppincarActivity = new ShoppincarActivity("",
                                couponId,
                                activityAreaList.getShopCardIds(),
                                activityAreaList.getActivityAreaId());
                    } else {
                        shoppincarActivity = new ShoppincarActivity(activityAreaList.getActivityAreaId(),
                                couponId,
                                activityAreaList.getShopCardIds(),
                                "");
                    }
                    shopList.add(shoppincarActivity);
                }
                // Collects the cart ids of rows that are checked but not using SVIP, as a
                // comma-terminated list.
                for (ProductListModel productListModel : activityAreaList.getProductList()) {
                    if (productListModel.isChecked() && !productListModel.isUserSip()) {
                        ignoredSvipIds = ignoredSvipIds + productListModel.getShoppingCartId() + ",";
                    }
                }

            }

            String couponids = "";
            List<PlatformCouponsList> couponsLists = shoppingCarResponse.getMemberPlatformCoupons();
            // Selected coupons that can be used are joined with commas and no trailing comma. For
            // example, selecting ids 7 and 9 gives "7,9".
            for (PlatformCouponsList coupon : couponsLists) {
                if (coupon.isSelect() && coupon.isCanUser()) {
                    if (!TextUtils.isEmpty(couponids)) {
                        couponids = couponids + "," + coupon.getId();
                    } else {
                        couponids = couponids + coupon.getId();
                    }
                }
            }

            // Drops the trailing comma. For example, "12,13," becomes "12,13". A string that
            // starts with a comma is left unchanged by the > 0 check.
            if (shopCardIds.indexOf(",") > 0) {
                shopCardIds = shopCardIds.substring(0, shopCardIds.length() - 1);
            }
            if (ignoredSvipIds.indexOf(",") > 0) {
                ignoredSvipIds = ignoredSvipIds.substring(0, ignoredSvipIds.length() - 1);
            }

            // The platform coupon amount for the whole cart, on top of the per-area coupon money.
            double lastCouponMoney = shoppingCarResponse.getLastCouponMoney(shoppingCarResponse);
            // With areas totalling 100, area coupons of 10 and a platform coupon of 5, the pay
            // amount becomes 85. When the total is zero, the summed last money is kept.
            if (totalmoney > 0) {
                lastPriceTotal = totalmoney - CouponMoney - lastCouponMoney;

            }

            // Continuing that example with 3 of SVIP deduct money, the original total shown
            // becomes 103 and the saved amount becomes 10 + 5 + 3 = 18.
            totalmoney = totalmoney + marketActivityProudctSvipMoney;
            double productConponMoney = CouponMoney + lastCouponMoney + marketActivityProudctSvipMoney;

            String productPayMoneyStr = Tool.formatPrice(productConponMoney, 2);
            String originalPriceStr = Tool.formatPrice(totalmoney, 2);
            String totalAmount = Tool.formatPrice(lastPriceTotal, 2);


            // Maps each product item id to the first selected coupon of that product, then
            // URL-encodes the JSON text for the intent.
            JSONObject busiShoppingCartProductCouponIds = new JSONObject();
            try {
                for (ActivityAreaList activityAreaList : shoppingCarResponse.getActivityAreaList()) {
                    for (ProductListModel product : activityAreaList.getProductList()) {
                        List<ProductCouponModel> selectLists = product.getProductCoupons();
                        for (ProductCouponModel item : selectLists) {
                            if (item.isSelect()) {
                                busiShoppingCartProductCouponIds.put(product.getProductItemId(), item.getId());
                                break;
                            }
                        }
                    }
                }
                productCouponJson = Tool.toURLEncoded(busiShoppingCartProductCouponIds.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

                // A cart id is passed only when a binding with an area id exists; otherwise the
                // value stays empty.
                BindSvipModel bindSvipModel = shoppingCarResponse.getBindSvipModel();
                if(bindSvipModel != null && !TextUtils.isEmpty(bindSvipModel.getActivityAreaId())){
                    svipMarketingCartId = String.valueOf(bindSvipModel.getShopCardId());
                }

            hideProgress();
            // The confirm-order screen reads each amount and id list under these keys.
            Intent intent = new Intent(getActivity(), SureOrderActivity_.class);
            intent.putExtra("formType", "102"); //102购物车
            intent.putExtra("orderDetail", response);
            intent.putExtra("totalAmount", originalPriceStr);
            intent.putExtra("payAmount", totalAmount);
            intent.putExtra("couponAmount", productPayMoneyStr);  // 节省金额

            intent.putExtra("shopCardIds", shopCardIds);
            intent.putExtra("shopList", (Serializable) shopList);
            intent.putExtra("mermberPlatformCouponId", couponids);
            intent.putExtra("productCouponJson", productCouponJson);
            intent.putExtra("ignoredSvipIds", ignoredSvipIds);
            intent.putExtra("svipMarketingCartId", svipMarketingCartId);

            getActivity().startActivity(intent);
            // The cart is reloaded after leaving, with no pre-selection, so it reflects whatever
            // checkout changes.
            intentShopCardId = "";
            getShoppingCart();

        }

        @Override
        public void fialed(String allmsg, String msg2Json) {
            hideProgress();
            // Resets the pending-edit markers before reloading the cart.
            quantityShoppingCartId = -1;
            quantityType = -1;
            quantityActivityAreaID = "";
            getShoppingCart();
        }
    };

    /**
     * Counts timer ticks since the last redraw of the visible rows. A redraw happens after at
     * least five ticks while the list is idle.
     */
    private int countTimer = 0;
    /**
     * True when the last scroll state change left the list unable to scroll up. The
     * pull-to-refresh handler allows a refresh only then.
     */
    private boolean recyclerScrollTop;

    /**
     * Blocks a second add-to-cart request while one is running. Both callbacks of
     * callback_addshopcar clear it.
     */
    private boolean isAddshoppingcarLoad = false;
    /**
     * Cart ids that a spec change replaces. It is set from the spec dialog and cleared after the
     * sku load, the edit callbacks, or the add request.
     */
    private String reselectShopCardIds = "";
    /**
     * Receives actions from the spec dialog: adding the chosen spec to the cart, or opening the
     * product page.
     */
    AddShoppingcarListener addShoppingcarListener = new AddShoppingcarListener() {
        @Override
        public void addShoppingcar(String producId, String cartId, String productItemId, String proPrice, String producPic, String productQunatity, String reselectShopCardIds) {
            if (isAddshoppingcarLoad) {
                return;
            }
            // The qualified name is needed because the parameter has the same name as the field.
            ShoppingcartFragment.this.reselectShopCardIds = reselectShopCardIds;
            isAddshoppingcarLoad = true;
            addShoppingCart(producId, cartId, productItemId, proPrice, producPic, productQunatity);
        }

        @Override
        public void intentProductDetail(String productId, String activityId) {
            // The dialog is closed before the product page opens.
            if (shoppingcarSelectDialog != null && shoppingcarSelectDialog.isShowing()) {
                shoppingcarSelectDialog.dismiss();
            }
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", productId);
            intent.putExtra("activityId", activityId);
            getActivity().startActivity(intent);
        }
    };

    /**
     * Handles the result of adding a spec from the dialog. If the server returns a cart id that
     * differs from the replaced one, the old row is deleted; otherwise the cart is simply
     * reloaded.
     */
    ResponseResultListener callback_addshopcar = new ResponseResultListener<String>() {
        @Override
        public void success(String response) {
            if(shoppingcarSelectDialog !=null&& shoppingcarSelectDialog.isShowing()){
                shoppingcarSelectDialog.dismiss();
            }

            isAddshoppingcarLoad = false;
            hideProgress();
            // For example, replacing cart "12" with a new row "15" deletes "12", and the edit
            // callback then reloads the cart. If the server returns "12" itself, only a reload
            // happens.
            if(!TextUtils.isEmpty(response) && !TextUtils.isEmpty(reselectShopCardIds) && !TextUtils.equals(response,reselectShopCardIds)){
                eidtShoppingCart(ShoppingcartFragment.this.reselectShopCardIds,null,"2");

            }else{
                getShoppingCart();
            }
        }

        @Override
        public void fialed(String code, String message) {
            isAddshoppingcarLoad = false;
            hideProgress();
            // Only failure code "4005" shows the server's message in a dialog; other failures end
            // silently.
            if (!TextUtils.isEmpty(code)) {
                if (code.equals("4005")) {
                    final MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), false);
                    myAlertDialog.show();
                    myAlertDialog.setTitle("温馨提示");
                    myAlertDialog.setContent(message);
                    myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myAlertDialog.dismiss();
                        }
                    });

                }
            }
        }
    };

    /**
     * Reads the launch arguments. They must be set before attach, because getArguments() is
     * dereferenced directly.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        intentShopCardId = getArguments().getString("productId");
        nothome = getArguments().getBoolean("nothome");
        from = getArguments().getString("from", "");
    }

    /**
     * Registers for EventBus here; onDestroy unregisters, so events keep arriving while the view
     * is destroyed and recreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A coupon dialog left open is closed, because the cart is about to be reloaded with fresh
        // coupons.
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        // Reloads only when the view exists and the fragment is marked visible to the user.
        if (getView() == null || !getUserVisibleHint()) {
            return;
        }

        getShoppingCart();
    }


    /**
     * Cancelling the timer and clearing the field stops the chain, because onFinish restarts only
     * through myCount.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
    }


    /**
     * Runs after the views are bound: sets up the list first, then attaches the click handlers.
     */
    @AfterViews
    protected void afterView() {
        initView();
        initEvent();
    }

    /**
     * Sets up the two-column list, swipe menus, scroll listeners, navigation bar, pay bar and
     * pull-to-refresh.
     */
    private void initView() {
        relatbottom.setVisibility(View.GONE);
        shopAdapter = new ShoppingcartAdapter(getActivity(), nothome, shoppingAdapterListener);
        // A staggered grid with 2 spans, so each visible-position query returns one value per
        // column.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setItemAnimator(new NoAlphaItemAnimator());
        mRecycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecycleView.setSwipeMenuCreator(swipeMenuCreator);
        mRecycleView.setAdapter(shopAdapter);
        shopAdapter.setAdapterClickListener(adapterClickListener);

        // Shows the go-to-top button once the first visible row in both columns is past 10. For
        // example, first positions [11, 12] give a minimum of 11 and show the button, while [9,
        // 14] hide it.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] lastVisiblePositions = layoutManager.findFirstVisibleItemPositions(null);
                int minLastVisiblePositions = findMin(lastVisiblePositions);
                if (minLastVisiblePositions > 10) {
                    showViewStub();
                } else {
                    hideViewStub();
                }
            }
        });
        // Turns off change animations so the timer's repeated notifyItemRangeChanged redraws rows
        // in place rather than cross-fading them.
        RecyclerView.ItemAnimator animator = mRecycleView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRecycleView.getItemAnimator().setChangeDuration(0);

        // Keeps up to 30 off-screen views and 30 recycled product views to reduce rebinding while
        // scrolling.
        mRecycleView.setItemViewCacheSize(30);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(ShoppingcartAdapter.ITEM_PRODUCT, 30);
        mRecycleView.setRecycledViewPool(pool);

        mNavbar.setRightTxt("清空");
        mNavbar.setRightMenuVisible(View.VISIBLE);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setRightTxtColor(getResources().getColor(R.color.color_333333));
        mPayBottomView.setTextTotalDes("合计:");
        mPayBottomView.setTotalMoney("¥ 0");
        mPayBottomView.setSelectAllVisiable(View.VISIBLE);

        // If a model survives from an earlier view, task 0 rebuilds the rows from it before any
        // network load.
        if (shoppingCarResponse != null) {
            new ShoppingAsynTask(0).execute("");
        }

        // As a standalone screen, the pending-edit markers are reset and a back icon is shown.
        if (nothome) {
            quantityShoppingCartId = -1;
            quantityType = -1;
            quantityActivityAreaID = "";
            mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        }

        // Both pull directions are enabled: the header reloads the cart and the footer loads
        // recommendations.
        mPtrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the scroll-state listener last saw the list at its
                // top.
                if (recyclerScrollTop) {
                    return true;
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // currentPage is set to 0 right after the request is sent, so the rebuild starts
                // recommendations over.
                ShoppingcartFragment.this.getShoppingCart();
                currentPage = 0;
            }


            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // No more pages are requested once the last page has marked the frame as fully
                // loaded.
                if (mPtrFrame != null && !mPtrFrame.isLoadAll()) {
                    ShoppingcartFragment.this.getRecommendProductList();
                }


            }
        });


        // Tracks whether the list is at its top each time the scroll state changes;
        // checkCanDoRefresh reads the result.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerScrollTop = false;
                if (!recyclerView.canScrollVertically(-1)) {
                    recyclerScrollTop = true;
                }
            }
        });

    }

    /**
     * Refreshes the coupon bar and the SVIP savings bar from the current model, and caches the
     * platform coupon selection for the coupon bar's click.
     */
    public void setCouponViewItem(){
        // Looks the view up again if the bound field has been cleared.
        if(mShopcartBottomCouponView == null && getView() !=null){
            mShopcartBottomCouponView = (ShopcartBottomCouponView)getView().findViewById(R.id.mShopcartBottomCouponView);
        }
        // The computed selection is cached so a tap on the coupon bar opens the dialog with it.
        MYPlatformCouponsList myPlatformCouponsList = shoppingCarResponse.getPlatFormCoupon(shoppingCarResponse);
        myPlatformCouponsListCache = myPlatformCouponsList;

        if (mShopcartBottomCouponView != null) {
            // No member coupons means the coupon bar is hidden.
            if (couponList.size() <= 0) {
                mShopcartBottomCouponView.setVisibility(View.GONE);

            } else {
                mShopcartBottomCouponView.setVisibility(View.VISIBLE);
                mShopcartBottomCouponView.bind(myPlatformCouponsList);
            }
        }

        BindSvipModel bindSvipModel = shoppingCarResponse.getBindSvipModel();
        // A binding counts only with a positive cart id and an area id, which excludes the empty
        // model set on each load.
        if(bindSvipModel != null && bindSvipModel.getShopCardId()>0 && !TextUtils.isEmpty(bindSvipModel.getActivityAreaId())){
            //绑定了SVIP的购物车不显示SVIP立省
            mShoppingBottomSvipView.setVisibility(View.GONE);
        }else{
            double svipMemberDeductMoney = shoppingCarResponse.getSvipCouponMoney(shoppingCarResponse);
            String isSvip = UserSpreManager.getInstance().getIsSvip();
            boolean isNormal = false;
            // The savings bar appears only when the user's SVIP flag is "0", the saving is above
            // zero, and the user has not closed the bar.
            if (isSvip.equals("0")) {
                isNormal = true;
            }
            if(svipMemberDeductMoney >0 && isNormal && showBottomSvipView){
                mShoppingBottomSvipView.setVisibility(View.VISIBLE);
                mShoppingBottomSvipView.setCouponmoney(svipMemberDeductMoney);
            }else{
                mShoppingBottomSvipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same coupon bar logic as setCouponViewItem, but with a selection supplied by the coupon
     * dialog; it needs the bound view to be present.
     */
    public void setCouponView(MYPlatformCouponsList myPlatformCouponsList) {

        if (couponList.size() <= 0) {
            mShopcartBottomCouponView.setVisibility(View.GONE);
        } else {
            mShopcartBottomCouponView.setVisibility(View.VISIBLE);
            mShopcartBottomCouponView.bind(myPlatformCouponsList);
        }
    }


    /**
     * Connects the checkout, navigation, select-all, coupon bar and SVIP bar controls.
     */
    private void initEvent() {
        mPayBottomView.setOnJieSuanLisetener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrderInfo();

            }
        });

        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                // The back button acts only on the standalone screen. It asks a
                // FragmentShowActivity host to close, finishes a ShoppingcarActivity, or pops this
                // fragment.
                if (nothome) {
                    if (!TextUtils.isEmpty(from) && "FragmentShowActivity".equals(from)) {
                        EventBus.getDefault().post(new AcitivtyFinishNormalListener(true, "FragmentShowActivity"));
                    } else {
                        if (getActivity() instanceof ShoppingcarActivity) {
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
                // The clear-cart action is refused when the list shows only the empty placeholder.
                if (shopAdapter.isContainsEmpty()) {
                    ToastUtil.showToast("当前购物车空空如也~");
                    return;
                }
                final MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
                myAlertDialog.show();
                myAlertDialog.setTitle("温馨提示");
                myAlertDialog.setContent("是否确认清空购物车所有商品?");
                myAlertDialog.setRightColor(R.color.color_999999);
                myAlertDialog.setRightText("取消");
                myAlertDialog.setLeftColor(R.color.colorPrimary);
                myAlertDialog.setLeftText("确定");
                myAlertDialog.setOnNesitiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAlertDialog.dismiss();
                    }
                });
                myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentShopCardId = "";
                        // Only non-empty lists collect ids. The dialog is dismissed in both cases.
                        if (shopAdapter.getItemCount() != 0) {
                            showProgress();
                            List<Integer> shopCardIds = new ArrayList<>();
                            for (ActivityAreaList activityAreaList : shoppingCarResponse.getActivityAreaList()) {
                                for (ProductListModel productListModel : activityAreaList.getProductList()) {
                                    // Rows whose deposit status is "1" are kept out of the bulk
                                    // delete.
                                    if (!productListModel.getDepositProductStatus().equals("1")) {
                                        shopCardIds.add(productListModel.getShoppingCartId());
                                    }
                                }
                            }
                            delShoppingCartList(shopCardIds);
                        }

                        myAlertDialog.dismiss();
                    }
                });

            }
        });

        // Task 1 checks every row and task 2 unchecks every row; both then redraw the coupons and
        // total.
        mPayBottomView.setOnclickSelectallListener(new ShoppingCartPayBottomView.SelectallListener() {
            @Override
            public void selectAll(boolean ischecked) {
                if (ischecked) {
                    new ShoppingAsynTask(1).execute("");
                } else {
                    new ShoppingAsynTask(2).execute("");
                }
            }
        });

        // Opens the coupon dialog only after a cart load and a computed selection are both
        // present.
        mShopcartBottomCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shoppingCarResponse == null)
                    return;
                if (myPlatformCouponsListCache != null)
                    shoppingAdapterListener.selectCoupon(myPlatformCouponsListCache);
            }
        });
        
        // Closing the savings bar hides it until this fragment is recreated, because
        // setCouponViewItem also checks this flag.
        mShoppingBottomSvipView.setCancleClicListener(view -> {
            showBottomSvipView = false;
            mShoppingBottomSvipView.setVisibility(View.GONE);
        });


        mShoppingBottomSvipView.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SuperVIPActivity_.class));
        });


    }

    /**
     * Mirrors the model's all-checked state onto the pay bar's select-all box.
     */
    private void setSelectAllButton() {
        if (shoppingCarResponse.isSelectAll(shoppingCarResponse)) {
            mPayBottomView.selectAllView();
        } else {
            mPayBottomView.unSelectAllView();
        }
    }

    /**
     * Deletes the given cart ids in one request. On success the cart is reloaded and the list
     * scrolled to the top; on failure only the progress indicator is hidden.
     */
    private void delShoppingCartList(List<Integer> shopCardIds) {
        UserManager.delShoppingCartList(shopCardIds, new ResponseResultExtendListener<Boolean>() {
            @Override
            public void success(Boolean response, String allmsg, String msg2Json, String headers) {
                getShoppingCart();
                if (mRecycleView != null) {
                    mRecycleView.scrollToPosition(0);
                }
                hideProgress();
            }

            @Override
            public void fialed(String allmsg, String msg2Json) {
                hideProgress();
            }

        });
    }




    /**
     * EventBus runs this on the posting thread. It is ignored while no view exists.
     */
    @Subscribe
    public void setRefresh(RefreshListener event) {
        if (getView() == null) {
            return;
        }
        if (event == null || event.Tag == null) {
            return;
        }
        // A standalone cart reloads on "4LOGINREFRESH" or "Shoppingcar"; the home cart reloads
        // only on "HOMESHOPPINGCARTREFRESH". Because of this, the home cart's own "Shoppingcar"
        // posts do not reload itself.
        if (event.isfresh && nothome) {
            if (event.Tag.equals("4LOGINREFRESH") || event.Tag.equals("Shoppingcar")) {
                getShoppingCart();
            }
        } else {
            if (event.isfresh && event.Tag.equals("HOMESHOPPINGCARTREFRESH")) {
                getShoppingCart();
            }
        }
    }


    /**
     * The dialog is created once. It is shown first and then given the model and row to list.
     */
    private void showProductCouponDialog(OrderGoodsItem orderGoodsItem, ProductCouponModel productCouponModel) {
        if (porductCouponDialog == null) {
            porductCouponDialog = new PorductCouponDialog(getActivity(), productCouponListener);
        }
        porductCouponDialog.show();
        porductCouponDialog.setAdapterData(shoppingCarResponse, orderGoodsItem);
    }


    /**
     * Receives the coupon dialog's results: a new platform coupon choice, or whether special
     * products are shown.
     */
    GetCanUserCouponListener dialogListener = new GetCanUserCouponListener() {
        @Override
        public void getCouponList(List<PlatformCouponsList> list, MYPlatformCouponsList selectList) {
            // Caches the choice so the next tap on the coupon bar reopens the dialog with it, then
            // redraws the bar and the total.
            myPlatformCouponsListCache = selectList;
            shopAdapter.notifyDataSetChanged();
            setCouponView(selectList);
            getTatolMoney();


        }

        @Override
        public void chageSpecialState(boolean isSpecialProduct) {
            // Switches the adapter's special-product display and redraws every row.
            shopAdapter.showSpecialProduct(isSpecialProduct);
            shopAdapter.notifyDataSetChanged();
        }
    };

    /**
     * When the user makes the cart visible, the pending-edit markers are reset and the cart is
     * reloaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            quantityShoppingCartId = -1;
            quantityType = -1;
            quantityActivityAreaID = "";
            getShoppingCart();
        }
        // The total is reset to zero on any visibility change while the view exists.
        if (getView() != null) {
            mPayBottomView.setTotalMoney("¥ 0");
        }

        // The home cart posts this on every visibility change, including before the view exists.
        if (!nothome) {
            EventBus.getDefault().post(new RefreshListener("Shoppingcar", true));
        }
    }

    /**
     * Sums each area's last money with MathTool, subtracts the platform coupon amount, shows the
     * result on the pay bar and returns it as formatted text. For example, areas of 50.5 and 30
     * with a coupon of 10 give 70.5 before formatting.
     */
    String getTatolMoney() {
        double totalmoney = 0;
        for (ActivityAreaList activityAreaList : shoppingCarResponse.getActivityAreaList()) {
            totalmoney = MathTool.addDouble(totalmoney, activityAreaList.getLastMoney());
        }
        // The platform coupon is subtracted once for the whole cart, not per area.
        double lastCouponMoney = shoppingCarResponse.getLastCouponMoney(shoppingCarResponse);
        totalmoney = MathTool.subDouble(totalmoney, lastCouponMoney);
        if (mPayBottomView != null) {
            mPayBottomView.setTotalMoney("¥ " + Tool.formatPrice(totalmoney, 2));
        }
        return Tool.formatPrice(totalmoney, 2);
    }

    /**
     * Gathers the checked cart ids, coupons, product coupons and SVIP ids from the model and
     * checks them. If the checks pass, it asks the server for an order preview; callback_addorder
     * continues from there.
     */
    private void addOrderInfo() {
        String shopCardIds = "";
        String couponids = "";
        List<ShoppincarActivity> shopList = new ArrayList<>();
        String ignoredSvipIds = "";
        int totalProductCount = 0;
        String svipMarketingCartId = "";


        for (ActivityAreaList activityAreaList : shoppingCarResponse.getActivityAreaList()) {
            if (!TextUtils.isEmpty(activityAreaList.getShopCardIds())) {
                shopCardIds = shopCardIds + activityAreaList.getShopCardIds() + ",";
                ShoppincarActivity shoppincarActivity = null;
                String couponId;
                if (activityAreaList.getCouponId() == null) {
                    couponId = "";
                } else {
                    couponId = activityAreaList.getCouponId();
                }
                if (activityAreaList.getActivityType().equals("101")) {
                    shoppincarActivity = new ShoppincarActivity("",
                            couponId,
                            activityAreaList.getShopCardIds(),
                            activityAreaList.getActivityAreaId());
                } else {
                    shoppincarActivity = new ShoppincarActivity(activityAreaList.getActivityAreaId(),
                            couponId,
                            activityAreaList.getShopCardIds(),
                            "");
                }
                // Counts ids by splitting each area's comma list. For example, "3,4,5" counts as
                // 3.
                totalProductCount = totalProductCount + (activityAreaList.getShopCardIds().split(",")).length;
                shopList.add(shoppincarActivity);
            }
            for (ProductListModel productListModel : activityAreaList.getProductList()) {
                if (productListModel.isChecked() && !productListModel.isUserSip()) {
                    ignoredSvipIds = ignoredSvipIds + productListModel.getShoppingCartId() + ",";
                }
            }


        }

        //获取平台优惠券
        for (PlatformCouponsList coupon : shoppingCarResponse.getMemberPlatformCoupons()) {
            if (coupon.isSelect() && coupon.isCanUser()) {
                if (!TextUtils.isEmpty(couponids)) {
                    couponids = couponids + "," + coupon.getId();
                } else {
                    couponids = couponids + coupon.getId();
                }
            }
        }


        String productCouponJson = "";
        //获取商品券 格式{"productItemId"：“couponId"} 最后遍历时转为string
        JSONObject busiShoppingCartProductCouponIds = new JSONObject();
        try {
            for (ActivityAreaList activityAreaList : shoppingCarResponse.getActivityAreaList()) {
                for (ProductListModel product : activityAreaList.getProductList()) {
                    List<ProductCouponModel> selectLists = product.getProductCoupons();
                    for (ProductCouponModel item : selectLists) {
                        if (item.isSelect()) {
                            busiShoppingCartProductCouponIds.put(product.getProductItemId(), item.getId());
                            break;
                        }
                    }
                }
            }
            productCouponJson = Tool.toURLEncoded(busiShoppingCartProductCouponIds.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Trailing commas are trimmed as in callback_addorder. For example, "21," becomes "21".
        if (shopCardIds.indexOf(",") > 0) {
            shopCardIds = shopCardIds.substring(0, shopCardIds.length() - 1);
        }
        if (ignoredSvipIds.indexOf(",") > 0) {
            ignoredSvipIds = ignoredSvipIds.substring(0, ignoredSvipIds.length() - 1);
        }

        // With no checked rows, no area has ids, so checkout stops with a toast.
        if (shopList.size() == 0) {
            ToastUtil.showToast("您还没选择商品哦~");
            return;
        }

        // More than 30 rows stops checkout with a dialog.
        if (totalProductCount > 30) {
            final MyAlertDialog dialog = new MyAlertDialog(getActivity(), false);
            dialog.show();
            dialog.setTitle("温馨提示");
            dialog.setContent("对不起，单笔结算商品不可超过30款");
            dialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // getTatolMoney also refreshes the pay bar here. A total of zero or less stops checkout.
        if (Double.valueOf(getTatolMoney()) <= 0) {
            final MyAlertDialog dialog = new MyAlertDialog(getActivity(), false);
            dialog.show();
            dialog.setTitle("提示");
            dialog.setContent("结算金额异常无法进行结算");
            dialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return;
        }
        BindSvipModel bindSvipModel = shoppingCarResponse.getBindSvipModel();
        if (bindSvipModel != null && !TextUtils.isEmpty(bindSvipModel.getActivityAreaId())) {
            svipMarketingCartId = String.valueOf(bindSvipModel.getShopCardId());
        }
        showProgress();
        Subscriber subscriber = new PostSubscriber<PayOrderInfoResponse>()
                .getSubscriber(callback_addorder);

        // getTatolMoney is computed again for the request. The empty fourth argument is passed as
        // is.
        UserManager.gerPayOrderInfo(couponids, shopCardIds, getTatolMoney(),"",productCouponJson, ignoredSvipIds, svipMarketingCartId,subscriber);
    }

    /**
     * Both this method and setRefresh receive every RefreshListener post. This one reacts only to
     * the "myorder" tag, resetting the pending-edit markers and reloading.
     */
    @Subscribe
    public void sendMyorder(RefreshListener event) {
        if (event == null || TextUtils.isEmpty(event.Tag)) {
            return;
        }
        if (event.isfresh && event.Tag.equals("myorder")) {
            quantityShoppingCartId = -1;
            quantityType = -1;
            quantityActivityAreaID = "";
            getShoppingCart();
        }
    }

    /**
     * Despite its name, this hides the pay bar; it is called when the cart has no rows.
     */
    private void showEmptyBottomView() {
        if(relatbottom != null){
            relatbottom.setVisibility(View.GONE);
        }
        
    }

    /**
     * Shows the pay bar again once the cart has rows.
     */
    private void hideEmptyBottomView() {
        if (relatbottom != null) {
            relatbottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A one-shot one-second timer that restarts itself from onFinish, acting as a repeating tick.
     * Each tick advances the model's server time, and every fifth idle tick redraws the visible
     * rows.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // A server time of "0" is not advanced; the timer just restarts.
            if (shoppingCarResponse.getCurrentTime().equals("0")) {
                if (myCount != null) {
                    myCount.start();
                }
            } else {
                // Adds 1000 per one-second tick, keeping the time in step with the timer. For
                // example, "5000" becomes "6000".
                long currnetTimer = Long.valueOf(shoppingCarResponse.getCurrentTime());
                currnetTimer = currnetTimer + 1000;
                shoppingCarResponse.setCurrentTime(String.valueOf(currnetTimer));
                // The restart below is skipped once the fragment is detached or its list is gone,
                // so the chain stops there.
                if (ShoppingcartFragment.this.isDetached()) {
                    return;
                }
                if (mRecycleView == null) {
                    return;
                }
                // The adapter gets the new time on every tick, but rows are redrawn only below.
                countTimer++;
                shopAdapter.setCurrentTime(shoppingCarResponse.getCurrentTime());

                // Waiting for an idle list avoids redrawing rows during a scroll. If it is not
                // idle, the count carries over to later ticks.
                if (countTimer >= 5 && mRecycleView.getScrollState() == mRecycleView.SCROLL_STATE_IDLE) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecycleView.getLayoutManager();
                    int[] lastVisiblePositions = layoutManager.findFirstVisibleItemPositions(null);
                    int[] senondVisiblePositions = layoutManager.findLastVisibleItemPositions(null);
                    int minLastVisiblePositions = findMin(lastVisiblePositions);
                    int maxLastVisiblePositions = findMax(senondVisiblePositions);
                    // The second argument of notifyItemRangeChanged is an item count. The range
                    // starts at the first visible item and ends at the last visible item.
                    shopAdapter.notifyItemRangeChanged(minLastVisiblePositions, maxLastVisiblePositions - minLastVisiblePositions + 1);
                    countTimer = 0;
                    if (couponDialog != null) {
                        couponDialog.setCurturnTime(shoppingCarResponse.getCurrentTime());
                    }
                }

                // Restarting here creates the next one-second period.
                if (myCount != null) {
                    myCount.start();
                }
            }
        }

        @Override
        public void onTick(long l) {

        }
    }

    /**
     * Inflates the stub on first use and connects its button to scroll the list to the top.
     */
    private void showViewStub() {
        if (gotoTopView != null) {
            gotoTopView.setVisibility(View.VISIBLE);
        } else {
            gotoTopView = viewStub.inflate();
            gotoTopView.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                }
            });
        }
    }

    public void scrollToTop() {
        if (mRecycleView != null) {
            mRecycleView.scrollToPosition(0);
        }
    }

    private void hideViewStub() {
        if (gotoTopView != null) {
            gotoTopView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the largest entry. The array must not be empty; with two spans it holds two values.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Returns the smallest entry. The array must not be empty.
     */
    private int findMin(int[] firstPositions) {
        int min = firstPositions[0];
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Requests the full cart; callback_shoppingcar handles the result.
     */
    private void getShoppingCart() {
        Subscriber subscriberShoppingCar = new PostSubscriber<ShoppingCarResponse>()
                .getSubscriber(callback_shoppingcar);
        UserManager.getShoppingCart(subscriberShoppingCar);
    }

    /**
     * Stores the edit type before sending, so the callback knows whether to apply a quantity
     * change or a deletion.
     */
    private void eidtShoppingCart(String shoppingCartids, String quantity, String type) {
        editType = type;
        Subscriber subscribereditShoppingCar = new PostSubscriber<String>()
                .getSubscriber(callback_editshoppingcar);
        UserManager.editShoppingCart(shoppingCartids, quantity, type, subscribereditShoppingCar);
    }

    /**
     * Sends the chosen spec to the server as a type "1" request that includes the previous product
     * item id. callback_addshopcar handles the reply.
     */
    public void addShoppingCart(String activityId, String activityAreaid, String productItemid, String price, String productPic, String quantity) {
        showProgress();
        // The member id comes from the cached login response.
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        AddShopCarRequest request = new AddShopCarRequest(userId, price, activityAreaid, activityId, productPic, quantity, "", "0");
        request.setType("1");
        request.setOldProductItemId(productItemid);
        Subscriber subscribereditShoppingCar = new PostSubscriber()
                .getSubscriber(callback_addshopcar);
        UserManager.addShoppingCart(request, subscribereditShoppingCar);
    }


    /**
     * Runs on the main thread. The standalone cart returns at once, and the home cart takes no
     * action for tag "0002".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleBgChange(EventBusNormal event) {
        if (nothome) {
            return;
        }
        if (event != null) {
            if ("0002".equals(event.getType())) {


            }
        }
    }

    /**
     * Does not reload by itself. If the last visible row is a product or recommendation, it flags
     * the next page-zero rebuild to scroll to the end of the list, and it resets paging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShoppingCart(RefreshShoppingCartEvent event) {
        /**
         * 直接跳转到尾巴
         */
        currentPage = 0;
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecycleView.getLayoutManager();
        if (layoutManager != null) {
            int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(null);
            int maxLastVisiblePositions = findMax(lastVisiblePositions);
            // Uses the largest last-visible position across both columns.
            int itemViewType = shopAdapter.getItemViewType(maxLastVisiblePositions);
            if (itemViewType == ShoppingcartAdapter.ITEM_PRODUCT
                    || itemViewType == ShoppingcartAdapter.ITEM_RECOMMEDED_TO_YOU) {
                isScrollShopCartBottom = true;
            }
        }
    }

    /**
     * Read and cleared by shopAdapterSetData on the next page-zero rebuild.
     */
    private boolean isScrollShopCartBottom;

    /**
     * Runs one model update off the main thread, chosen by actionType from 0 to 8, then rebuilds
     * the list on the main thread. Types 1, 2, 3, 4, 6, 7 and 8 also redraw the coupons and total,
     * and types 3, 4, 6, 7 and 8 also update the select-all box.
     */
    class ShoppingAsynTask extends AsyncTask<String, Void, List<Object>> {
        private int actionType = -1;

        private String activityAreaID;
        private int shoppingCartId;
        private boolean ischecked;
        private String productId;
        private OrderGoodsItem orderGoodsItem;

        public ShoppingAsynTask(int actionType) {
            this.actionType = actionType;
        }

        public ShoppingAsynTask(int actionType, OrderGoodsItem orderGoodsItem) {
            this.actionType = actionType;
            this.orderGoodsItem = orderGoodsItem;
        }

        /**
         * Fields that a constructor does not set keep their defaults: null, 0 or false.
         */
        public ShoppingAsynTask(int actionType, String activityAreaID, int shoppingCartId, boolean ischecked) {
            this.actionType = actionType;
            this.activityAreaID = activityAreaID;
            this.shoppingCartId = shoppingCartId;
            this.ischecked = ischecked;
        }

        public ShoppingAsynTask(int actionType, String activityAreaID, String productId) {
            this.actionType = actionType;
            this.activityAreaID = activityAreaID;
            this.productId = productId;

        }

        public ShoppingAsynTask(int actionType, String activityAreaID, boolean ischecked) {
            this.actionType = actionType;
            this.activityAreaID = activityAreaID;
            this.ischecked = ischecked;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows progress on the main thread before the background step.
            showProgress();
        }

        @Override
        protected List<Object> doInBackground(String... strings) {
            // Each branch changes the shared model off the main thread and returns the new row
            // list. An unknown type returns null.
            if (actionType == 0) {
                return shoppingCarResponse.getInitData(shoppingCarResponse);
            } else if (actionType == 1) {
                return shoppingCarResponse.setSelectAllButton(shoppingCarResponse, true);
            } else if (actionType == 2) {
                return shoppingCarResponse.setSelectAllButton(shoppingCarResponse, false);
            } else if (actionType == 3) {
                return shoppingCarResponse.setAllcheck(shoppingCarResponse, activityAreaID, ischecked);
            } else if (actionType == 4) {
                return shoppingCarResponse.selectItemCheck(shoppingCarResponse, activityAreaID, shoppingCartId, ischecked);
            } else if (actionType == 5) {
                return shoppingCarResponse.removeDeductProduct(shoppingCarResponse,activityAreaID,productId);
            } else if (actionType == 6) {
                return shoppingCarResponse.resertMechatProductCouponList(orderGoodsItem);
            } else if (actionType == 7) {
                return shoppingCarResponse.resertUserSvipProduct(shoppingCarResponse,activityAreaID,shoppingCartId);
            } else if (actionType == 8) {
                return shoppingCarResponse.selectSvipMarking(shoppingCarResponse,activityAreaID, shoppingCartId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Object> active_data) {
            super.onPostExecute(active_data);
            // A null result skips the rebuild and also skips hiding the progress indicator.
            if (active_data == null) {
                return;
            }
            if(getActivity() == null){
                return;
            }

            if(getActivity().isFinishing()){
                return;
            }
            // The adapter is emptied before the new rows are added, so every branch replaces the
            // list rather than appending to it.
            shopAdapter.clearAdapterData();
            if (actionType == 0) {
                // Task 0 passes the server time to the adapter, because the rows come from a model
                // kept from an earlier view.
                shopAdapter.setCurrentTime(shoppingCarResponse.getCurrentTime());
                shopAdapterSetData(active_data);

            } else if (actionType == 1) {
                shopAdapterSetData(active_data);

                setCouponViewItem();
                getTatolMoney();
            } else if (actionType == 2) {
                shopAdapterSetData(active_data);

                setCouponViewItem();
                getTatolMoney();

            } else if (actionType == 3) {
                shopAdapterSetData(active_data);

                setCouponViewItem();
                getTatolMoney();
                setSelectAllButton();
            } else if (actionType == 4) {
                shopAdapterSetData(active_data);

                setCouponViewItem();
                getTatolMoney();
                setSelectAllButton();
            } else if (actionType == 5) {
                // Task 5 sets the time and rows but does not recompute coupons or the total.
                shopAdapter.setCurrentTime(shoppingCarResponse.getCurrentTime());
                shopAdapterSetData(active_data);

            } else if (actionType == 6) {
                shopAdapterSetData(active_data);

                setCouponViewItem();
                getTatolMoney();
                setSelectAllButton();
            } else if(actionType == 7){
                shopAdapterSetData(active_data);
                setCouponViewItem();
                getTatolMoney();
                setSelectAllButton();
            } else if(actionType == 8){
                shopAdapterSetData(active_data);
                setCouponViewItem();
                getTatolMoney();
                setSelectAllButton();
            }
            // Reached after any listed type, including types that match no branch.
            hideProgress();

        }
    }


    /**
     * Fills the adapter from a row list. Null becomes an empty list, and an empty list becomes one
     * empty-page placeholder. On page zero it then fetches recommendations; on later pages it
     * appends the cached recommendations.
     */
    private void shopAdapterSetData(@Nullable List<Object> active_data) {
        if (active_data == null) {
            active_data = new ArrayList<Object>();
        }

        // The placeholder keeps the adapter from being empty, which the clear-cart check relies
        // on.
        if (active_data.size() == 0) {
            EmptyPage item = new EmptyPage();
            active_data.add(item);
        }

        if (currentPage == 0) {
            shopAdapter.addAdapterDatas(active_data);
            // Starting over on page zero, so the list of received recommendation ids is reset
            // before the new request.
            productIds.setLength(0);
            // Scrolls to the last row once, as requested by refreshShoppingCart.
            if (isScrollShopCartBottom) {
                isScrollShopCartBottom = false;
                int totalItemCount = shopAdapter.getItemCount();
                mRecycleView.scrollToPosition(totalItemCount - 1);
            }

            getRecommendProductList();
        } else {
            // Recommendations are not fetched again here; the cached rows are added after the cart
            // rows.
            active_data.addAll(recommendedaList);
            shopAdapter.addAdapterDatas(active_data);
        }
    }

    /**
     * Requests one page of recommendations and appends it to the adapter. The first page with data
     * adds a "RECOMMEDED_TO_YOU" header marker and resets the cache.
     */
    private void getRecommendProductList() {
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        // Sends the current page and the comma-separated ids already received.
        RecommendToYouRequest request = new RecommendToYouRequest(userId, String.valueOf(currentPage), productIds.toString());
        addSubscription(new InterfaceManager().getRecommendProductList(request, new ResultResponseListener<RecommendToYouResponse>() {
            @Override
            public void success(RecommendToYouResponse response, String allmsg, String msg2Json, String headers) {
                if (mPtrFrame != null) {
                    mPtrFrame.refreshCompleted();
                }
                List<ShoppingMallDataMode> datas = response.getDataList();
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                List<Object> active_data = new ArrayList<>();
                // The header marker is added only on page zero, and only when that page has
                // products.
                if (currentPage == 0 && datas != null && datas.size() > 0) {
                    active_data.add("RECOMMEDED_TO_YOU");
                    recommendedaList.clear();
                    recommendedaList.add("RECOMMEDED_TO_YOU");
                }
                active_data.addAll(datas);
                recommendedaList.addAll(datas);
                shopAdapter.addAdapterDatas(active_data);
                // Records each id with commas between them. For example, ids 5 and 8 give "5,8".
                for (ShoppingMallDataMode dataMode : datas) {
                    if (productIds.length() > 0) {
                        productIds.append(",");
                    }
                    productIds.append(dataMode.getProductId());
                }

                if (mPtrFrame != null) {
                    // A page of exactly 20 allows more loading; any other size, including 0, marks
                    // the list as fully loaded.
                    if (datas.size() == 20) {
                        mPtrFrame.setIsLoadAll(false);
                    } else {
                        mPtrFrame.setIsLoadAll(true);
                    }
                }
                // Increments even when the page is empty.
                currentPage++;
            }

            @Override
            public void fialed(String code, String msg, boolean suc) {
                if (mPtrFrame != null) {
                    mPtrFrame.refreshCompleted();
                    // A failed page marks the list as fully loaded, so the footer stops requesting
                    // more.
                    mPtrFrame.setIsLoadAll(true);
                }
            }
        }));
    }

    /**
     * Handles taps on recommendation rows and on the "TOSVIPPAGE" row. Any other data sent to the
     * view-click handler shows a toast.
     */
    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object data) {
            if (data instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode dataMode = (ShoppingMallDataMode) data;
                // Recommendations with source "1" or "2" do not open a detail page.
                if("1".equals(dataMode.getSource()) || "2".equals(dataMode.getSource())){
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", dataMode.getProductId());
                getActivity().startActivity(intent);
            }
        }

        @Override
        public void setOnViewClickListener(Object data) {
            if (data instanceof ShoppingMallDataMode) {
                ShoppingMallDataMode dataMode = (ShoppingMallDataMode) data;
                // Activity type "0" opens the trailer fragment with the brand name; any other type
                // opens the merchant page.
                if (dataMode.getActivityType().equals("0")) {
                    TrailerItemNewFragment tf = TrailerItemNewFragment_.builder().build();
                    Bundle b = new Bundle();
                    b.putString("activityName", dataMode.getBrandName());
                    b.putString("activityId", dataMode.getActivityId());
                    tf.setArguments(b);
                    showFragment(getActivity(), tf);
                } else {
                    Intent intent = new Intent(getActivity(), MechatActivity_.class);
                    intent.putExtra("mchtId", dataMode.getMchtId());
                    startActivity(intent);
                }
            } else if (data instanceof String) {
                if (data.equals("TOSVIPPAGE")) {
                    String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                    String isSvip = UserSpreManager.getInstance().getLoginResponseCache().getType();
                    // An empty member id or a login type of "4" leads to the login screen; any
                    // other user goes to the SVIP page.
                    if (TextUtils.isEmpty(userId) || "4".equals(isSvip)) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                        getActivity().startActivity(intent);
                    }
                }
            } else {
                // Reached for any data that is neither a recommendation nor a string, including
                // null.
                ToastUtil.showToast("店铺已打烊");
            }
        }
    };


}
