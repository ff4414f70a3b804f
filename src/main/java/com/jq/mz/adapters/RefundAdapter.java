/*
 * Lists after-sale orders in one of two row layouts, chosen by how many comma-separated picture
 * URLs an order's pic string holds. setData appends to the list and setClearData replaces it, and
 * both then refresh every row. One picture gives a row with a single image and product details;
 * several give a row with the total and a horizontal strip of images. Taps on the button, the
 * image strip or the whole row all send the order and its position to the ClickItemListener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.ImageHoScrollerItemClickListener;
import com.jq.mz.models.CustomServer;
import com.jq.mz.models.PictureModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.BetterRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter; callers change it only through setData and setClearData.
     */
    private ArrayList<CustomServer> data = new ArrayList<CustomServer>();
    private ClickItemListener onClickItemListener;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int ITEM_ONE = 1;
    private int ITEM_SECOND = 2;

    public RefundAdapter(Context mContext, ClickItemListener onClickItemListener) {
        this.mContext = mContext;
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every order
     * twice.
     */
    public void setData(List<CustomServer> list) {
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list before adding, so the rows show exactly the given orders.
     */
    public void setClearData(List<CustomServer> list) {
        data.clear();
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_ONE) {
            return new ItemOneViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_refund_one, parent, false));
        } else if (viewType == ITEM_SECOND) {
            return new ItemSecondViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_refund_second, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The order is final so the click listeners made below can use it.
        final CustomServer orderinfo = data.get(position);
        if (holder instanceof ItemOneViewHold) {
            ItemOneViewHold itemOneViewHold = (ItemOneViewHold) holder;
            itemOneViewHold.ordercode.setText(orderinfo.getOrderCode());
            itemOneViewHold.orderstatu.setText(orderinfo.getProStatus());
            itemOneViewHold.producttitle.setText(orderinfo.getProductName());
            itemOneViewHold.productcontent.setText(orderinfo.getProductPropDesc());
            itemOneViewHold.productcount.setText("x" + orderinfo.getQuantity());
            // A deposit is added to the total only when its string is non-empty and parses above
            // zero, for example pay "100" with deposit "20" gives "¥100+¥" plus the deposit passed
            // through Tool.formatPrice with 2; otherwise only the pay amount is shown.
            if (!TextUtils.isEmpty(orderinfo.getDepositAmount())
                    && Double.parseDouble(orderinfo.getDepositAmount()) > 0) {
                itemOneViewHold.totalmoney.setText("¥" + orderinfo.getPayAmount() + "+¥" + Tool.formatPrice(orderinfo.getDepositAmount(),2));
            } else {
                itemOneViewHold.totalmoney.setText("¥" + orderinfo.getPayAmount());
            }
            ImageLoader.loadImage(orderinfo.getPic(), itemOneViewHold.productimg);
            itemOneViewHold.suregetgoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickItemListener.onClick(orderinfo, position);
                }
            });
        } else if (holder instanceof ItemSecondViewHold) {
            ItemSecondViewHold itemSecondViewHold = (ItemSecondViewHold) holder;
            itemSecondViewHold.ordercode.setText(orderinfo.getOrderCode());
            itemSecondViewHold.orderstatu.setText(orderinfo.getProStatus());
            if (!TextUtils.isEmpty(orderinfo.getDepositAmount())
                    && Double.parseDouble(orderinfo.getDepositAmount()) > 0) {
                itemSecondViewHold.totalmoney.setText("¥" + orderinfo.getPayAmount() + "+¥" +  Tool.formatPrice(orderinfo.getDepositAmount(),2));
            } else {
                itemSecondViewHold.totalmoney.setText("¥" + orderinfo.getPayAmount());
            }
            // Splits the pic string on commas, so "a.jpg,b.jpg" gives two picture models for the
            // strip.
            ArrayList<String> imgeurl = new ArrayList<>(Arrays.asList(orderinfo.getPic().split(",")));
            ArrayList<PictureModel> moduels = new ArrayList<>();
            for(String s:imgeurl){
                moduels.add(new PictureModel(s));
            }
            // Makes a new image adapter on each bind; taps on any image in the strip report this
            // order and position.
            ImagerAdapter mAdapter = new ImagerAdapter(new ImageHoScrollerItemClickListener() {
                @Override
                public void onClick(View view) {
                    onClickItemListener.onClick(orderinfo, position);
                }
            });

            // A new horizontal layout manager is set on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            //设置布局管理器
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemSecondViewHold.mRecyclerView.setLayoutManager(layoutManager);
            // Holders are recycled, so without this count check each rebind would add another
            // spacing decoration and the gaps would keep growing.
            if (itemSecondViewHold.mRecyclerView.getItemDecorationCount() == 0) {
                itemSecondViewHold.mRecyclerView.addItemDecoration(new SpaceItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.RIGHT));
            }
            itemSecondViewHold.mRecyclerView.setAdapter(mAdapter);
            // Fills the image adapter after it has been attached to the strip.
            mAdapter.addAll(moduels);
            itemSecondViewHold.suregetgoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickItemListener.onClick(orderinfo, position);
                }
            });
        }
        // The whole row reports the same order and position as its button, for both layouts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItemListener.onClick(orderinfo, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Splits the same pic string as the bind step, so "a.jpg,b.jpg" gives ITEM_SECOND and
        // "a.jpg" gives ITEM_ONE; an empty string splits into one part and also gives ITEM_ONE.
        if (data.get(position).getPic().split(",").length > 1) {
            return ITEM_SECOND;
        } else {
            return ITEM_ONE;
        }
    }

    /**
     * Callback for taps on an order row, given the order and its position.
     */
    public interface ClickItemListener {
        void onClick(CustomServer orderinfo, int position);

        void onDetailClickListener(CustomServer orderinfo);
    }

    /**
     * Holder for rows with one picture; it reads the view ids of the order_refund_one layout.
     */
    private class ItemOneViewHold extends RecyclerView.ViewHolder {

        public TextView ordercode, orderstatu, producttitle, productcontent, productcount, totalmoney, suregetgoods;
        public ImageView productimg;

        public ItemOneViewHold(View itemView) {
            super(itemView);
            //订单号
            ordercode = (TextView) itemView.findViewById(R.id.textView103);
            //订单状态
            orderstatu = (TextView) itemView.findViewById(R.id.textView104);
            //产品图片
            productimg = (ImageView) itemView.findViewById(R.id.imageView29);
            //product标题
            producttitle = (TextView) itemView.findViewById(R.id.textView105);
            //product类型
            productcontent = (TextView) itemView.findViewById(R.id.textView106);
            //product数量
            productcount = (TextView) itemView.findViewById(R.id.textView107);
            //product金额
            totalmoney = (TextView) itemView.findViewById(R.id.textView108);

            //按钮
            suregetgoods = (TextView) itemView.findViewById(R.id.textView111);

        }
    }

    /**
     * Holder for rows with several pictures; it uses some of the same ids as ItemOneViewHold, plus
     * the recycler view for the image strip.
     */
    private class ItemSecondViewHold extends RecyclerView.ViewHolder {
        public TextView ordercode, orderstatu,totalmoney, suregetgoods;
        public BetterRecyclerView mRecyclerView;

        public ItemSecondViewHold(View itemView) {
            super(itemView);
            //订单号
            ordercode = (TextView) itemView.findViewById(R.id.textView103);
            //订单状态
            orderstatu = (TextView) itemView.findViewById(R.id.textView104);
            //recyclerview
            mRecyclerView = (BetterRecyclerView) itemView.findViewById(R.id.mRecyclerView);
            //金额
            totalmoney = (TextView) itemView.findViewById(R.id.textView108);

            //按钮
            suregetgoods = (TextView) itemView.findViewById(R.id.textView111);
        }
    }
}
