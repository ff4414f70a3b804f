/*
 * Shows a vertical list of custom list entries. Each row has a full-width background picture, a
 * logo and three text fields, and a tap is reported back through HomeAdapterBottomListener by row
 * index. The adapter keeps the caller's own list object rather than a copy, so the caller changes
 * that list and then calls setData to redraw.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterBottom extends RecyclerView.Adapter<HomeAdapterBottom.MyViewHold> {

    private Context mContext;
    /**
     * This empty list is always replaced by the list passed to the constructor, so rows come from
     * the caller's list.
     */
    private List<CustomListResponse> mList = new ArrayList<>();
    private HomeAdapterBottomListener mOnItemClickLitener;

    public interface HomeAdapterBottomListener {
        /**
         * Receives the adapter position of the tapped row, not the entry, so the receiver looks
         * the entry up in the same list it passed in.
         */
        void setOnItemClick(int position);
    }

    public HomeAdapterBottom(Context context, List<CustomListResponse> list
            , HomeAdapterBottomListener homeAdapterBottomListener) {
        this.mContext = context;
        this.mList = list;
        this.mOnItemClickLitener = homeAdapterBottomListener;
    }

    @NonNull
    @Override
    public MyViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHold(LayoutInflater.from(mContext).inflate(R.layout.adapter_home_view_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHold holder, int position) {
        CustomListResponse listResponse = mList.get(position);
        // Sizes the background to the full screen width at a 2:1 ratio. For example, a 1080 px
        // wide screen gives a 1080 x 540 background. This runs on every bind, so a recycled row
        // always gets its size set again.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int backWidth = dm.widthPixels;
        int backHeight = (dm.widthPixels) / 2;
        ViewGroup.LayoutParams layoutParams = holder.bgitemlogo.getLayoutParams();
        layoutParams.width = backWidth;
        layoutParams.height = backHeight;
        holder.bgitemlogo.setLayoutParams(layoutParams);
        ImageLoader.loadImage(listResponse.getEntryPic(), holder.bgitemlogo);//背景
        ImageLoader.loadImage(listResponse.getLogo(), holder.logoImg);//logo图片
        holder.bg_textcontext.setText(listResponse.getGroups());
        holder.descrip.setText(listResponse.getName());
        holder.lasttime.setText(listResponse.getActivityTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickLitener) {
                    mOnItemClickLitener.setOnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHold extends RecyclerView.ViewHolder {

        public ImageView bgitemlogo;
        public TextView bg_textcontext;
        public ImageView logoImg;
        public TextView descrip;
        public TextView lasttime;

        public MyViewHold(@NonNull View itemView) {
            super(itemView);
            bgitemlogo = itemView.findViewById(R.id.bg_itemlogo);
            bg_textcontext = itemView.findViewById(R.id.bg_textcontext);
            logoImg = itemView.findViewById(R.id.logoImg);
            descrip = itemView.findViewById(R.id.descrip);
            lasttime = itemView.findViewById(R.id.lasttime);
        }
    }

    /**
     * Only triggers a full redraw. Because the adapter shares the caller's list, any additions or
     * removals must already be made to that list before this call.
     */
    public void setData() {
        notifyDataSetChanged();
    }

}
