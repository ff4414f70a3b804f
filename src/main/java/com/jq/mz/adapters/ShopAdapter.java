/*
 * Shows a shop page made of rows of different kinds in one list. getItemViewType maps each item's
 * class to a code from 0 to 4, and onCreateItemView builds the matching view for that code.
 * onBindView then hands the item to that view together with the shared ShopListener. The header
 * row reads the collect flag. The EmptyResquest row reads the four sort flags and the text field,
 * which the public setters change before redrawing one position.
 */
package com.jq.mz.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.Shop2VH;
import com.jq.mz.adapters.viewholder.Shop2VH_;
import com.jq.mz.adapters.viewholder.Shop3VH;
import com.jq.mz.adapters.viewholder.Shop3VH_;
import com.jq.mz.adapters.viewholder.Shop4VH;
import com.jq.mz.adapters.viewholder.Shop4VH_;
import com.jq.mz.adapters.viewholder.ShopEmptyVH_;
import com.jq.mz.adapters.viewholder.ShopTopOneVH;
import com.jq.mz.adapters.viewholder.ShopTopOneVH_;
import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.Shop2DataBean;
import com.jq.mz.models.ShopBrandRecommendMapListBean;
import com.jq.mz.models.ShopOneDataBean;
import com.jq.mz.models.ShopProductListBean;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.NoDataResquest;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseRecyclerAdapter<Object, View> {

    /**
     * These codes must stay equal to the literal case labels 0 to 4 in onCreateItemView. If a
     * value changes without its case, that row's view stays null.
     */
    private int ITEM_ONE = 0;
    private int ITEM_2 = 1;
    private int ITEM_3 = 2;
    private int ITEM_4 = 3;
    private int ITEM_NODATA = 4;
    private ShopListener shopListener;
    private boolean isCollect;
    /**
     * Sort flags read by the EmptyResquest row. Each isX setter sets its own flag and clears the
     * other three, so at most one is true at a time.
     */
    private boolean isNew, isUp, isDown, isDefualt;
    private String text;

    public ShopAdapter(ShopListener shopListener) {
        this.shopListener = shopListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Classes are checked in order. An item of any other class, or null, falls through to the
        // base adapter's view type.
        Object data = get(position);
        if (data instanceof ShopOneDataBean) {
            return ITEM_ONE;
        } else if (data instanceof Shop2DataBean) {
            return ITEM_2;
        } else if (data instanceof EmptyResquest) {
            return ITEM_3;
        } else if (data instanceof ShopProductListBean) {
            return ITEM_4;
        }else if(data instanceof NoDataResquest){
            return ITEM_NODATA;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected View onCreateItemView(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = ShopTopOneVH_.build(parent.getContext());
                break;
            case 1:
                view = Shop2VH_.build(parent.getContext());
                break;
            case 2:
                view = Shop3VH_.build(parent.getContext());
                break;
            case 3:
                view = Shop4VH_.build(parent.getContext());
                break;
            case 4:
                view=ShopEmptyVH_.build(parent.getContext());
                break;
        }
        return view;
    }

    @Override
    protected void onBindView(final View view, final Object data, final int position) {
        // Each branch casts the view to the holder that onCreateItemView built for the same class,
        // so the checks here must match getItemViewType.
        if (data instanceof ShopOneDataBean) {
            ((ShopTopOneVH) view).bind((ShopOneDataBean) data, position, shopListener, isCollect);
        } else if (data instanceof Shop2DataBean) {
            // Each brand entry becomes a PictureModel of entry picture, activity name and activity
            // id. The id is turned into text by concatenation, so an id of 42 becomes "42".
            List<ShopBrandRecommendMapListBean> list = ((Shop2DataBean) data).getBrandRecommendMapList();
            List<PictureModel> two = new ArrayList<>();
            for (ShopBrandRecommendMapListBean arg : list) {
                PictureModel pictureModel = new PictureModel(arg.getEntryPic(), arg.getActivityName(), arg.getActivityId() + "");
                two.add(pictureModel);
            }
            ((Shop2VH) view).bind(two, position, shopListener);
        } else if (data instanceof EmptyResquest) {
            ((Shop3VH) view).bind(shopListener, isDefualt, isNew, isUp, isDown, text);
        } else if (data instanceof ShopProductListBean) {
            ((Shop4VH) view).bind((ShopProductListBean) data, position);
            ((Shop4VH) view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopProductListBean listBean = (ShopProductListBean) data;
                    shopListener.itemClick(listBean.getProductId());
                }
            });
        }
    }

    public void setCollect(boolean collect){
        isCollect=collect;
        // Only position 0 is redrawn, so the new collect state reaches the header row only if it
        // sits at position 0.
        notifyItemChanged(0);
    }

    /**
     * The type argument is used as the adapter position to redraw. Passing false leaves all four
     * sort flags false.
     */
    public void isDefualt(boolean defualt, int type) {
        isDefualt = defualt;
        isNew = false;
        isUp = false;
        isDown = false;
        notifyItemChanged(type);

    }

    public void isNew(boolean aNew, int type) {
        isNew = aNew;
        isDefualt = false;
        isUp = false;
        isDown = false;
        notifyItemChanged(type);

    }

    public void isUp(boolean up, int type) {
        isUp = up;
        isDefualt = false;
        isNew = false;
        isDown = false;
        notifyItemChanged(type);
    }

    public void isDown(boolean down, int type) {
        isDown = down;
        isDefualt = false;
        isNew = false;
        isUp = false;
        notifyItemChanged(type);
    }

    /**
     * Null or empty text is ignored: the previous text stays and nothing is redrawn.
     */
    public void set4text(String text, int type) {
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            notifyItemChanged(type);
        }
    }
}
