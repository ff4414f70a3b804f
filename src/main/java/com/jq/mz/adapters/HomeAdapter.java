/*
 * Shows NewUserEnjou products, each row an image and a price line inflated from one layout. The
 * adapter keeps its own list, refilled by setData, and reports taps with the row position and
 * product to the HomeAdapterListener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.models.NewUserEnjou;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHold> {
    /**
     * Owned by the adapter: setData copies the caller's items in, so later changes to the caller's
     * list do not show until setData is called again.
     */
    private ArrayList<NewUserEnjou> mList = new ArrayList<>();
    private Context mContext;

    private OnItemClickLitener mOnItemClickLitener;
    private HomeAdapterListener adapterClickListener;


    public HomeAdapter(Context mContext, HomeAdapterListener adapterClickListener) {
        this.mContext = mContext;
        this.adapterClickListener =adapterClickListener;

    }


    public void setData(List<NewUserEnjou> list){
        // Clearing first means an empty list shows nothing; a null list would throw at addAll.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @NonNull
    @Override
    public MyViewHold onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new MyViewHold(LayoutInflater.from(mContext).inflate(R.layout.adapter_home_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHold holder, final int position) {
        final NewUserEnjou newUserEnjou = mList.get(position);
        ImageLoader.loadImageRadio(newUserEnjou.getProductPic(),holder.topIcon,10, R.drawable.defaultmage);
        // Prefixes the yuan sign to the price returned by Tool.formatPrice, called with 2 as its
        // second argument.
        holder.downTitle.setText("¥"+ Tool.formatPrice(newUserEnjou.getSalePrice(),2));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    // Position and product are those captured at bind. Taps go to the listener
                    // given at construction, not to the one set through setOnItemClickLitener.
                    adapterClickListener.setOnItemClickListener(position,newUserEnjou);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHold extends RecyclerView.ViewHolder {
        public ImageView topIcon;
        public TextView downTitle;

        public MyViewHold( @NonNull View itemView) {
            super(itemView);
            topIcon = itemView.findViewById(R.id.topIcon);
            downTitle = itemView.findViewById(R.id.downTitle);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
