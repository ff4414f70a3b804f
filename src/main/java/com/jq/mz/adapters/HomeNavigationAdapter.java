/*
 * Shows navigation tiles as square images a fifth of the screen width wide, and reports the tapped
 * tile's model to a listener. The adapter works directly on the list passed to its constructor, so
 * clearData and setData also empty or refill the caller's list. Both lock on that list while
 * changing it and notifying.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.models.DecorateModuleNavigationModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.Collection;
import java.util.List;

public class HomeNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list object itself, not a copy.
     */
    private List<DecorateModuleNavigationModel> mDatas;
    private Context mContext;
    private OnHomeNavigationItemClickLitener mOnItemClickLitener;

    public interface OnHomeNavigationItemClickLitener {
        void onItemClick(DecorateModuleNavigationModel item);
    }

    public HomeNavigationAdapter(Context context, List<DecorateModuleNavigationModel> list, OnHomeNavigationItemClickLitener mOnItemClickLitener) {
        this.mContext = context;
        this.mDatas = list;
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 清除所有数据
     */
    public void clearData() {
        // Locking on the list keeps this from interleaving with setData; the caller's list is
        // emptied as well.
        synchronized (mDatas) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置新数据
     */
    public boolean setData(@NonNull Collection<DecorateModuleNavigationModel> collection) {
        synchronized (mDatas) {
            mDatas.clear();
            if (mDatas.addAll(collection)) {
                notifyDataSetChanged();
                return true;
            }
            notifyDataSetChanged();
            return false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_navigation_rv_item, parent, false);
        return new HomeNavigationItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        HomeNavigationItemViewHolder holder = (HomeNavigationItemViewHolder) viewHolder;

        //图片宽高
        ViewGroup.LayoutParams layoutParams = holder.imgTheme.getLayoutParams();
        // The square side is 20% of the screen width, truncated to an int: a 1080 px screen gives
        // 216 x 216.
        layoutParams.width = (int) (Tool.getScreenWidth(mContext) * 0.2);
        layoutParams.height = (int) (Tool.getScreenWidth(mContext) * 0.2);
        holder.imgTheme.setLayoutParams(layoutParams);

        if (!TextUtils.isEmpty(mDatas.get(position).getPic())) {
            ImageLoader.loadImage(mDatas.get(position).getPic(), holder.imgTheme);
            holder.imgTheme.setVisibility(View.VISIBLE);
        } else {
            holder.imgTheme.setVisibility(View.INVISIBLE);
        }

        // Only the image is clickable, not the whole row, and the model is looked up by the bound
        // position at tap time.
        holder.imgTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(mDatas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class HomeNavigationItemViewHolder extends RecyclerView.ViewHolder  {
        public ImageView imgTheme;

        public HomeNavigationItemViewHolder(View itemView) {
            super(itemView);
            imgTheme = (ImageView) itemView.findViewById(R.id.img_theme);
        }
    }
}
