/*
 * Drives a RecyclerView that shows a shopping cart as one flat list of mixed model objects. The
 * runtime class of each entry picks its row type, layout and holder. getItemViewType maps an entry
 * to an ITEM_ code, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it
 * from the same entry. User actions go out through ShoppingAdapterListener, so the adapter itself
 * never edits quantities or selections. currentTime, bindSvipModel and showSpecial are read during
 * binding, so they must be set before rows bind, and their setters trigger no redraw.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.AllowwanceViewhold;
import com.jq.mz.adapters.viewholder.AllowwanceViewhold_;
import com.jq.mz.adapters.viewholder.RecommendedToYouViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.SetCurturpageListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AllowanceInfoModel;
import com.jq.mz.models.BindSvipModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GoodsOrderInfo;
import com.jq.mz.models.MYPlatformCouponsList;
import com.jq.mz.models.MyCouponsModel;
import com.jq.mz.models.OrderGoodsItem;
import com.jq.mz.models.ProductCouponModel;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.models.TotalMoneyModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NumberSelectView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are typed by the class of each list entry, not by a stored field. A new model class
 * therefore needs matching branches in getItemViewType, onCreateViewHolder and onBindViewHolder.
 */
public class ShoppingcartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and dispatched on in onCreateViewHolder, so each
     * must stay distinct. ITEM_CONTENT and ITEM_CONTENT_SVIP share one layout and holder and
     * differ only in how the price colour is picked.
     */
    public static int ITEM_HEADER = 1;
    public static int ITEM_CONTENT = 2;
    public static int ITEM_COUPON = 3;
    public static int ITEM_MONEY = 4;
    public static int ITEM_FOOTER = 5;
    public static int ITEM_EMPTY = 6;
    public static int ITEM_RECOMMEDED_TO_YOU = 7;
    public static int ITEM_PRODUCT = 8;
    public static int ITEM_ALLOWWANCE = 9;
    public static int ITEM_CONTENT_SVIP = 10;

    private Context mContext;
    /**
     * When true, the empty-cart row hides its go-shopping text as INVISIBLE, so it keeps its
     * space; when false, the text shows.
     */
    private boolean nothome;
    /**
     * Seeded once from UserSpreManager in the constructor and replaceable through
     * showSpecialProduct. When true, items whose platform coupon is not usable show the
     * special-product label.
     */
    private boolean showSpecial;

    /**
     * Mixed entries whose classes decide the row types. getList hands out this same list, so a
     * caller that edits it directly must also notify the adapter itself.
     */
    private List<Object> data = new ArrayList<>();
    /**
     * Taken only by clearAdapterData and addAdapterDatas; binding and getItemViewType read data
     * without it.
     */
    private final Object lock = new Object();
    /**
     * Parsed with Long.valueOf and divided by 1000, so it is compared in whole seconds. While it
     * is null or empty, canBuy returns "未初始化" and canuserAllowance returns false. A non-numeric
     * value makes Long.valueOf throw NumberFormatException.
     */
    private String currentTime;
    /**
     * An item counts as bound to SVIP when this model's non-empty area id equals the item's area
     * id and its shop card id equals the item's cart id. A match recolours the price on plain rows
     * and ticks the SVIP box. Null matches nothing.
     */
    private BindSvipModel bindSvipModel;

    /**
     * Needed only by ITEM_PRODUCT rows; while it is null, those rows are skipped during binding.
     */
    private AdapterClickListener adapterClickListener;
    private ShoppingAdapterListener shoppingAdapterListener;

    /**
     * Notifies only when something was removed, so clearing an already empty adapter causes no
     * redraw.
     */
    public void clearAdapterData() {
        synchronized (lock) {
            if (data.size() > 0) {
                data.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The old size is captured before addAll so the inserted range starts at the old end. For
     * example, 3 rows plus 2 new ones gives notifyItemRangeInserted(3, 2). An empty list makes
     * addAll return false, and nothing is notified.
     */
    public void addAdapterDatas(@Nullable List<Object> mData) {
        synchronized (lock) {
            int size = data.size();
            if (data.addAll(mData)) {
                notifyItemRangeInserted(size, mData.size());
            }
        }
    }

    /**
     * Under a StaggeredGridLayoutManager, every row type except ITEM_PRODUCT is made full-span.
     * Only product cards then flow into the grid columns, while headers, items, totals and the
     * empty page stretch across.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The type is looked up again from the holder's current layout position, which reflects
        // the list as it is when the view attaches.
        int position = holder.getLayoutPosition();
        if (getItemViewType(position) == ITEM_HEADER
                || getItemViewType(position) == ITEM_CONTENT
                || getItemViewType(position) == ITEM_CONTENT_SVIP
                || getItemViewType(position) == ITEM_COUPON
                || getItemViewType(position) == ITEM_MONEY
                || getItemViewType(position) == ITEM_FOOTER
                || getItemViewType(position) == ITEM_EMPTY
                || getItemViewType(position) == ITEM_RECOMMEDED_TO_YOU
                || getItemViewType(position) == ITEM_ALLOWWANCE) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // The instanceof test also rejects null. With a linear or plain grid manager the
            // params are of another class, and the span is left alone.
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    /**
     * Only stored. Rows already bound keep their deposit and allowance state until they are
     * rebound.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Object> getList() {
        return data;
    }

    /**
     * Linear scan for the EmptyPage placeholder; an empty list gives false.
     */
    public boolean isContainsEmpty() {
        for (Object o : data) {
            if (o instanceof EmptyPage) {
                return true;
            }
        }
        return false;
    }

    /**
     * showSpecial is read from UserSpreManager here once; later changes there only take effect
     * through showSpecialProduct.
     */
    public ShoppingcartAdapter(Context mContext, boolean nothome, ShoppingAdapterListener shoppingAdapterListener) {
        this.nothome = nothome;
        this.mContext = mContext;
        this.shoppingAdapterListener = shoppingAdapterListener;
        showSpecial = UserSpreManager.getInstance().isSpecialBusiness();
    }

    /**
     * Both item types share adapter_shopcart_orderitem. Allowance and product rows are built
     * through their _ classes' build method with the parent's context and wrapped in ViewWrapper.
     * A type code not listed here, such as the default from getItemViewType for an unknown entry
     * class, returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopcart_goodsinfo, viewGroup, false);
            return new CoodsOrderInfoHold(view);
        } else if (viewType == ITEM_CONTENT || viewType == ITEM_CONTENT_SVIP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopcart_orderitem, viewGroup, false);
            return new OrderItemHold(view);
        } else if (viewType == ITEM_COUPON) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_coupon_item, viewGroup, false);
            return new CouponHold(view);
        } else if (viewType == ITEM_ALLOWWANCE) {
            return new ViewWrapper<AllowwanceViewhold>(AllowwanceViewhold_.build(viewGroup.getContext()));
        } else if (viewType == ITEM_MONEY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_jisuan_money, viewGroup, false);
            return new MoneyViewHold(view);
        } else if (viewType == ITEM_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopcart_bottom, viewGroup, false);
            return new BottomViewHold(view);
        } else if (viewType == ITEM_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopcart_empty, viewGroup, false);
            return new EmptyViewHold(view);
        } else if (viewType == ITEM_RECOMMEDED_TO_YOU) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recommend_to_you, viewGroup, false);
            return new RecommendedToYouViewHold(view);
        } else if (viewType == ITEM_PRODUCT) {
            return new ViewWrapper<ShoppingMallItemViewHold>(ShoppingMallItemViewHold_.build(viewGroup.getContext()));
        }
        return null;
    }

    /**
     * Dispatches on the holder's class and casts data.get(position) to the model that holder pairs
     * with, so a type mapping and its holder must agree. Every branch sets each view it touches
     * both ways because holders are recycled across positions. Listeners are set anew on each bind
     * and capture that bind's model object.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, final int position) {
        if (vHolder instanceof CoodsOrderInfoHold) {
            // Captured by the two click listeners below, which therefore act on the entry bound
            // last to this holder.
            GoodsOrderInfo goodsOrderInfo = (GoodsOrderInfo) data.get(position);
            CoodsOrderInfoHold holder = (CoodsOrderInfoHold) vHolder;
            holder.txtGoodinfoTitle.setText(goodsOrderInfo.getActivityAreaName());
            // No full-cut description clears both texts and hides the arrow as INVISIBLE, so the
            // header keeps its height.
            if (TextUtils.isEmpty(goodsOrderInfo.getFullCutDes())) {
                holder.txtGoodsDes.setText("");
                holder.btnGOCD.setText("");
                holder.ivArrow.setVisibility(View.INVISIBLE);
            } else {
                holder.txtGoodsDes.setText(goodsOrderInfo.getFullCutDes());
                holder.btnGOCD.setText("去凑单");
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
            // An area where isAlldeduct and isAllCantBuy are both true gets a grey circle instead
            // of a check state. The click listener ignores taps in exactly this state.
            if (goodsOrderInfo.isAlldeduct() && goodsOrderInfo.isAllCantBuy()) {
                holder.checkBoxParent.setImageResource(R.drawable.shape_cicle_grey);
            } else {
                if (goodsOrderInfo.isAllcheck()) {
                    holder.checkBoxParent.setImageResource(R.drawable.ic_check_roundnew);
                } else {
                    holder.checkBoxParent.setImageResource(R.drawable.ic_unselected_roundnew);
                }
            }
            holder.checkBoxParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsOrderInfo.isAlldeduct() && goodsOrderInfo.isAllCantBuy()) {
                        return;
                    }
                    // Asks for the opposite of the current allcheck flag. The flag itself is not
                    // changed here, so the icon only updates after the listener changes the model
                    // and the row rebinds.
                    String areaId = goodsOrderInfo.getActivityAreaId();
                    if (goodsOrderInfo.isAllcheck()) {
                        shoppingAdapterListener.allcheckListener(areaId, false);
                    } else {
                        shoppingAdapterListener.allcheckListener(areaId, true);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header anywhere outside the checkbox forwards all the area's
                    // identifiers to addorderListener.
                    shoppingAdapterListener.addorderListener(goodsOrderInfo.getActivityId(), goodsOrderInfo.getActivityAreaName(), goodsOrderInfo.getSource(), goodsOrderInfo.getAreaUrl(), goodsOrderInfo.getActivityAreaType(), goodsOrderInfo.getActivityAreaId(), goodsOrderInfo.getActivityType());
                }
            });
        } else if (vHolder instanceof OrderItemHold) {
            OrderItemHold holder;
            OrderGoodsItem item = (OrderGoodsItem) data.get(position);
            View itemView = vHolder.itemView;
            // When the row sits in a SwipeMenuLayout whose right menu has more than one child, the
            // first child's tag is read as a SwipeMenuBridge. Its label and background then follow
            // isUserSip. Rows without such a menu, or without a tag, skip this.
            if (itemView instanceof SwipeMenuLayout) {
                SwipeMenuView rightMenu = itemView.findViewById(R.id.swipe_right);
                if (rightMenu.getChildCount() > 1) {
                    View child = rightMenu.getChildAt(0);
                    if (child instanceof LinearLayout) {
                        if (child.getTag() != null) {
                            SwipeMenuBridge menuBridge = (SwipeMenuBridge) child.getTag();
                            if (menuBridge != null) {
                                if (item.isUserSip()) {
                                    menuBridge.setText("取消使用\nSVIP");
                                    menuBridge.setBackgroundDrawable(R.color.color_cccccc);
                                } else {
                                    menuBridge.setText("使用SVIP");
                                    menuBridge.setBackgroundDrawable(R.color.shoppingcar_usersvip);
                                }
                            }

                        }
                    }
                }
            }
            String path = item.getProductPic();
            holder = (OrderItemHold) vHolder;
            // The image is loaded into the rounded image view through ImageLoader's memory-cached
            // path, with no extra callback.
            ImageLoader.loadImageWithMemoryCache(path, holder.mXCRoundRectImageView, null);
            holder.txtProductName.setText(item.getProductName());
            // Sale price is formatted with Tool.formatPrice to two places and prefixed with ¥.
            String prePrice = "¥" + Tool.formatPrice(item.getSalePrice(), 2);
            holder.txtProductPrice.setText(prePrice);
            // SVIP rows colour the price colorPrimary when isUserSip is true and color_333333
            // otherwise. Plain rows use color_e7ac50 when bindSvipModel matches this item and
            // colorPrimary otherwise.
            if(getItemViewType(position) ==ITEM_CONTENT_SVIP) {
                if (item.isUserSip()) {
                    holder.txtProductPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }else{
                    holder.txtProductPrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                }
            }else {
                if (bindSvipModel != null && !TextUtils.isEmpty(bindSvipModel.getActivityAreaId()) &&
                        bindSvipModel.getActivityAreaId().equals(item.getActivityAreaId()) && bindSvipModel.getShopCardId() == item.getShoppingCartId()) {
                    holder.txtProductPrice.setTextColor(mContext.getResources().getColor(R.color.color_e7ac50));
                } else {
                    holder.txtProductPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            }
            // A deny count of 0 leaves the limit text empty; any other count shows it, for example
            // 3 gives "限购3件".
            if (item.getDenyCount() == 0) {
                holder.txtProductPrePrice.setText("");
            } else {
                String dene = "限购" + item.getDenyCount() + "件";
                holder.txtProductPrePrice.setText(dene);
            }

            holder.mNumberSelectView.setNumber(item.getQuantity());
            holder.mNumberSelectView.setAddTextColor();
            holder.mNumberSelectView.setReduce();
            holder.txtProductDes.setText(item.getProductPropDesc());

            // The text is always set here; its visibility is decided further down from the same
            // getter.
            holder.tv_cutprice_des.setText(item.getCutPriceRemind());

            // Deposit products have status "1" and are handled by canBuy's time window.
            // getDepositProductStatus must not be null, since equals is called on it.
            if (item.getDepositProductStatus().equals("1")) {
                String cando = canBuy(item.getActivityBeginTime(), item.getActivityEndTime());
                // Before the window opens, paid deposit and deduction are each multiplied by
                // getCanUserDepostiCount. For example, deposit 10, deduction 15 and a count of 2
                // show 20 paid and 30 off, the latter in red through an Html font tag. The begin
                // time follows, and the checkbox is greyed.
                if (cando.equals("未开始")) {
                    //付定金 未支付
                    String des_1 = "已付定金" + Tool.formatPrice(item.getDepositInt() * item.getCanUserDepostiCount(), 2) + " 抵用<font color='red'>" + Tool.formatPrice(item.getDeductAmount().doubleValue() * item.getCanUserDepostiCount(), 2) + "</font>" + Tool.timeStamp2Date(Long.valueOf(item.getActivityBeginTime()) / 1000, "  MM月dd日 HH:mm") + "后付尾款";
                    holder.tv_depositdes.setText(Html.fromHtml(des_1));
                    holder.tv_depositdes.setVisibility(View.VISIBLE);
                    holder.chechBoxItem.setImageResource(R.drawable.shape_cicle_grey);
                } else if (cando.equals("已开始")) {
                    //可付尾款
                    holder.tv_depositdes.setVisibility(View.VISIBLE);
                    // Inside the window the same amounts are shown with the end time, and the
                    // checkbox reflects ischeck, since only in this state can the item be
                    // selected.
                    String des_2 = "已付定金" + Tool.formatPrice(item.getDepositInt() * item.getCanUserDepostiCount(), 2) + " 抵用<font color='red'>" + Tool.formatPrice(item.getDeductAmount().doubleValue() * item.getCanUserDepostiCount(), 2) + "</font>" + Tool.timeStamp2Date(Long.valueOf(item.getActivityEndTime()) / 1000, "  MM月dd日 HH:mm") + "结束尾款支付";
                    holder.tv_depositdes.setText(Html.fromHtml(des_2));
                    if (item.ischeck()) {
                        holder.chechBoxItem.setImageResource(R.drawable.ic_check_roundnew);
                    } else {
                        holder.chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
                    }
                } else if (cando.equals("已结束")) {
                    holder.tv_depositdes.setVisibility(View.VISIBLE);
                    holder.tv_depositdes.setText("该订单已失效");
                    holder.chechBoxItem.setImageResource(R.drawable.shape_cicle_grey);
                    shoppingAdapterListener.removeItem(item.getActivityAreaId(), item.getProductId());
                } else {
                    holder.tv_depositdes.setVisibility(View.GONE);
                    holder.chechBoxItem.setImageResource(R.drawable.shape_cicle_grey);
                }
            } else {
                // Non-deposit items always hide the deposit text and show their own check state.
                holder.tv_depositdes.setVisibility(View.GONE);
                if (item.ischeck()) {
                    holder.chechBoxItem.setImageResource(R.drawable.ic_check_roundnew);
                } else {
                    holder.chechBoxItem.setImageResource(R.drawable.ic_unselected_roundnew);
                }
            }

            // The special-product label needs both the adapter-wide showSpecial flag and an item
            // whose platform coupon is not usable.
            if(showSpecial && !item.isPlatformCouponUsable()){
                holder.tvSpecialProduct.setVisibility(View.VISIBLE);
            }else{
                holder.tvSpecialProduct.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(item.getCutPriceRemind())) {
                holder.tv_cutprice_des.setVisibility(View.GONE);
            } else {
                holder.tv_cutprice_des.setVisibility(View.VISIBLE);
            }


            // The view imageView44 shows only at zero stock. A quantity above a non-zero stock
            // shows "库存不足" instead, and both are cleared otherwise.
            if (item.getStock() == 0) {
                holder.txtSaleDes.setText("");
                holder.imageView44.setVisibility(View.VISIBLE);
            } else {
                if (item.getQuantity() > item.getStock()) {
                    holder.imageView44.setVisibility(View.GONE);
                    holder.txtSaleDes.setText("库存不足");
                } else {
                    holder.imageView44.setVisibility(View.GONE);
                    holder.txtSaleDes.setText("");
                }
            }
            // The re-select arrow appears only when stock remains, the product has more than one
            // property and it is not a deposit product. relaColor's click below checks the same
            // condition.
            if (item.getStockSum() > 0 && item.getIsSingleProp() != 1 && !item.getDepositProductStatus().equals("1")) {
                holder.img_arrow_down.setVisibility(View.VISIBLE);
            } else {
                holder.img_arrow_down.setVisibility(View.GONE);
            }
            // getProductCoupons must not be null; an empty list hides the coupon row.
            if (item.getProductCoupons().size() <= 0) {
                holder.product_coupon.setVisibility(View.GONE);
            } else {
                holder.product_coupon.setVisibility(View.VISIBLE);
            }
            //有可用的商品券
            if (item.getProductCoupons().size() > 0 && !TextUtils.isEmpty(item.getProductCouponModel().getId())) {
                holder.product_coupon_des.setText("商品券立减" + Tool.formatPrice(item.getProductCouponModel().getMoney(), 2) + "元");
            } else if (item.getProductCoupons().size() <= 0) {
                holder.product_coupon_des.setText("无可用商品券");
            } else if (TextUtils.isEmpty(item.getProductCouponModel().getId())) {
                holder.product_coupon_des.setText(item.getProductCouponModel().getCouponDescrip());
            }
            // The tip row and its checkbox show only when the item asks for the SVIP marketing
            // tip. The box is ticked with icon_svip_bind when bindSvipModel matches this item.
            if (item.isShowSvipMarketingTip()) {
                holder.rlBindSvip.setVisibility(View.VISIBLE);
                holder.tvBindSvip.setText(item.getSvipMarketingTip());
                if (bindSvipModel != null && !TextUtils.isEmpty(bindSvipModel.getActivityAreaId()) &&
                        bindSvipModel.getActivityAreaId().equals(item.getActivityAreaId()) && bindSvipModel.getShopCardId() == item.getShoppingCartId()) {
                    holder.chechBoxBindSvip.setImageResource(R.drawable.icon_svip_bind);
                } else {
                    holder.chechBoxBindSvip.setImageResource(R.drawable.ic_unselected_roundnew);
                }
            } else {
                holder.rlBindSvip.setVisibility(View.GONE);
            }
            // This is the only callback here guarded against a null listener; the others call
            // shoppingAdapterListener directly, so it must be set in the constructor.
            holder.chechBoxBindSvip.setOnClickListener(v -> {
                if (shoppingAdapterListener != null) {
                    shoppingAdapterListener.selectSvipMarketing(item.getProductId(), item.getShoppingCartId(), item.getActivityAreaId());
                }
            });
            holder.relaColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getStockSum() > 0 && item.getIsSingleProp() != 1 && !item.getDepositProductStatus().equals("1")) {
                        shoppingAdapterListener.reselectShoppingcar(item);
                    }
                }
            });
            // Taps are ignored while quantity exceeds stock. Deposit items can only be toggled
            // while canBuy says "已开始". The listener receives the inverse of ischeck and is
            // expected to update the model.
            holder.chechBoxItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getQuantity() > item.getStock()) {
                        return;
                    }
                    String areaId = item.getActivityAreaId();
                    if (item.getDepositProductStatus().equals("1")) {
                        String cando = canBuy(item.getActivityBeginTime(), item.getActivityEndTime());
                        if (cando.equals("已开始")) {
                            //可付尾款
                            shoppingAdapterListener.selectItemListener(areaId, item.getShoppingCartId(), !item.ischeck());
                        }
                    } else {
                        shoppingAdapterListener.selectItemListener(areaId, item.getShoppingCartId(), !item.ischeck());
                    }
                }
            });
            // Lowers the quantity by one with whichChange 0, never below a floor. Deposit items
            // under isDepositControl stop at getSubDepositOrderQuantity: with floor 3, quantity 4
            // sends 3 and quantity 3 sends nothing. Other items stop at 1.
            holder.mNumberSelectView.setReduceListener(new NumberSelectView.onReduceListener() {
                @Override
                public void onClick(View v) {
                    if (item.getQuantity() > item.getStock()) {
                        return;
                    }
                    if (item.getDepositProductStatus().equals("1")) {
                        String cando = canBuy(item.getActivityBeginTime(), item.getActivityEndTime());
                        if (cando.equals("已开始")) {
                            //可付尾款
                            String areaId = item.getActivityAreaId();
                            // num is a local copy; the item's own quantity is left unchanged, and
                            // only the listener's reaction updates it.
                            int num = item.getQuantity();
                            ((OrderItemHold) vHolder).mNumberSelectView.setAddTextColor();
                            ((OrderItemHold) vHolder).mNumberSelectView.setReduce();
                            if (item.isDepositControl()) {
                                if (num > item.getSubDepositOrderQuantity()) {
                                    num--;
                                    shoppingAdapterListener.quantityChangeListener(areaId, item.getShoppingCartId(), num, 0);
                                }
                            } else {
                                if (num > 1) {
                                    num--;
                                    shoppingAdapterListener.quantityChangeListener(areaId, item.getShoppingCartId(), num, 0);
                                }
                            }
                        }
                    } else {
                        String areaId = item.getActivityAreaId();
                        int num = item.getQuantity();
                        ((OrderItemHold) vHolder).mNumberSelectView.setAddTextColor();
                        ((OrderItemHold) vHolder).mNumberSelectView.setReduce();
                        if (num > 1) {
                            num--;
                            shoppingAdapterListener.quantityChangeListener(areaId, item.getShoppingCartId(), num, 0);
                        }
                    }
                }
            });
            // Raises the quantity by one with whichChange 1, under the same stock and
            // deposit-window gates as reduce. No upper limit on the new number is applied here.
            holder.mNumberSelectView.setAddListener(new NumberSelectView.onAddListener() {
                @Override
                public void onClick(View v) {
                    if (item.getQuantity() > item.getStock()) {
                        return;
                    }
                    if (item.getDepositProductStatus().equals("1")) {
                        String cando = canBuy(item.getActivityBeginTime(), item.getActivityEndTime());
                        if (cando.equals("已开始")) {
                            //可付尾款
                            int num = item.getQuantity();
                            item.getDenyCount();
                            ((OrderItemHold) vHolder).mNumberSelectView.setAddTextColor();
                            ((OrderItemHold) vHolder).mNumberSelectView.setReduce();
                            String areaIdBuyDeposit = item.getActivityAreaId();
                            shoppingAdapterListener.quantityChangeListener(areaIdBuyDeposit, item.getShoppingCartId(), num + 1, 1);
                        }
                    } else {
                        int num = item.getQuantity();
                        item.getDenyCount();
                        ((OrderItemHold) vHolder).mNumberSelectView.setAddTextColor();
                        ((OrderItemHold) vHolder).mNumberSelectView.setReduce();
                        String areaIdBuyDeposit = item.getActivityAreaId();
                        shoppingAdapterListener.quantityChangeListener(areaIdBuyDeposit, item.getShoppingCartId(), num + 1, 1);
                    }
                }
            });
            // Row tap passes getActivityAreaId for both area arguments of setOnItemClickListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shoppingAdapterListener.setOnItemClickListener(item.getProductId(), item.getActivityAreaId(), item.getActivityAreaId());
                }
            });
            // Opens coupon selection with the item's coupon list and current coupon; the
            // selected-coupons argument is always null from here.
            holder.product_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shoppingAdapterListener.selectProductCoupon(item, item.getProductCoupons(), null, item.getProductCouponModel());
                }
            });
        } else if (vHolder instanceof CouponHold) {
            // The icon imageView4 is always hidden. Activity type "101" with coupon type "1" is
            // labelled by whether its description contains "折". Type "101" with another coupon
            // type is labelled 满减, and any other activity type 优惠.
            MyCouponsModel myCouponsModel = (MyCouponsModel) data.get(position);
            CouponHold holder = (CouponHold) vHolder;
            holder.couponDes.setText(myCouponsModel.getCouponDes());
            holder.imageView4.setVisibility(View.GONE);
            if (myCouponsModel.getActivityType().equals("101")) {
                if (myCouponsModel.getCouponType().equals("1")) {
                    if (myCouponsModel.getCouponDes().contains("折")) {
                        holder.couponType.setText("折扣");
                    } else {
                        holder.couponType.setText("优惠");
                    }
                } else {
                    holder.couponType.setText("满减");
                }

            } else {
                holder.couponType.setText("优惠");
            }
        } else if (vHolder instanceof MoneyViewHold) {
            //计算结果
            TotalMoneyModel model = (TotalMoneyModel) data.get(position);
            // The shown original total adds back the deductions, and the shown discount sums all
            // three reductions. For example, total 100, deduct 10, product coupon 5 and coupon 20
            // show 115 and 35. The final amount comes straight from getLastMoney, not from these
            // sums.
            double totalMoney = model.getTotalMoney();
            double primaryMoney = totalMoney + model.getDeductMoney() + model.getProductCouponMoney();
            double lastMoney = model.getCouponMoney() + model.getDeductMoney() + model.getProductCouponMoney();
            MoneyViewHold holder = (MoneyViewHold) vHolder;
            holder.txtTotlaMoney.setText("¥" + Tool.formatPrice(primaryMoney, 2));
            holder.txtCouponMoney.setText("¥" + Tool.formatPrice(lastMoney, 2));
            holder.txtLastMoney.setText("¥" + Tool.formatPrice(model.getLastMoney(), 2));
            // When the discounts add up to exactly 0, the original total, minus sign, discount and
            // equals sign go INVISIBLE together. Only the final amount then shows, and the row
            // keeps its layout.
            if (lastMoney == 0) {
                holder.txtEqual.setVisibility(View.INVISIBLE);
                holder.txtCouponMoney.setVisibility(View.INVISIBLE);
                holder.txtTotlaMoney.setVisibility(View.INVISIBLE);
                holder.txtJianhao.setVisibility(View.INVISIBLE);
            } else {
                holder.txtEqual.setVisibility(View.VISIBLE);
                holder.txtCouponMoney.setVisibility(View.VISIBLE);
                holder.txtTotlaMoney.setVisibility(View.VISIBLE);
                holder.txtJianhao.setVisibility(View.VISIBLE);
            }
        } else if (vHolder instanceof BottomViewHold) {
            // The usable-coupon count is capped in the label: 150 shows "可用99+张", 5 shows "可用5张".
            MYPlatformCouponsList orderPayInfo = (MYPlatformCouponsList) data.get(position);
            String canuser;
            if (orderPayInfo.getCanCuseCoupon() > 99) {
                canuser = "可用99+张";
            } else {
                canuser = "可用" + orderPayInfo.getCanCuseCoupon() + "张";
            }
            String withCoupon = "优惠" + Tool.formatPrice(orderPayInfo.getCouponMoney(), 2) + "元";

            // Zero usable coupons shows "无可用平台券" and hides the count. Otherwise a coupon money of
            // 0 shows "未选择优惠券", and any other amount shows the money off.
            if (orderPayInfo.getCanCuseCoupon() == 0) {
                withCoupon = "无可用平台券";
                ((BottomViewHold) vHolder).tv_coupon_canusercount.setVisibility(View.INVISIBLE);
            } else {
                if (orderPayInfo.getCouponMoney() == 0) {
                    withCoupon = "未选择优惠券";
                }
                ((BottomViewHold) vHolder).tv_coupon_canusercount.setVisibility(View.VISIBLE);
            }
            BottomViewHold holder = (BottomViewHold) vHolder;
            holder.tv_coupon_type.setText("平台券");
            holder.tv_coupon_canusercount.setText(canuser);
            holder.tv_couponmoney.setText(withCoupon);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer only opens coupon selection when at least one coupon is usable.
                    if (orderPayInfo.getCanCuseCoupon() != 0) {
                        shoppingAdapterListener.selectCoupon(orderPayInfo);
                    }
                }
            });
        } else if (vHolder instanceof EmptyViewHold) {
            // The listener is attached only if none exists, so a recycled empty row is not given a
            // second one. A tap posts SetCurturpageListener(0) on EventBus's default bus.
            EmptyViewHold holder = (EmptyViewHold) vHolder;
            holder.txtGoshopping.setVisibility(nothome ? View.INVISIBLE : View.VISIBLE);
            if (!holder.txtGoshopping.hasOnClickListeners()) {
                holder.txtGoshopping.setOnClickListener(view -> EventBus.getDefault().post(new SetCurturpageListener(0)));
            }
        } else if (vHolder instanceof ViewWrapper) {
            // Wrapped rows are told apart by the class of the wrapped view, not by the view-type
            // code.
            ViewWrapper mViewWrapper = (ViewWrapper) vHolder;
            if (mViewWrapper.getView() instanceof ShoppingMallItemViewHold) {
                ShoppingMallItemViewHold mHold = (ShoppingMallItemViewHold) mViewWrapper.getView();
                Object mObject = data.get(position);
                // Product cards bind only when the entry is a ShoppingMallDataMode and
                // adapterClickListener is set, passing position, false and -1 to bind.
                if(mObject instanceof ShoppingMallDataMode && adapterClickListener != null) {
                    mHold.bind((ShoppingMallDataMode) mObject, position, false, adapterClickListener, -1);
                }
            } else if (mViewWrapper.getView() instanceof AllowwanceViewhold) {
                AllowwanceViewhold mHold = (AllowwanceViewhold) mViewWrapper.getView();
                Object mObject = data.get(position);
                if(mObject instanceof AllowanceInfoModel) {
                    AllowanceInfoModel model = (AllowanceInfoModel) mObject;
                    // The allowance's usable flag is computed at bind time from currentTime, so it
                    // only changes when the row rebinds.
                    mHold.bind(model, canuserAllowance(model.getUsageBeginTime(), model.getUsageEndTime()));
                }
            }
        }
    }

    /**
     * True only when the current second falls in the half-open range [begin, end). With
     * currentTime "5000", begin 5000 and end 9000, 5 >= 5 and 5 < 9 give true; at "9000" the
     * result is false. An unset time gives false.
     */
    private boolean canuserAllowance(long usageBeginTime, long usageEndTime) {
        if(TextUtils.isEmpty(currentTime)){
            return false;
        }
        // All three values are cut to whole seconds, so instants within the same second compare
        // equal.
        long ct = Long.valueOf(currentTime)/1000;
        long ut1 = usageBeginTime/ 1000;
        long ut2 = usageEndTime/ 1000;
        if (ct < ut2 && ct >= ut1){
            return true;
        }
        return false;
    }

    /**
     * Callbacks through which the adapter reports user actions; the implementer changes the model
     * and refreshes the rows.
     */
    public interface ShoppingAdapterListener {
        void allcheckListener(String areaId, boolean allcheck);

        void reselectShoppingcar(OrderGoodsItem goodsItem);

        void selectItemListener(String areaId, int carid, boolean ischeck);

        void addorderListener(String acitvityId, String GoodsTitle, String source, String url, String areaType, String areaId, String activityType);

        /**
         * Takes the area id, cart id and product ids, but this adapter never calls it.
         */
        void cancleItem(String areaId, int carId, String productIds);

        /**
         * whichChange is 0 when sent from the reduce button and 1 when sent from the add button.
         */
        void quantityChangeListener(String areaId, int carId, int quantity, int whichChange);

        void selectCoupon(MYPlatformCouponsList couponInfo);

        void selectProductCoupon(OrderGoodsItem goodsItem, List<ProductCouponModel> productCoupons, List<ProductCouponModel> selectedCoupons, ProductCouponModel commonCoupon);

        void setOnItemClickListener(String productId, String activityAreaId, String areaId);

        /**
         * Invoked from binding whenever a deposit item's window has ended, so it can fire on every
         * rebind of that row.
         */
        void removeItem(String activityAreaId, String productId);

        void selectSvipMarketing(String productId, int shoppingCartId, String activityAreaId);
    }

    /**
     * Returns the list size; an empty list yields 0.
     */
    @Override
    public int getItemCount() {
        if (data.size() > 0) {
            return data.size();
        }
        return 0;

    }

    /**
     * Holds an area header's views; ivArrow is looked up from R.id.imageView4.
     */
    class CoodsOrderInfoHold extends RecyclerView.ViewHolder {
        public ImageView checkBoxParent, ivArrow;
        public TextView txtGoodinfoTitle, txtGoodsDes, btnGOCD;

        public CoodsOrderInfoHold(View itemView) {
            super(itemView);
            checkBoxParent = (ImageView) itemView.findViewById(R.id.checkBoxParent);
            txtGoodinfoTitle = (TextView) itemView.findViewById(R.id.txtGoodinfoTitle);
            txtGoodsDes = (TextView) itemView.findViewById(R.id.txtGoodsDes);
            btnGOCD = (TextView) itemView.findViewById(R.id.btnGOCD);
            ivArrow = (ImageView) itemView.findViewById(R.id.imageView4);
        }
    }

    /**
     * Holds one cart item row's views. Several fields take layout ids of other names, such as
     * txtProductDes from textView42 and txtSaleDes from textView29.
     */
    class OrderItemHold extends RecyclerView.ViewHolder {
        public ImageView chechBoxItem, mXCRoundRectImageView, imageView44, img_arrow_down;
        public TextView txtProductName, txtProductPrice, txtProductPrePrice, txtProductDes, txtSaleDes, tv_depositdes, tv_cutprice_des, product_coupon_des, tvBindSvip, tvSpecialProduct;
        public NumberSelectView mNumberSelectView;
        public RelativeLayout relaColor, product_coupon, rlBindSvip;
        public ImageView chechBoxBindSvip;

        public OrderItemHold(View itemView) {
            super(itemView);
            chechBoxItem = (ImageView) itemView.findViewById(R.id.chechBoxItem);
            mXCRoundRectImageView = (ImageView) itemView.findViewById(R.id.mXCRoundRectImageView);
            txtProductName = (TextView) itemView.findViewById(R.id.txtProductName);
            txtProductPrice = (TextView) itemView.findViewById(R.id.txtProductPrice);
            txtProductPrePrice = (TextView) itemView.findViewById(R.id.txtProductPrePrice);
            mNumberSelectView = (NumberSelectView) itemView.findViewById(R.id.mNumberSelectView);
            txtProductDes = (TextView) itemView.findViewById(R.id.textView42);
            txtSaleDes = (TextView) itemView.findViewById(R.id.textView29);
            tvBindSvip = (TextView) itemView.findViewById(R.id.tvBindSvip);
            tv_depositdes = (TextView) itemView.findViewById(R.id.tv_depositdes);
            tv_cutprice_des = (TextView) itemView.findViewById(R.id.tv_cutprice_des);
            imageView44 = (ImageView) itemView.findViewById(R.id.imageView44);
            img_arrow_down = (ImageView) itemView.findViewById(R.id.img_arrow_down);
            relaColor = (RelativeLayout) itemView.findViewById(R.id.relaColor);
            product_coupon = (RelativeLayout) itemView.findViewById(R.id.product_coupon);
            product_coupon_des = (TextView) itemView.findViewById(R.id.product_coupon_des);
            rlBindSvip = (RelativeLayout) itemView.findViewById(R.id.rlBindSvip);
            tvSpecialProduct = itemView.findViewById(R.id.tv_special_product);
            chechBoxBindSvip = itemView.findViewById(R.id.chechBoxBindSvip);
        }
    }

    /**
     * Holds a coupon row's type label, description and icon.
     */
    class CouponHold extends RecyclerView.ViewHolder {
        public ImageView imageView4;
        public TextView couponType, couponDes;

        public CouponHold(View itemView) {
            super(itemView);
            couponType = (TextView) itemView.findViewById(R.id.textView16);
            couponDes = (TextView) itemView.findViewById(R.id.textView13);
            imageView4 = (ImageView) itemView.findViewById(R.id.imageView4);
        }
    }

    /**
     * Holds the platform-coupon footer's views; tv_coupon_canusercount is looked up from
     * textView16.
     */
    class BottomViewHold extends RecyclerView.ViewHolder {
        public TextView tv_couponmoney, tv_coupon_canusercount, tv_coupon_type;

        public BottomViewHold(View itemView) {
            super(itemView);
            tv_couponmoney = (TextView) itemView.findViewById(R.id.tv_couponmoney);
            tv_coupon_type = (TextView) itemView.findViewById(R.id.textView44);
            tv_coupon_canusercount = (TextView) itemView.findViewById(R.id.textView16);
        }
    }

    /**
     * Holds the empty-cart row's go-shopping text.
     */
    class EmptyViewHold extends RecyclerView.ViewHolder {
        public TextView txtGoshopping;

        public EmptyViewHold(View itemView) {
            super(itemView);
            txtGoshopping = (TextView) itemView.findViewById(R.id.txtGoshopping);
        }
    }

    /**
     * Holds the totals row's amounts and the equals and minus views, which onBindViewHolder hides
     * or shows together.
     */
    class MoneyViewHold extends RecyclerView.ViewHolder {
        TextView txtTotlaMoney, txtCouponMoney, txtLastMoney, txtEqual, txtJianhao;


        public MoneyViewHold(View itemView) {
            super(itemView);
            txtTotlaMoney = (TextView) itemView.findViewById(R.id.textView41);
            txtCouponMoney = (TextView) itemView.findViewById(R.id.textView39);
            txtLastMoney = (TextView) itemView.findViewById(R.id.textView37);
            txtEqual = (TextView) itemView.findViewById(R.id.textView38);
            txtJianhao = (TextView) itemView.findViewById(R.id.textView40);
        }
    }

    /**
     * Checks entry classes in a fixed order, and only for positions inside the list; any other
     * position or class falls back to the superclass type. A String entry becomes the
     * recommended-to-you row.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size() > position && position > -1) {
            if (data.get(position) instanceof GoodsOrderInfo) {
                return ITEM_HEADER;
            } else if (data.get(position) instanceof OrderGoodsItem) {
                OrderGoodsItem o = (OrderGoodsItem) data.get(position);
                // An item is typed as SVIP only when the user's stored SVIP flag equals "1", the
                // item has an SVIP price and it is not a deposit product. The flag is read on each
                // call, so a change there retypes rows on rebind.
                if(UserSpreManager.getInstance().getIsSvip().equals("1") && o.isSvipPrice() && !o.getDepositProductStatus().equals("1")){
                    return ITEM_CONTENT_SVIP;
                }else {
                    return ITEM_CONTENT;
                }
            } else if (data.get(position) instanceof MyCouponsModel) {
                return ITEM_COUPON;
            } else if (data.get(position) instanceof TotalMoneyModel) {
                return ITEM_MONEY;
            } else if (data.get(position) instanceof MYPlatformCouponsList) {
                return ITEM_FOOTER;
            } else if (data.get(position) instanceof EmptyPage) {
                return ITEM_EMPTY;
            } else if (data.get(position) instanceof String) {
                return ITEM_RECOMMEDED_TO_YOU;
            }else if(data.get(position) instanceof ShoppingMallDataMode) {
                return ITEM_PRODUCT;
            } else if (data.get(position) instanceof AllowanceInfoModel) {
                return ITEM_ALLOWWANCE;
            }
        }
        return super.getItemViewType(position);
    }


    /**
     * Only stored; product rows bound before this call stay unbound until they are rebound.
     */
    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Only stored; visible rows update on their next bind.
     */
    public void showSpecialProduct(boolean show) {
        this.showSpecial = show;
    }

    /**
     * Only stored. The price colour and the SVIP tick of matching rows update when they are
     * rebound.
     */
    public void setBindSvip(BindSvipModel svip) {
        this.bindSvipModel = svip;
    }

    /**
     * Returns one of four labels that callers compare with equals, so the strings here and in
     * onBindViewHolder must stay identical. The window is half-open. For example, current 1500 ms,
     * start 1000 and end 3000 become 1, 1 and 3 seconds, and 1 >= 1 and 1 < 3 return "已开始". Both
     * bounds must parse as longs.
     */
    private String canBuy(String s, String e) {
        if (TextUtils.isEmpty(currentTime)) {
            return "未初始化";
        }
        long ct = Long.valueOf(currentTime) / 1000;
        long ut1 = Long.valueOf(s) / 1000;
        long ut2 = Long.valueOf(e) / 1000;
        if (ct < ut1) {
            return "未开始";
        } else if (ct >= ut1 && ct < ut2) {
            return "已开始";
        } else {
            return "已结束";
        }

    }


}
