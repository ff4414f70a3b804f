/*
 * Renders one mixed list whose items are told apart by class: a top picture, a coupon block, a
 * filter menu row (EmptyResquest), product rows and a no-data row. getItemViewType maps each class
 * to a view type, onCreateItemView builds the matching generated view, and onBindView casts it
 * back by the item's class, so all three must agree. The menu row's state lives in adapter fields;
 * each setter stores a value and calls notifyItemChanged on the position the caller passes, which
 * should be the menu row's position. Product rows share productWkPic and productWkPosition.
 */
package com.jq.mz.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ActivityProductViewHold;
import com.jq.mz.adapters.viewholder.ActivityProductViewHold_;
import com.jq.mz.adapters.viewholder.ShopEmptyVH;
import com.jq.mz.adapters.viewholder.ShopEmptyVH_;
import com.jq.mz.adapters.viewholder.TrailerCouponFirstVH;
import com.jq.mz.adapters.viewholder.TrailerCouponFirstVH_;
import com.jq.mz.adapters.viewholder.TrailerCouponSecondVH;
import com.jq.mz.adapters.viewholder.TrailerCouponSecondVH_;
import com.jq.mz.adapters.viewholder.TrailerCouponThirdVH;
import com.jq.mz.adapters.viewholder.TrailerCouponThirdVH_;
import com.jq.mz.adapters.viewholder.TrailerMenuVH;
import com.jq.mz.adapters.viewholder.TrailerMenuVH_;
import com.jq.mz.adapters.viewholder.TrailerTopPictureVH;
import com.jq.mz.adapters.viewholder.TrailerTopPictureVH_;
import com.jq.mz.interfaces.TrailerListener;
import com.jq.mz.models.CouponModel;
import com.jq.mz.models.ProductInfoModel;
import com.jq.mz.models.TrailerToppicModel;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.NoDataResquest;

public class TrailerProductAdapter extends BaseRecyclerAdapter<Object, View> {

    private String productWkPic;
    private String productWkPosition;
    /**
     * onCreateItemView switches on the literals 0 to 6, not on these fields, so changing a value
     * here breaks that mapping.
     */
    private int ITEM_TOPPIC = 0;
    private int ITEM_COUPON_FIRST = 1;
    private int ITEM_COUPON_SECOND = 2;
    private int ITEM_CONPON_THIRD = 3;
    private int ITEM_MENU = 4;
    private int ITEM_TRAILLIST = 5;
    private int ITEM_NODATA = 6;


    private TrailerListener trailerListener;

    /**
     * Passed, with screeHeight, to the top picture row on each bind.
     */
    private int screenWidth = 0;

    private int screeHeight = 0;

    /**
     * From here to isActivityEnd, all of these are passed as a group to TrailerMenuVH.bind
     * whenever the menu row binds.
     */
    private String time = "";
    private String seleceDes = "";
    private String timeDes = "";

    private boolean hasGoodsSelect = false;

    private boolean salePriceSortDown = true;

    private boolean zkResert = true;

    private boolean discountSortDown = true;

    private boolean priceResrt = true;

    private boolean listDataEmtptu = false;

    private boolean isActivityEnd = false;

    /**
     * Passed to the top picture row. setAspectRatio does not notify, so a new value only shows
     * once that row is bound again.
     */
    private String aspectRatio = "2.4:1";

    public TrailerProductAdapter(TrailerListener trailerListener, int screenWidth, int screeHeight) {
        this.trailerListener = trailerListener;
        this.screenWidth = screenWidth;
        this.screeHeight = screeHeight;
    }

    public String getProductWkPic() {
        return productWkPic;
    }

    public void setProductWkPic(String productWkPic) {
        this.productWkPic = productWkPic;
    }

    /**
     * Passed to every product row together with productWkPic.
     */
    public String getProductWkPosition() {
        return productWkPosition;
    }

    public void setProductWkPosition(String productWkPosition) {
        this.productWkPosition = productWkPosition;
    }

    /**
     * A CouponModel's type depends on its coupon count: 1, 2 and 3 map to types 1, 2 and 3. Any
     * other count, or an unlisted class, falls through to the base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = get(position);
        if (item instanceof TrailerToppicModel){
            return ITEM_TOPPIC;
        }else if (item instanceof CouponModel){
            if (((CouponModel) item).getCouponList().size() == 1){
                return ITEM_COUPON_FIRST;
            }else if(((CouponModel) item).getCouponList().size() == 2){
                return ITEM_COUPON_SECOND;
            }else if(((CouponModel) item).getCouponList().size() == 3){
                return ITEM_CONPON_THIRD;
            }
        }else if (item instanceof EmptyResquest){
            return ITEM_MENU;
        }else if(item instanceof ProductInfoModel){
            return ITEM_TRAILLIST;
        }else if(item instanceof NoDataResquest){
            return ITEM_NODATA;
        }
        return super.getItemViewType(position);
    }

    /**
     * Any viewType outside 0 to 6 leaves view null.
     */
    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType){
            case 0:
                 view = TrailerTopPictureVH_.build(parent.getContext());
                break;
            case 1:
                view = TrailerCouponFirstVH_.build(parent.getContext());
                break;
            case 2:
                view = TrailerCouponSecondVH_.build(parent.getContext());
                break;
            case 3:
                view = TrailerCouponThirdVH_.build(parent.getContext());
                break;
            case 4:
                view = TrailerMenuVH_.build(parent.getContext());
                break;
            case 5:
                view = ActivityProductViewHold_.build(parent.getContext());
                break;
            case 6:
                view = ShopEmptyVH_.build(parent.getContext());
                break;
        }
        return view;
    }

    /**
     * Dispatches on the item's class the same way getItemViewType does, so each cast matches the
     * view built for that type.
     */
    @Override
    protected void onBindView(View view, Object object, int position) {
        if (object instanceof TrailerToppicModel){
            ((TrailerTopPictureVH)view).bind((TrailerToppicModel) object,position,screenWidth,screeHeight, aspectRatio);
        }else if (object instanceof CouponModel){
            if (((CouponModel) object).getCouponList().size() == 1){
                ((TrailerCouponFirstVH)view).bind((CouponModel) object,position,trailerListener);
            }else if(((CouponModel) object).getCouponList().size() == 2){
                ((TrailerCouponSecondVH)view).bind((CouponModel) object, position, trailerListener);
            }else if(((CouponModel) object).getCouponList().size() == 3){
                ((TrailerCouponThirdVH)view).bind((CouponModel) object, position, trailerListener);
            }

        }else if (object instanceof EmptyResquest){
            ((TrailerMenuVH)view).bind(trailerListener,time,timeDes,seleceDes,hasGoodsSelect, salePriceSortDown, zkResert,discountSortDown, priceResrt, listDataEmtptu,isActivityEnd);
        }else if(object instanceof ProductInfoModel){
            ((ActivityProductViewHold)view).bind((ProductInfoModel) object,getProductWkPic(),getProductWkPosition(),trailerListener);
        }else if(object instanceof NoDataResquest){
            // The no-data row always shows "暂无商品" and a "点击刷新" button. The go-shopping text is
            // visible only when the return code is exactly "1000".
            NoDataResquest noDataResquest = (NoDataResquest) object;
            ((ShopEmptyVH)view).setEmptyListener(trailerListener);
            ((ShopEmptyVH)view).bind("暂无商品");
            // Visibility is set in both branches because a recycled view may keep the value from
            // an earlier bind.
            if ("1000".equals(noDataResquest.getReturnCode())){
                ((ShopEmptyVH)view).getTxtGoshopping().setVisibility(View.VISIBLE);
            }else {
                ((ShopEmptyVH)view).getTxtGoshopping().setVisibility(View.GONE);
            }
            ((ShopEmptyVH)view).setSubmitText("点击刷新");
        }
    }

    /**
     * Like the setters below, this rebinds only the row at the given position.
     */
    public void setTime(String time, int position) {
        this.time = time;
        notifyItemChanged(position);
    }

    public void setSeleceDes(String seleceDes, int position) {
        this.seleceDes = seleceDes;
        notifyItemChanged(position);
    }

    public void setTimeDes(String timeDes, int position) {
        this.timeDes = timeDes;
        notifyItemChanged(position);
    }

    /**
     * Updates both time and isActivityEnd before a single rebind.
     */
    public void setActivityEnd(String time, boolean isActivityEnd, int position) {
        this.time = time;
        this.isActivityEnd = isActivityEnd;
        notifyItemChanged(position);
    }

    public void setListDataEmtptu(boolean listDataEmtptu, int position) {
        this.listDataEmtptu = listDataEmtptu;
        notifyItemChanged(position);
    }

    public void setHasgoodsSelect(boolean hasGoodsSelect, int position) {
        this.hasGoodsSelect = hasGoodsSelect;
        notifyItemChanged(position);
    }

    public void setSalePriceSortDown(boolean salePriceSortDown, int position) {
        this.salePriceSortDown = salePriceSortDown;
        notifyItemChanged(position);
    }

    /**
     * Sets priceResrt from the first argument and zkResert from the second; setPriceResert writes
     * the same two fields with its arguments in the opposite order.
     */
    public void setZKResert(boolean priceSortDown, boolean zkResert , int position) {
        this.priceResrt = priceSortDown;
        this.zkResert = zkResert;
        notifyItemChanged(position);
    }

    public void setDiscountSortDown(boolean discountSortDown, int position) {
        this.discountSortDown = discountSortDown;
        notifyItemChanged(position);
    }

    /**
     * Sets zkResert from the first argument and priceResrt from the second.
     */
    public void setPriceResert(boolean zkSortDown, boolean priceReset, int position) {
        this.priceResrt = priceReset;
        this.zkResert = zkSortDown;
        notifyItemChanged(position);
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Takes effect at the top picture row's next bind, because no notify is issued.
     */
    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
