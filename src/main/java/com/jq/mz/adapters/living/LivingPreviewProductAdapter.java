/*
 * Shows at most three product tiles (picture, name, sale price, tag price) in a RecyclerView. The
 * constructor copies the given products into the adapter's own list, so later adds or removes on
 * the caller's list are not seen. onCreateViewHolder inflates one layout, and onBindViewHolder
 * fills it from mDatas. Each picture is forced into a square sized from the current screen width,
 * so three tiles fit across the row.
 */
package com.jq.mz.adapters.living;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.models.NoticePageInfoProductBean;
import com.jq.mz.utils.ImageLoader;
import com.yanzhenjie.loading.Utils;

import java.util.ArrayList;
import java.util.List;

public class LivingPreviewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private Context mContext;
    /**
     * Filled once in the constructor and never changed afterwards; getItemCount and
     * onBindViewHolder both read it.
     */
    private List<NoticePageInfoProductBean> mDatas = new ArrayList<>();

    public LivingPreviewProductAdapter(Context context, List<NoticePageInfoProductBean> list){
        mContext = context;
        // Copies the element references into a new list, so the adapter's list is not the same
        // object the caller passed in.
        mDatas.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_adapter_living_preview_product,parent,false);
        return new LivingPreviewProductItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever returns this holder type, so the check passes for every row
        // it creates.
        if(holder instanceof LivingPreviewProductAdapter.LivingPreviewProductItemViewHolder){
            NoticePageInfoProductBean bean = mDatas.get(position);

            LivingPreviewProductItemViewHolder holder1 = (LivingPreviewProductItemViewHolder)holder;

            // Usable row width is the screen width less a fixed 79.5dp margin. For example, on a
            // 1080px screen where dip2px gives 240px, this is 840px, and each square below is
            // 840/3 = 280px.
            int screenWidth = getScreenWidth(mContext)- Utils.dip2px(mContext,79.5f);

            // 根据屏幕宽度计算图片宽高
            setImageSquare(holder1.imgProduct,screenWidth/3);


            // The empty-product drawable is passed to the loader as the fallback image.
            ImageLoader.loadImage(bean.getProductPic(),holder1.imgProduct, R.drawable.icon_empty_proudct);
            holder1.tvProductName.setText(bean.getProductName());
            holder1.txtSalePrice.setText(bean.getSalePrice());
            holder1.txtTargetPrice.setText(bean.getTagPrice());

        }

    }

    @Override
    public int getItemCount() {
        // Caps the row count at three. Five products give 3 rows, two give 2, and an empty list
        // gives 0.
        return mDatas.size() <=3?mDatas.size():3;
    }

    private class LivingPreviewProductItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgProduct;
        public TextView txtSalePrice;
        public TextView txtTargetPrice;
        public TextView tvProductName;

        public LivingPreviewProductItemViewHolder(@NonNull View itemView) {
            super(itemView);

            imgProduct = itemView.findViewById(R.id.iv_product);
            txtSalePrice = itemView.findViewById(R.id.tv_saleprice);
            txtTargetPrice = itemView.findViewById(R.id.tv_targetprice);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
        }
    }


    /**
     * Changes the image's existing layout params in place and sets them back, so the width and
     * height apply on the next layout pass; the view must already have layout params.
     */
    private void setImageSquare(ImageView image , int wAndh){

        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.width = wAndh;
        lp.height = wAndh;
        image.setLayoutParams(lp);

    }

    public int getScreenWidth(Context mContext){
        // Returns 0 without a context instead of asking the window service for the display width.
        if(mContext == null) return 0 ;

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth=wm.getDefaultDisplay().getWidth();

        return screenWidth;
    }

}
