/*
 * Runs a flash-sale product list on a plain RecyclerView adapter. It keeps its own list, which the
 * constructor fills and setData adds to, while clearCach empties it. Each bind fills a cached row
 * from one item: it works out the progress bar and the unpaid-count text from the sales ratio. It
 * then picks one of three states: finished, in progress, or not started. Each state sets the
 * remaining-stock text, the bar's visibility and the buy button. Taps on the button or the row go
 * to SeckillListener, except for finished items.
 */
package com.jq.mz.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.MySeckillProgress;

import java.util.ArrayList;
import java.util.List;

public class SeckillAdapter extends RecyclerView.Adapter<SeckillAdapter.SeckillListViewHold> {
    /**
     * Owns its own list, so later changes to a list passed in do not change what the adapter
     * shows.
     */
    private List<SeckillListMode> mList = new ArrayList<>();
    private SeckillListener adapterListener;

    public SeckillAdapter(List<SeckillListMode> list, SeckillListener adapterListener) {
        this.mList.addAll(list);
        this.adapterListener = adapterListener;
    }

    /**
     * Adds items after the existing ones. A batch of more than 12 is announced as a range insert
     * from the old size: with 10 rows and 20 new ones, that is notifyItemRangeInserted(10, 20).
     * Smaller batches refresh the whole list.
     */
    public void setData(List<SeckillListMode> list) {
        int start = this.mList.size();
        this.mList.addAll(list);
        if (list.size() > 12) {
            notifyItemRangeInserted(start, list.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and refreshes every row.
     */
    public void clearCach() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public SeckillListViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new SeckillListViewHold(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_seckilllist, parent, false));
    }

    @Override
    public void onBindViewHolder(SeckillListViewHold holder, int position) {
        final SeckillListMode object = mList.get(position);
        // A ratio of exactly zero becomes 0.01, so the bar still shows 1. A ratio of 0.456 gives
        // (int) 45.6, which is 45.
        double salesRatio = (object.getSalesRatio() == 0.0) ? 0.01 : object.getSalesRatio();
        ImageLoader.loadImage(object.getProductPic(), holder.imgProduct);
        holder.txtProductTitle.setText(object.getProductName());
        holder.txtProductMoney.setText("¥" + Tool.formatPrice(object.getSalePrice(), 2));
        holder.middleLineTextView.setText("¥" + Tool.formatPrice(object.getTagPrice(), 2));
        holder.progressBar.setProgress((int) (salesRatio * 100));
        // The cast truncates, so only a ratio from 1.0 up to just under 2 enters this branch: 0.99
        // becomes 0 and clears the text. An unpaid count is shown only if its string is non-empty
        // and parses to a nonzero number.
        if (Integer.valueOf((int) object.getSalesRatio()) == 1) {
            if (!TextUtils.isEmpty(object.getUnpaidQuantity()) && Double.valueOf(object.getUnpaidQuantity()) != 0) {
                holder.productNumNopay.setText(object.getUnpaidQuantity() + "件商品未付款");
            } else {
                holder.productNumNopay.setText("");
            }

        } else {
            holder.productNumNopay.setText("");
        }
        // isFinish is checked before isStarting, so an item flagged both ways shows as finished.
        if (object.isFinish()) {//结束
            holder.tvLimitNum.setGravity(Gravity.RIGHT);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.productNumNopay.setVisibility(View.VISIBLE);
            // Html.fromHtml shows the stock figure in red between the surrounding words.
            String font = "剩余" + "<font color='#FF0000'>" + object.getStock() + "</font>" + "件";
            holder.tvLimitNum.setText(Html.fromHtml(font));
            holder.btnBuy.setBackgroundResource(R.drawable.shape_cicle_grey_bg_radio4);
            holder.btnBuy.setText("已结束");
        } else if (object.isStarting()) {//进行中

            holder.tvLimitNum.setGravity(Gravity.RIGHT);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.productNumNopay.setVisibility(View.VISIBLE);
            String font = "剩余" + "<font color='#FF0000'>" + object.getStock() + "</font>" + "件";
            holder.tvLimitNum.setText(Html.fromHtml(font));
            // The stock string is parsed as a double, so "0" and "0.0" both show as sold out.
            if (Double.valueOf(object.getStock()) == 0) {
                holder.btnBuy.setBackgroundResource(R.drawable.shape_cicle_grey_bg_radio4);
                holder.btnBuy.setText("已抢光");
            } else {
                holder.btnBuy.setBackgroundResource(R.drawable.shape_secondkill_btn_background);
                holder.btnBuy.setText("去抢购");
            }

        } else {//即将开抢
            // INVISIBLE rather than GONE keeps the bar's and label's space, so rows line up across
            // the three states.
            holder.tvLimitNum.setGravity(Gravity.LEFT);
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.productNumNopay.setVisibility(View.INVISIBLE);
            holder.btnBuy.setBackgroundResource(R.drawable.shape_secondkill_btn_background);
            holder.btnBuy.setText("即将开抢");
            String font = "限量" + "<font color='#FF0000'>" + object.getStock() + "</font>" + "件";
            holder.tvLimitNum.setText(Html.fromHtml(font));


        }
        // Listeners are set again on each bind so a reused row acts on its current item. Taps on
        // finished items are ignored.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!object.isFinish()) {
                    adapterListener.setItemClickListener(object);
                }

            }
        });
        // The whole row follows the same rule as the buy button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!object.isFinish()) {
                    adapterListener.setItemClickListener(object);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's child views once, when it is created, so binds do not search the layout
     * again.
     */
    class SeckillListViewHold extends RecyclerView.ViewHolder {
        public ImageView imgProduct;
        public TextView txtProductTitle;
        public MiddleLineTextView middleLineTextView;
        public TextView productNumNopay;
        public MySeckillProgress progressBar;
        public TextView txtProductMoney;
        public TextView btnBuy;
        public TextView tvLimitNum;

        public SeckillListViewHold(View view) {
            super(view);
            imgProduct = view.findViewById(R.id.imageView47);
            txtProductTitle = view.findViewById(R.id.textView157);
            middleLineTextView = view.findViewById(R.id.textView158);
            productNumNopay = view.findViewById(R.id.textView159);
            btnBuy = view.findViewById(R.id.button5);
            progressBar = view.findViewById(R.id.progressBar);
            txtProductMoney = view.findViewById(R.id.textView204);
            imgProduct = view.findViewById(R.id.imageView47);
            tvLimitNum = view.findViewById(R.id.tvLimitNum);
        }
    }
}
