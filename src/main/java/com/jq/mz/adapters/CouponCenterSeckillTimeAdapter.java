/*
 * Draws a row of time tabs for the coupon center. Each tab shows a time and a description, with
 * the selected tab in a highlight color and the others in gray. The tabs split the screen width
 * equally. The adapter works on the list passed to its constructor, and setData empties and
 * refills that list in place. A tap on an unselected tab only reports the item and its position to
 * the listener; the highlight moves when the caller then calls setSelectPosition.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetContentCouponTimeListItem;
import com.jq.mz.utils.Tool;

import java.util.Collection;
import java.util.List;

public class CouponCenterSeckillTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<GetContentCouponTimeListItem> mDatas;
    private OnHomeSeckillTimeItemClickLitener mOnItemClickLitener;
    /**
     * Position drawn in the highlight color; it is not checked against the list size.
     */
    private int selectPosition;


    public CouponCenterSeckillTimeAdapter(Context mContext, List<GetContentCouponTimeListItem> mDatas, int selectPosition, OnHomeSeckillTimeItemClickLitener mOnItemClickLitener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.selectPosition = selectPosition;
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 刷新item数据
     *
     * @param result
     * @return
     */
    public boolean setData(@NonNull Collection<GetContentCouponTimeListItem> result) {
        // Locks on the list object, which only orders this against other code that locks on the
        // same list.
        synchronized (mDatas) {
            mDatas.clear();
            // When result is empty, addAll reports no change and the method returns false; the
            // emptied list is redrawn either way.
            if (mDatas.addAll(result)) {
                notifyDataSetChanged();
                return true;
            }
            notifyDataSetChanged();
            return false;
        }
    }

    /**
     * 设置选中item
     *
     * @param selectPositions
     */
    public void setSelectPosition(final int selectPositions) {
        // Both the old and new positions are redrawn so the old tab loses its highlight. Example:
        // moving from 0 to 2 rebinds positions 0 and 2 only; passing the current position rebinds
        // it twice.
        int previousPosition = selectPosition;
        selectPosition = selectPositions;
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectPosition);
    }

    /**
     * RecyclerView.ViewHolder
     */
    private class HomeSeckillTimeItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSeckillTime;//闪购时间
        public TextView tvSeckillContext;//闪购时间文字

        public HomeSeckillTimeItemViewHolder(View view) {
            super(view);
            tvSeckillTime = (TextView) view.findViewById(R.id.tv_home_seckill_time);
            tvSeckillContext = (TextView) view.findViewById(R.id.tv_home_seckill_context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coupon_center_seckill_rv_time_item, parent, false);
        return new HomeSeckillTimeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeSeckillTimeItemViewHolder) {
            HomeSeckillTimeItemViewHolder timeItemViewHolder = (HomeSeckillTimeItemViewHolder) holder;
            // The size check avoids a division by zero. The width is set on every bind, so a
            // change in tab count resizes recycled rows. Example: a 1080 px screen with 4 tabs
            // gives each tab 270 px, and integer division drops any remainder.
            if (mDatas.size() > 0) {
                int ItemViewWidth = Tool.getScreenWidth(mContext) / mDatas.size();
                ViewGroup.LayoutParams layoutParams = timeItemViewHolder.itemView.getLayoutParams();
                layoutParams.width = ItemViewWidth;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                timeItemViewHolder.itemView.setLayoutParams(layoutParams);
            }


            GetContentCouponTimeListItem model = mDatas.get(position);

            // Empty values set empty text so a recycled row does not keep an earlier tab's text.
            if (!TextUtils.isEmpty(model.getEachTime())) {
                timeItemViewHolder.tvSeckillTime.setText(model.getEachTime());
            }else{
                timeItemViewHolder.tvSeckillTime.setText("");
            }
            if (!TextUtils.isEmpty(model.getTimeDesc())) {
                timeItemViewHolder.tvSeckillContext.setText(model.getTimeDesc());
            }else{
                timeItemViewHolder.tvSeckillContext.setText("");
            }


            // Both color lists are loaded on every bind, and a row uses the same color for both of
            // its text views.
            ColorStateList s_defaultss_defaultColor = mContext.getResources().getColorStateList(R.color.color_ff5050);//高亮
            ColorStateList graySColor = mContext.getResources().getColorStateList(R.color.color_666666);

            if (selectPosition == position) {
                timeItemViewHolder.tvSeckillTime.setTextColor(s_defaultss_defaultColor);
                timeItemViewHolder.tvSeckillContext.setTextColor(s_defaultss_defaultColor);
            } else {
                timeItemViewHolder.tvSeckillTime.setTextColor(graySColor);
                timeItemViewHolder.tvSeckillContext.setTextColor(graySColor);
            }


            timeItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the already selected tab are ignored. The position used is the one
                    // captured when the row was bound.
                    if (mOnItemClickLitener != null && position != selectPosition) {
                        mOnItemClickLitener.onItemClick(mDatas.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so that list should only change together with
        // a notify call.
        return mDatas.size();
    }

    /**
     * RecyclerView.ViewHolder 点击回调接口
     */
    public interface OnHomeSeckillTimeItemClickLitener {
        void onItemClick(GetContentCouponTimeListItem model, int position);
    }
}
