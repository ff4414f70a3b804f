/*
 * Shows a horizontal strip of flash-sale time slots, each with a start time and a caption, and
 * highlights one slot in red. The caller's list is kept by reference and refilled in place by
 * setData, so that list and the adapter share state. Each click on an item that is not already
 * selected is passed to the listener. The click does not move the highlight; only
 * setSelectPosition changes selectPosition and redraws the old and new items.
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
import com.jq.mz.models.DecorateModuleSeckillTimeModel;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.Collection;
import java.util.List;

public class HomeSeckillTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DecorateModuleSeckillTimeModel> mDatas;
    /**
     * Index of the highlighted slot. Clicks on this index are ignored, and a value matching no
     * position leaves every slot in the normal colour.
     */
    private int selectPosition;

    public HomeSeckillTimeAdapter(Context mContext, List<DecorateModuleSeckillTimeModel> mDatas, int selectPosition, OnHomeSeckillTimeItemClickLitener onItemClickLitener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.selectPosition = selectPosition;
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Clears and refills the caller's list, since the constructor stores the reference without
     * copying. Returns false when set is empty, leaving mDatas empty; the strip is redrawn either
     * way.
     */
    public boolean setData(@NonNull Collection<DecorateModuleSeckillTimeModel> set) {
        synchronized (mDatas) {
            mDatas.clear();
            if (mDatas.addAll(set)) {
                notifyDataSetChanged();
                return true;
            }
            notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Notifies the old index and then the new one, so both rows rebind with the right colour. If
     * the two are equal, the same row is simply notified twice.
     */
    public void setSelectPosition(int position) {
        int selectPositionTemp = selectPosition;
        selectPosition = position;
        notifyItemChanged(selectPositionTemp);
        notifyItemChanged(selectPosition);
    }


    public interface OnHomeSeckillTimeItemClickLitener {
        void onItemClick(DecorateModuleSeckillTimeModel module, int position);
    }

    private OnHomeSeckillTimeItemClickLitener mOnItemClickLitener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_seckill_rv_time_item, parent, false);
        return new HomeSeckillTimeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeSeckillTimeItemViewHolder) {

            HomeSeckillTimeItemViewHolder homeSeckillTimeItemViewHolder = (HomeSeckillTimeItemViewHolder) holder;

            ViewGroup.LayoutParams lp = homeSeckillTimeItemViewHolder.itemView.getLayoutParams();
            // Four items share the screen width left after 128 dp is taken off. For example, with
            // a 1080 px screen and dip2px giving 384, each item is (1080 - 384) * 0.25 = 174 px
            // wide.
            lp.width = (int) ((Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 128)) * 0.25);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            homeSeckillTimeItemViewHolder.itemView.setLayoutParams(lp);

            // Only the first item hides its bottom view. No branch here sets it back to visible.
            if (position == 0) {
                homeSeckillTimeItemViewHolder.bottomView.setVisibility(View.GONE);
            }

            DecorateModuleSeckillTimeModel decorateModuleSeckillTimeModel = mDatas.get(position);

            // A null or empty start time writes an empty string, so a recycled holder does not
            // keep the previous slot's text.
            if (!TextUtils.isEmpty(decorateModuleSeckillTimeModel.getBeginTimeStr())) {
                homeSeckillTimeItemViewHolder.tvSeckillTime.setText(decorateModuleSeckillTimeModel.getBeginTimeStr());
            } else {
                homeSeckillTimeItemViewHolder.tvSeckillTime.setText("");
            }

            if (!TextUtils.isEmpty(decorateModuleSeckillTimeModel.getContext())) {
                homeSeckillTimeItemViewHolder.tvSeckillContext.setText(decorateModuleSeckillTimeModel.getContext());
            } else {
                homeSeckillTimeItemViewHolder.tvSeckillContext.setText("");
            }

            // Both colour lists are read from resources on every bind. The selected slot only
            // recolours its time text, not its caption.
            ColorStateList colorRed = mContext.getResources().getColorStateList(R.color.color_f43936);
            ColorStateList colorNormal = mContext.getResources().getColorStateList(R.color.color_3);

            if (selectPosition == position) {
                homeSeckillTimeItemViewHolder.tvSeckillTime.setTextColor(colorRed);
            } else {
                homeSeckillTimeItemViewHolder.tvSeckillTime.setTextColor(colorNormal);
            }

            // The listener captures the position from this bind, so it depends on rows being
            // rebound after any change to the data.
            homeSeckillTimeItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        if (position != selectPosition) {
                            mOnItemClickLitener.onItemClick(mDatas.get(position), position);
                        }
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
     * Caches the time, caption and bottom views once per inflated row.
     */
    private class HomeSeckillTimeItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSeckillTime;
        public TextView tvSeckillContext;
        public View bottomView;

        public HomeSeckillTimeItemViewHolder(View itemView) {
            super(itemView);
            tvSeckillTime = itemView.findViewById(R.id.tv_home_seckill_time);
            tvSeckillContext = itemView.findViewById(R.id.tv_home_seckill_context);
            bottomView = itemView.findViewById(R.id.v_home_seckill_bottom_view);
        }
    }
}
