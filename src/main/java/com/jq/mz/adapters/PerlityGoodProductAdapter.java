/*
 * Shows product cards (picture, sale price and tag price) in a RecyclerView, backed by the
 * adapter's own copy of a GoodsProductModel list. setAdapterList replaces the contents and redraws
 * every row. A tap passes the card's model to the PerlityGoodsListener set through
 * setClickListener. That listener is called without a null check, so it must be set before the
 * first tap.
 */
package com.jq.mz.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.PerlityGoodsListener;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PerlityGoodProductAdapter extends RecyclerView.Adapter<PerlityGoodProductAdapter.PerlityGoodProductViewHold> {

    private List<GoodsProductModel> productModelList = new ArrayList<>();

    public PerlityGoodProductAdapter(List<GoodsProductModel> list) {
        this.productModelList.addAll(list);
    }

    /**
     * Clears and refills the same list instance, then redraws everything, so an empty argument
     * leaves zero rows.
     */
    public void setAdapterList(List<GoodsProductModel> list) {
        productModelList.clear();
        productModelList.addAll(list);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public PerlityGoodProductViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PerlityGoodProductViewHold(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_perlitygoods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PerlityGoodProductViewHold viewHold, int i) {
        // Returning early on an empty list keeps the modulo below from dividing by zero.
        if (productModelList == null || productModelList.isEmpty())
            return;
        // Maps the adapter position into the list's range. Because getItemCount returns the list
        // size, i is already in range and the result equals i. For example, i = 3 with 5 items
        // gives 3.
        int position = i % productModelList.size();
        final GoodsProductModel model = productModelList.get(position);
        ImageLoader.loadImage(model.getProductPic(), viewHold.img_product_pic);
        viewHold.tv_product_price.setText(model.getSalePrice());
        viewHold.tv_product_targetprice.setText(model.getTagPrice());
        // The listener is set on every bind so that a recycled row reports the model it currently
        // shows.
        viewHold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                perlityGoodsListener.setBundelPorductListener(model);

            }
        });

    }

    @Override
    public int getItemCount() {
        if (productModelList != null)
            return productModelList.size();
        else
            return 0;
    }

    public class PerlityGoodProductViewHold extends RecyclerView.ViewHolder {
        public ImageView img_product_pic;
        public TextView tv_product_price;
        public TextView tv_product_targetprice;

        public PerlityGoodProductViewHold(@NonNull View itemView) {
            super(itemView);
            img_product_pic = itemView.findViewById(R.id.img_product_pic);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            tv_product_targetprice = itemView.findViewById(R.id.tv_product_targetprice);

        }
    }

    /**
     * Stays null until setClickListener is called.
     */
    private PerlityGoodsListener perlityGoodsListener;

    public void setClickListener(PerlityGoodsListener listener) {
        this.perlityGoodsListener = listener;
    }
}
