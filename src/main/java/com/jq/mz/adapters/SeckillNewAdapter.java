/*
 * Shows a mixed feed of flash-sale product rows, brand-group blocks, time tabs and empty pages in
 * one EasyRecyclerView list, choosing each row's layout from the runtime class of its item.
 * setData appends each batch both to the private mList and to the base adapter. replaceTimeMode
 * can then search mList for a time tab, update it in place and refresh it by the same index.
 * getViewType maps each item to a constant, and OnCreateViewHolder turns that constant into one of
 * four inner holders. The holders bind their item to views and send taps to the SeckillListener
 * given at construction.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.interfaces.SeckillListener;
import com.jq.mz.models.BrandGroupList;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.SeckillListMode;
import com.jq.mz.models.SeckillTimeTab;
import com.jq.mz.models.TimeModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.MaxHeightView;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.MySeckillProgress;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**在时间段进行秒杀
 */
public class SeckillNewAdapter extends RecyclerArrayAdapter<Object> {
    /**
     * Holds the same items as the base adapter. replaceTimeMode uses an index into this list as an
     * adapter position, so the two lists must stay in step; setData and clearCach always change
     * both together.
     */
    private List<Object> mList = new ArrayList<>();
    private Context mContext;


    /**
     * View type constants. They are only compared with each other in getViewType and
     * OnCreateViewHolder, so any distinct values work.
     */
    private int SECKILL = 0;
    //品牌团集合
    private int BRANDGROUP = 1;
    //秒杀分类时间
    private int SECKILL_TABTIME = 3;
    /**
     * Both empty types come from EmptyPage and are split by its return code; only the second shows
     * the refresh button.
     */
    private int SECKILL_EMPTYPAGE = 4;
    private int SECKILL_EMPTYPAGE_WITH_REFRESH = 5;
    private SeckillListener adapterListener;
    /**
     * Only setData takes this monitor, so both appends of one batch happen while holding it; no
     * other method here synchronizes on it.
     */
    private final Object lock = new Object();

    public SeckillNewAdapter(Context context, SeckillListener adapterListener) {
        super(context);
        mContext = context;
        this.adapterListener = adapterListener;
    }

    //添加数据
    public void setData(List<Object> data) {
        synchronized (lock) {
            // The private copy is filled first, then the base adapter's list, which is what the
            // RecyclerView displays and notifies on.
            mList.addAll(data);
            addAll(data);
        }
    }


    /*
     * 替换时间类型
     * */
    public void replaceTimeMode(SeckillTimeTab deleTemp) {

        // Stays 0 when no tab matches, in which case position 0 is the row refreshed.
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            Object mode = mList.get(i);
            if (mode instanceof SeckillTimeTab) {
                SeckillTimeTab timeTab = (SeckillTimeTab) mode;
                // Tabs are matched on begin time alone. The first match is overwritten field by
                // field from deleTemp and the loop stops, so later tabs with the same begin time
                // are left unchanged.
                if (timeTab.getBeginTime() == deleTemp.getBeginTime()) {
                    index = i;
                    timeTab.setBeginTimeStr(deleTemp.getBeginTimeStr());
                    timeTab.setSelected(deleTemp.isSelected());
                    timeTab.setBeginTime(deleTemp.getBeginTime());
                    timeTab.setBeginTimeStr(deleTemp.getBeginTimeStr());
                    timeTab.setCurrentTime(deleTemp.getCurrentTime());
                    timeTab.setEndTime(deleTemp.getEndTime());
                    // The type is passed to setType as its String form.
                    timeTab.setType(String.valueOf(deleTemp.getType()));
                    timeTab.setContent(deleTemp.getContent());
                    timeTab.setStartHoursMin(deleTemp.getStartHoursMin());
                    break;
                }
            }
        }


        // The mList index is used directly as the adapter position, which is correct only while
        // mList mirrors the base adapter's items.
        notifyItemChanged(index);

    }


    public void clearCach() {
        // Both lists are emptied so later setData calls start from position 0 in both.
        mList.clear();
        removeAll();
    }



    @Override
    public int getViewType(int position) {
        // The item comes from the base adapter's list. For example, an EmptyPage whose return code
        // is "0000" yields 4 (no refresh button); any other code, including null, yields 5.
        Object mode = getItem(position);
        if (mode instanceof SeckillListMode) {
            return SECKILL;
        } else if (mode instanceof SeckillTimeTab) {
            return SECKILL_TABTIME;
        } else if (mode instanceof EmptyPage) {
            if ("0000".equals(((EmptyPage) mode).getReturnCode())) {
                return SECKILL_EMPTYPAGE;
            } else {
                return SECKILL_EMPTYPAGE_WITH_REFRESH;
            }

        } else {
            // Any class not matched above gets this type, not just BrandGroupList;
            // BrandGroupViewHold ignores items of other classes.
            return BRANDGROUP;
        }

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECKILL) {
            return new SeckillListViewHold(parent);
        } else if (viewType == BRANDGROUP) {
            return new BrandGroupViewHold(parent);
        } else if (viewType == SECKILL_EMPTYPAGE) {
            // The view type is passed on because the empty holder fixes the refresh button's
            // visibility once, in its constructor.
            return new SeckillEmptyViewhold(parent, viewType);
        } else if (viewType == SECKILL_EMPTYPAGE_WITH_REFRESH) {
            return new SeckillEmptyViewhold(parent, viewType);
        } else {

            // SECKILL_TABTIME, and any value not matched above, builds a time-tab holder.
            return new SeckillTimeTabViewHold(parent);
        }
    }


    /*空页面*/
    class SeckillEmptyViewhold extends BaseViewHolder<Object> {

        /**
         * These field initializers run after super(...) has inflated the layout, so $ can already
         * find views in itemView.
         */
        TextView tvEmpty = $(R.id.textView191);
        ImageView ivEmpty = $(R.id.imageView50);
        TextView txtGoshopping = $(R.id.txtGoshopping);


        public SeckillEmptyViewhold(ViewGroup parent, int viewtype) {
            super(parent, R.layout.nomal_empty_layout);


            // Visibility is set once per holder. This is enough because the two empty variants
            // have different view types and so never share a recycled holder.
            if (viewtype == SECKILL_EMPTYPAGE_WITH_REFRESH) {
                txtGoshopping.setVisibility(View.VISIBLE);
            } else {
                txtGoshopping.setVisibility(View.GONE);
            }

            tvEmpty.setText("该页面暂无数据~");
            txtGoshopping.setText("点击刷新");
            ivEmpty.setImageResource(R.drawable.icon_empty_proudct);
            //刷新当前页面
            txtGoshopping.setOnClickListener(view -> {
                // The refresh request is sent only when a listener was supplied.
                if (adapterListener != null) {
                    adapterListener.refreshCurPageData();
                }
            });
        }

    }


    //秒杀时间轴分类展示
    class SeckillTimeTabViewHold extends BaseViewHolder<Object> {
        /**
         * Like the empty holder, these views are looked up in field initializers after the layout
         * has been inflated.
         */
        public TextView txtTimeDescrip = $(R.id.txtTimeDescrip);
        public TextView txtTimeDesctripLable = $(R.id.txtTimeDesctripLable);
        public TextView txtHour = $(R.id.txtHour);
        public TextView txtMinute = $(R.id.txtMinute);
        public TextView txtSecond = $(R.id.txtSecond);


        private Context context;

        public SeckillTimeTabViewHold(ViewGroup parent) {
            super(parent, R.layout.view_seckill_tabtime);
            context = parent.getContext();

        }

        @Override
        public void setData(Object data) {
            super.setData(data);
            // Items of any other class leave the views exactly as the previous bind left them.
            if (data instanceof SeckillTimeTab) {
                SeckillTimeTab mode = (SeckillTimeTab) data;
                // Two different types are used here: the tab's own type sets the description
                // colour, while the last-time type chooses the countdown label. The countdown
                // value is divided by 1000 with integer division before being split into hour,
                // minute and second, so any remainder below 1000 is dropped.
                int typeTemp = mode.getLastTime().getType();
                TimeModel times = Utils.secToTimeTimeModel(mode.getLastTime().getRecLen() / 1000L);
                txtTimeDescrip.setText(mode.getContent());
                txtHour.setText(times.getHour());
                txtMinute.setText(times.getMinute());
                txtSecond.setText(times.getSeconde());

                // For types outside 1–5 the colour is not set, so a recycled holder keeps its
                // previous colour.
                switch (mode.getType()) {
                    case 1:
                    case 3:
                        txtTimeDescrip.setTextColor(context.getResources().getColor(R.color.strokeColor));
                        break;

                    case 2:
                    case 4:
                        txtTimeDescrip.setTextColor(context.getResources().getColor(R.color.color_FFCC2F));
                        break;
                    case 5:
                        txtTimeDescrip.setTextColor(context.getResources().getColor(R.color.color_666666));
                        break;
                }


                // Types 1 and 3 show 距结束 ("until end"), 2 and 4 show 距开抢 ("until start"), and 5
                // shows 已结束 ("ended"). Any other value keeps the old label.
                switch (typeTemp) {
                    case 1:
                    case 3:
                        txtTimeDesctripLable.setText("距结束");
                        break;
                    case 2:
                    case 4:
                        txtTimeDesctripLable.setText("距开抢");
                        break;
                    case 5:
                        txtTimeDesctripLable.setText("已结束");
                        break;
                }


            }
        }
    }

    //品牌团集合
    class BrandGroupViewHold extends BaseViewHolder<Object> {
        /**
         * Shadows the adapter's mContext inside this holder.
         */
        public Context mContext;
        public RecyclerView mSeckillRecyclerView;
        public MaxHeightView relaTop;
        public ImageView ivBackImage;


        public BrandGroupViewHold(ViewGroup parent) {
            super(parent, R.layout.adapter_brandgroup);
            mContext = parent.getContext();
            relaTop = $(R.id.relaTop);
            ivBackImage = $(R.id.ivBackImage);
            mSeckillRecyclerView = $(R.id.mSeckillRecyclerView);


        }

        @Override
        public void setData(Object data) {
            super.setData(data);
            if (data instanceof BrandGroupList) {
                BrandGroupList brandGroup = (BrandGroupList) data;
                ImageLoader.loadImage(brandGroup.getEntryPic(), ivBackImage);
                // A new three-column grid and a new BrandGroupAdapter are built on every bind, so
                // a recycled holder never shows the previous group's products.
                mSeckillRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                BrandGroupAdapter brandGroupAdapter = new BrandGroupAdapter(brandGroup.getBrandGroupId(),adapterListener);
                mSeckillRecyclerView.setAdapter(brandGroupAdapter);
                brandGroupAdapter.addAll(brandGroup.getBrandGroupProductInfoList());
                relaTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the id of the group this holder was bound to.
                        adapterListener.setITemClickBrandGroupListener(((BrandGroupList) data).getBrandGroupId());

                    }
                });
            }
        }
    }

    //秒杀模块数据
    class SeckillListViewHold extends BaseViewHolder<Object> {
        public ImageView imgProduct;
        public TextView txtProductTitle;
        public MiddleLineTextView middleLineTextView;
        public TextView btnBuy;
        public TextView txtBuyNow;
        public MySeckillProgress progressBar;
        public TextView txtProductMoney;
        public TextView tvLimitNum;
        public ImageView imgRight;
        public RelativeLayout relaButton;
        public TextView tvManageSelf;

        public SeckillListViewHold(ViewGroup parent) {
            super(parent, R.layout.adapter_seckilllist);
            imgProduct = $(R.id.imageView47);
            txtProductTitle = $(R.id.textView157);
            middleLineTextView = $(R.id.textView158);
            btnBuy = $(R.id.button5);
            txtBuyNow = $(R.id.textView126);
            progressBar = $(R.id.progressBar);
            txtProductMoney = $(R.id.textView204);
            imgProduct = $(R.id.imageView47);
            tvLimitNum = $(R.id.tvLimitNum);
            imgRight = $(R.id.imgRight);
            relaButton = $(R.id.relaButton);
            tvManageSelf = $(R.id.tv_manage_self);
        }

        @Override
        public void setData(Object data) {
            super.setData(data);
            // The cast cannot fail here because getViewType gives this holder's type only to
            // SeckillListMode items.
            SeckillListMode object = (SeckillListMode) data;
            // The sales ratio is raised to at least 0.01, so the progress bar is at least 1. For
            // example, 0.004 becomes 0.01 and shows 1, while 0.456 becomes 45.6 and rounds to 46.
            double precentTemp = object.getSalesRatio();
            if (precentTemp < 0.01) {
                precentTemp = 0.01;
            }
            ImageLoader.loadImage(object.getProductPic(), imgProduct);
            txtProductTitle.setText(object.getProductName());
            String priceText = "¥" + Tool.formatPrice(object.getSalePrice(), 2);
            Spannable sp = new SpannableString(priceText);
            // Only the first character, the ¥ sign, is sized at 15 dip; the second argument true
            // makes the size density-independent.
            sp.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            txtProductMoney.setText(sp);
            middleLineTextView.setText(Tool.formatPrice(object.getTagPrice(), 2));
            progressBar.setProgress((int) (Math.round(precentTemp * 100)));
            txtBuyNow.setText(object.getAlreadyRobQuantity());

            if ("1".equals(object.getManageSelf())) {
                //自营
                tvManageSelf.setVisibility(View.VISIBLE);
            } else {
                tvManageSelf.setVisibility(View.GONE);
            }
            // There are three display states: finished; started, split by stock into sold out or
            // buyable; and not yet started, which swaps the progress bar and bought count for the
            // purchase limit.
            if (object.isFinish()) {///已结束
                progressBar.setVisibility(View.VISIBLE);
                tvLimitNum.setVisibility(View.GONE);
                txtBuyNow.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.GONE);
                relaButton.setBackgroundResource(R.drawable.shape_cicle_grey_bg_radio4);
                btnBuy.setText("已结束");

            } else {///显示
                if (object.isStarting()) {
                    progressBar.setVisibility(View.VISIBLE);
                    txtBuyNow.setVisibility(View.VISIBLE);
                    tvLimitNum.setVisibility(View.GONE);
                    btnBuy.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Stock is converted with Double.valueOf and compared with 0 as a number, and
                    // zero shows the sold-out state.
                    if (Double.valueOf(object.getStock()) == 0) {
                        relaButton.setBackgroundResource(R.drawable.shape_cicle_grey_bg_radio4);
                        btnBuy.setText("已抢光");
                        imgRight.setVisibility(View.GONE);
                    } else {
                        relaButton.setBackgroundResource(R.drawable.shape_red_sckill);
                        btnBuy.setText("马上抢");
                        imgRight.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Not-started rows hide the progress bar and bought count and show the
                    // purchase limit instead.
                    imgRight.setVisibility(View.GONE);
                    txtBuyNow.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvLimitNum.setVisibility(View.VISIBLE);
                    relaButton.setBackgroundResource(R.drawable.shape_radio_ffd943);
                    btnBuy.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    btnBuy.setText("即将开抢");
                    tvLimitNum.setText(object.getLimitButQuantity());

                }


            }

            ///点击事件

            btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buy button and the whole row report the same item, so the listener
                    // handles either tap the same way.
                    adapterListener.setItemClickListener(object);
                }
            });


            ///整个itemView点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterListener.setItemClickListener(object);
                }
            });

        }
    }


}
