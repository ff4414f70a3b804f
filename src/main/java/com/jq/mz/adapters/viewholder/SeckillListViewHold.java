/*
 * Binds one flash-sale product row. bind fills the image, title, sale and tag prices and a sales
 * progress bar. It then picks one of three states (finished, running or not started) to set the
 * stock label, the button's look and text, and which widgets show. Button clicks go to the given
 * SeckillListener unless the item has finished. Fields are assigned by the subclass after
 * inflation, so bind must come after that.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.MySeckillProgress;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_seckilllistnew)
public class SeckillListViewHold extends LinearLayout
{
    @ViewById(R.id.imageView47)
    ImageView imgProduct;
    @ViewById(R.id.textView157)
    TextView txtProductTitle;
    @ViewById(R.id.textView158)
    MiddleLineTextView middleLineTextView;
    @ViewById(R.id.textView159)
    TextView productNumNopay;

    @ViewById(R.id.button5)
    TextView btnBuy;
    @ViewById(R.id.progressBar)
    MySeckillProgress progressBar;
    @ViewById(R.id.textView204)
    TextView txtProductMoney;

    @ViewById(R.id.tvLimitNum)
    TextView tvLimitNum;

    @ViewById(R.id.tvTopLine)
    TextView tvTopLine;

    public SeckillListViewHold(Context context)
    {
        super(context);
    }

    public SeckillListViewHold(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void bind(SeckillListMode object, int position, int type, SeckillListener adapterListener)
    {

        // The ratio is raised to at least 0.01, so 0 becomes 0.01 and shows progress 1; 0.456
        // shows 45 because the int cast truncates.
        double salesRatio = object.getSalesRatio();
        if (salesRatio < 0.01)
        {
            //假如没有销售记录
            salesRatio = 0.01;
        }
        // Type 0 hides the top line on every row; type 1 shows it only at position 1 and type 2
        // only at position 2; any other type leaves the visibility from the previous bind.
        if (type == 0)
        {
            tvTopLine.setVisibility(GONE);
        } else if (type == 1)
        {
            //如果是第二个item
            if (position == 1)
            {
                tvTopLine.setVisibility(VISIBLE);
            } else
            {
                tvTopLine.setVisibility(GONE);
            }
        } else if (type == 2)
        {
            if (position == 2)
            {
                tvTopLine.setVisibility(VISIBLE);
            } else
            {
                tvTopLine.setVisibility(GONE);
            }
        }
        ImageLoader.loadImage(object.getProductPic(), imgProduct);
        txtProductTitle.setText(object.getProductName());
        txtProductMoney.setText("¥" + Tool.formatPrice(object.getSalePrice(), 2));
        middleLineTextView.setText(Tool.formatPrice(object.getTagPrice(), 2));
        progressBar.setProgress((int) (salesRatio * 100));
        //未付款数量 - 销售比例取整为1时才显示
        if (Integer.valueOf((int) object.getSalesRatio()) == 1)
        {
            // The truncated raw ratio equals 1 only for ratios from 1.0 up to below 2.0. The count
            // text then appears only if the string is non-empty and parses to a nonzero number, so
            // "0" gives empty text.
            productNumNopay.setText(
                    !TextUtils.isEmpty(object.getUnpaidQuantity())
                            && Double.valueOf(object.getUnpaidQuantity()) != 0 ?
                            object.getUnpaidQuantity() + "件商品未付款" : "");
        } else
        {
            productNumNopay.setText("");
        }

        // isFinish is checked before isStarting, so a record with both flags set is shown as
        // finished.
        if (object.isFinish())
        {
            //已结束
            tvLimitNum.setGravity(Gravity.RIGHT);
            progressBar.setVisibility(VISIBLE);
            productNumNopay.setVisibility(VISIBLE);
            String string = "剩余<font color='#FF0000'>" + object.getStock() + "</font>件";
            tvLimitNum.setText(Html.fromHtml(string));
            btnBuy.setBackgroundResource(R.drawable.shape_cicle_grey_bg_radio4);
            btnBuy.setText("已结束");
        } else if (object.isStarting())
        {
            //进行中显示进度
            tvLimitNum.setGravity(Gravity.RIGHT);
            progressBar.setVisibility(VISIBLE);
            productNumNopay.setVisibility(VISIBLE);
            String string = "剩余<font color='#FF0000'>" + object.getStock() + "</font>件";
            tvLimitNum.setText(Html.fromHtml(string));
            // A stock value equal to 0 turns the button grey with the sold-out text; any other
            // value keeps the active background.
            if (Double.valueOf(object.getStock()) == 0)
            {
                btnBuy.setBackgroundResource(R.drawable.shape_cicle_grey_bg_radio4);
                btnBuy.setText("已抢光");
            } else
            {
                btnBuy.setBackgroundResource(R.drawable.shape_secondkill_btn_background);
                btnBuy.setText("去抢购");
            }
        } else
        {
            //即将开始
            tvLimitNum.setGravity(Gravity.LEFT);
            // INVISIBLE keeps the progress bar and unpaid text occupying their space, so the row
            // layout does not shift once the sale starts.
            progressBar.setVisibility(INVISIBLE);
            productNumNopay.setVisibility(INVISIBLE);
            btnBuy.setBackgroundResource(R.drawable.shape_secondkill_btn_background);
            btnBuy.setText("即将开抢");
            String string = "限量<font color='#FF0000'>" + object.getStock() + "</font>件";
            tvLimitNum.setText(Html.fromHtml(string));
        }

        // Each bind replaces the listener, which reads this bind's object. Only finished items are
        // ignored; not-started and sold-out items still reach setItemClickListener.
        btnBuy.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (!object.isFinish())
                        {
                            adapterListener.setItemClickListener(object);
                        }
                    }
                });
    }
}
