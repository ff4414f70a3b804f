/*
 * Shows shop products in a RecyclerView. The constructor copies the caller's items into the
 * adapter's own list, and onCreateViewHolder inflates one item layout for every row.
 * onBindViewHolder makes the picture square, loads it, fills in the sale price, tag price and
 * name, and sends taps on the picture or on the whole row to the supplied listener. Adding or
 * removing items in the caller's list afterwards does not change what the adapter shows, because
 * the list was copied at construction.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetGoodEveryDayShopListProductDataBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DailyShopsProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own copy of the items. getItemCount and binding read only this list, and no
     * method in the class replaces or refreshes it after construction.
     */
    private List<GetGoodEveryDayShopListProductDataBean> mDatas = new ArrayList<>();
    /**
     * May be null; both click handlers check it before calling it.
     */
    private OnDailyShopsProductItemClickLitener mOnItemClickLitener;

    public DailyShopsProductAdapter(Context context, List<GetGoodEveryDayShopListProductDataBean> datas, OnDailyShopsProductItemClickLitener onItemClickLitener) {
        this.mContext = context;
        // Copies the references into the adapter's list; a null datas argument throws here.
        this.mDatas.addAll(datas);
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still gives the row layout params, so the sizes in the XML are honored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_daily_shops_product_item, parent, false);
        return new DailyShopsProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only ever creates this holder type, so the guard only matters if some
        // other holder is passed in.
        if (!(holder instanceof DailyShopsProductItemViewHolder)) {
            return;
        }
        DailyShopsProductItemViewHolder itemHolder = (DailyShopsProductItemViewHolder) holder;
        //对ImageView进行正方形处理
        int screenWith = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 43);
        setImageSquare(itemHolder.imgProduct, screenWith / 3);

        final GetGoodEveryDayShopListProductDataBean goodEveryDayShopListProductDataBean = mDatas.get(position);

        ImageLoader.loadImage(goodEveryDayShopListProductDataBean.getProductPic(), itemHolder.imgProduct);

        // This picture tap reports the bean captured here, while the row tap further down reads
        // mDatas again at the bound position.
        itemHolder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(goodEveryDayShopListProductDataBean);
                }
            }
        });

        if(goodEveryDayShopListProductDataBean != null){


            // A missing picture URL hides the image with GONE, so a recycled holder does not keep
            // showing the previous row's picture.
            if(!TextUtils.isEmpty(goodEveryDayShopListProductDataBean.getProductPic())){
                ImageLoader.loadImage(mDatas.get(position).getProductPic(), itemHolder.imgProduct);
                itemHolder.imgProduct.setVisibility(View.VISIBLE);
            }else{
                itemHolder.imgProduct.setVisibility(View.GONE);
            }

            // Each text field is cleared when its value is empty, because holders are reused and
            // would otherwise keep the previous row's text.
            if(!TextUtils.isEmpty(goodEveryDayShopListProductDataBean.getCurrentPrice())){
                itemHolder.txtSalePrice.setText(goodEveryDayShopListProductDataBean.getCurrentPrice());
            }else{
                itemHolder.txtSalePrice.setText("");
            }

            if(!TextUtils.isEmpty(goodEveryDayShopListProductDataBean.getTagPrice())){
                itemHolder.txtTargetPrice.setText(goodEveryDayShopListProductDataBean.getTagPrice());
            }else{
                itemHolder.txtTargetPrice.setText("");
            }

            if(!TextUtils.isEmpty(goodEveryDayShopListProductDataBean.getProductName())){
                itemHolder.tvProductName.setText(goodEveryDayShopListProductDataBean.getProductName());
            }else{
                itemHolder.tvProductName.setText("");
            }


            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(mDatas.get(position));
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Callback for a tapped product; both the picture and the whole row call it with the row's
     * bean.
     */
    public interface OnDailyShopsProductItemClickLitener {
        void onItemClick(GetGoodEveryDayShopListProductDataBean activeProductListProductBean);
    }

    /**
     * Changes the image's existing layout params in place so that width and height both equal the
     * given value. The view must already have layout params, which inflating with a parent
     * provides.
     */
    private void setImageSquare(ImageView imageView, int screenWidth) {
        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        linearParams.width = screenWidth;
        linearParams.height = screenWidth;
        imageView.setLayoutParams(linearParams);
    }

    private class DailyShopsProductItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgProduct;
        /**
         * 售价
         */
        public TextView txtSalePrice;

        public TextView txtTargetPrice;
        /**
         * 商品名称
         */
        public TextView tvProductName;

        /**
         * Looks up the four views once per holder, so binding does not search the hierarchy again.
         */
        public DailyShopsProductItemViewHolder(View itemView) {
            super(itemView);
            imgProduct = (ImageView) itemView.findViewById(R.id.iv_product);
            txtSalePrice = (TextView) itemView.findViewById(R.id.tv_saleprice);
            txtTargetPrice = (TextView) itemView.findViewById(R.id.tv_targetprice);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
        }

    }
}
