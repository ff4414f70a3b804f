/*
 * Shows flash-sale products as square pictures with a sale price and a tag price, and reports taps
 * with the product model. The constructor copies the given list into the adapter's own ArrayList,
 * so clear and addAll change only that copy. Those methods send range notifications rather than a
 * full redraw, and both lock on the internal list.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.models.DecorateModuleSeckillProductInfoModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HomeSeckillProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list, filled from the constructor argument with addAll, so later changes to the
     * caller's list do not appear here.
     */
    private List<DecorateModuleSeckillProductInfoModel> mDatas = new ArrayList<>();
    private Context mContext;
    private OnHomeSeckillProductItemClickLitener mOnItemClickLitener;

    public interface OnHomeSeckillProductItemClickLitener {
        void onItemClick(DecorateModuleSeckillProductInfoModel item);
    }

    public HomeSeckillProductAdapter(Context context, List<DecorateModuleSeckillProductInfoModel> list, OnHomeSeckillProductItemClickLitener mOnItemClickLitener) {
        this.mContext = context;
        this.mDatas.addAll(list);
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        synchronized (mDatas) {
            // Removal is only announced when there was something to remove. For example, 5 items
            // are cleared with range 0 to 4 notified, while an empty list does nothing.
            int size = mDatas.size();
            if (size > 0) {
                mDatas.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    /**
     * 往后追加数据
     */
    public boolean addAll(@NonNull Collection<DecorateModuleSeckillProductInfoModel> collection) {
        synchronized (mDatas) {
            // The old size is captured before appending so the inserted range starts there. For
            // example, 3 items plus 2 new ones notifies an insertion at 3 with count 2. An empty
            // collection returns false with no notification.
            int start = mDatas.size();
            if (mDatas.addAll(collection)) {
                notifyItemRangeInserted(start, collection.size());
                return true;
            }
            return false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_seckill_rv_product_item, parent, false);
        return new HomeSeckillProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HomeSeckillProductItemViewHolder) {
            HomeSeckillProductItemViewHolder holder = (HomeSeckillProductItemViewHolder) viewHolder;

            //图片宽高
            int itemSize = (Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 62.0F)) / 4;
            ViewGroup.LayoutParams layoutParams = holder.imgProduct.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            holder.imgProduct.setLayoutParams(layoutParams);

            DecorateModuleSeckillProductInfoModel model = mDatas.get(position);
            // A null entry skips everything below, including setting the click listener.
            if (null != model) {
                if (!TextUtils.isEmpty(model.getProductPic())) {
                    ImageLoader.loadImage(mDatas.get(position).getProductPic(), holder.imgProduct);
                    holder.imgProduct.setVisibility(View.VISIBLE);
                } else {
                    // GONE removes the picture's space entirely when the entry has no picture URL.
                    holder.imgProduct.setVisibility(View.GONE);
                }
                //秒杀价格
                holder.txtSalePrice.setText(Tool.formatPrice(model.getSalePrice(), 2));
                //原价
                holder.txtTargetPrice.setText(Tool.formatPrice(model.getTagPrice(), 2));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size check keeps a tap from reading past the end if the list has
                        // shrunk since this row was bound.
                        if (mOnItemClickLitener != null && mDatas.size() > position) {
                            mOnItemClickLitener.onItemClick(mDatas.get(position));
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class HomeSeckillProductItemViewHolder extends RecyclerView.ViewHolder  {
        public LinearLayout llProduct;
        public ImageView imgProduct;
        public TextView txtSalePrice;
        public TextView txtTargetPrice;

        public HomeSeckillProductItemViewHolder(View itemView) {
            super(itemView);
            llProduct = (LinearLayout) itemView.findViewById(R.id.ll_product);
            imgProduct = (ImageView) itemView.findViewById(R.id.imgProduct);
            txtSalePrice = (TextView) itemView.findViewById(R.id.txtSalePrice);
            txtTargetPrice = (TextView) itemView.findViewById(R.id.txtTargetPrice);
        }
    }
}
