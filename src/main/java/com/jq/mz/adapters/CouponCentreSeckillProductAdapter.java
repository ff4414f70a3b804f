/*
 * Renders coupon cards for a coupon-centre list. Each card is one third of the screen width, less
 * 48dp, and shows the coupon's amount or discount, its description, a background chosen by coupon
 * type and a claim-status label. Taps on the claim button go to
 * OnHomeSeckillProductItemClickLitener. The adapter owns mDatas: the constructor and addAll copy
 * the caller's items into it, update replaces one element, and setmDatas swaps the list reference.
 * addAll and update lock on the current mDatas object and notify RecyclerView so affected rows
 * rebind. getSingMone and getSingMoneEnd build the shrunken-symbol text that onBindViewHolder
 * shows.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.SubCoupon;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 优惠券领券中心秒杀专场
 *
 */
public class CouponCentreSeckillProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read during binding for the screen width, dp conversion and text colours.
     */
    private Context mContext;
    //每次都给一个空的list集合防止空指针异常
    private List<SubCoupon> mDatas = new ArrayList<>();
    /**
     * May be null; the claim-button handler checks it before calling.
     */
    private OnHomeSeckillProductItemClickLitener mOnItemClickLitener;

    /**
     * Copies the items rather than keeping the caller's list, so later changes to datas do not
     * reach the adapter; a null datas makes ArrayList.addAll throw.
     */
    public CouponCentreSeckillProductAdapter(Context context, List<SubCoupon> datas, OnHomeSeckillProductItemClickLitener onitemClick) {
        this.mContext = context;
        mDatas.clear();
        mDatas.addAll(datas);
        mOnItemClickLitener = onitemClick;
    }

    /**
     * Receives the coupon read from mDatas at tap time and the adapter position captured when the
     * row was bound.
     */
    public interface OnHomeSeckillProductItemClickLitener {
        void onItemClick(SubCoupon data, int pos);
    }

    /**
     * 全部重新加载
     *
     * @param datas
     */
    public void addAll(@NonNull Collection<SubCoupon> datas) {
        // Replaces the whole list. A non-empty input of the same size as before is reported as a
        // changed range from position 0 with payload "1". Any other input triggers a full reload.
        synchronized (mDatas) {
            // The old size is captured before clear() so that a reload with the same number of
            // items can be told apart from one that grows or shrinks.
            int oldSize = mDatas.size();
            mDatas.clear();
            // Empty input leaves mDatas empty and takes the full-reload branch, so RecyclerView
            // removes every row.
            if (datas.size() > 0) {
                int pos = 0;
                // After clear(), adding a non-empty collection always changes the list, so this is
                // true whenever this branch is reached.
                if (mDatas.addAll(datas)) {
                    // Example: 6 old items and 6 new gives notifyItemRangeChanged(0, 6, "1"); 6
                    // old and 4 new gives notifyDataSetChanged, because removed rows cannot be
                    // reported as a change. The payload is not read here, so the default payload
                    // bind falls through to the full onBindViewHolder.
                    if (oldSize == datas.size()) {
                        notifyItemRangeChanged(pos, datas.size(), "1");
                    } else {
                        notifyDataSetChanged();
                    }
                }
            } else {
                notifyDataSetChanged();//无数据时重加载
            }
        }
    }

    /**
     * pos must lie in 0..size-1, or ArrayList.set throws IndexOutOfBoundsException; only that one
     * row is rebound.
     */
    public void update(SubCoupon data, int pos) {
        synchronized (mDatas) {
            mDatas.set(pos, data);
            notifyItemChanged(pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the XML layout params and leaves attaching
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coupon_center_seckill_rv_product_item, parent, false);

        return new HomeSeckillProductItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeSeckillProductItemViewHolder) {
            HomeSeckillProductItemViewHolder viewHolder = (HomeSeckillProductItemViewHolder) holder;

            //每行显示三个
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            // Example: a 1080px-wide screen at density 3 gives 48dp = 144px, so each card is (1080
            // - 144) / 3 = 312px; integer division drops any remainder.
            params.width = (Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 48f)) / 3;
            viewHolder.itemView.setLayoutParams(params);

            SubCoupon couponInfo = mDatas.get(position);
            // A null entry skips all binding, and the recycled holder keeps the previous row's
            // contents. The same holds for a couponType other than "1"/"2", which leaves the old
            // background. An unknown msgType shows the "立即领取" state.
            if (couponInfo != null) {
                //优惠券金额
                if ("1".equals(couponInfo.getPreferentialType())) {//金额
                    // Type "1" prefixes "¥", e.g. "20" becomes "¥20" with the ¥ at 12dp; an empty
                    // value clears the text.
                    if (TextUtils.isEmpty(couponInfo.getPreferentialInfo())) {
                        ((HomeSeckillProductItemViewHolder) holder).tv_coupon_money.setText("");
                    } else {
                        ((HomeSeckillProductItemViewHolder) holder).tv_coupon_money.setText(getSingMone("¥" + couponInfo.getPreferentialInfo()));
                    }
                } else if("2".equals(couponInfo.getPreferentialType())) {//折扣
                    // Type "2" appends "折", e.g. "8.5" becomes "8.5折" with 折 at 12dp.
                    if (TextUtils.isEmpty(couponInfo.getPreferentialInfo())) {
                        ((HomeSeckillProductItemViewHolder) holder).tv_coupon_money.setText("");
                    } else {
                        ((HomeSeckillProductItemViewHolder) holder).tv_coupon_money.setText(getSingMoneEnd(couponInfo.getPreferentialInfo() + "折"));
                    }
                } else {
                    // Any other preferential type falls back to the ¥ form used for type "1".
                    if (TextUtils.isEmpty(couponInfo.getPreferentialInfo())) {
                        ((HomeSeckillProductItemViewHolder) holder).tv_coupon_money.setText("");
                    } else {
                        ((HomeSeckillProductItemViewHolder) holder).tv_coupon_money.setText(getSingMone("¥" + couponInfo.getPreferentialInfo()));
                    }
                }

                //优惠券描述
                if (TextUtils.isEmpty(couponInfo.getCouponInfoStr())) {
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_info.setText("");
                } else {
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_info.setText("" + couponInfo.getCouponInfoStr());
                }

                //优惠券类型
                if ("1".equals(couponInfo.getCouponType())) {
                    ((HomeSeckillProductItemViewHolder) holder).rl_coupon.setBackgroundResource(R.drawable.icon_plaform_coupon);
                } else if("2".equals(couponInfo.getCouponType())){
                    ((HomeSeckillProductItemViewHolder) holder).rl_coupon.setBackgroundResource(R.drawable.icon_category_coupon);
                }

                //优惠券状态
                if ("0".equals(couponInfo.getMsgType())) {
                    //立即领取
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setText("立即领取");
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if ("1".equals(couponInfo.getMsgType())) {
                    //已领取
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setText("已领取");
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setTextColor(mContext.getResources().getColor(R.color.color_FFA07F));
                } else if ("2".equals(couponInfo.getMsgType())) {
                    //已抢光
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setText("已抢光");
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setTextColor(mContext.getResources().getColor(R.color.color_FFA07F));
                } else {
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setText("立即领取");
                    ((HomeSeckillProductItemViewHolder) holder).tv_coupon_status.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                //领券按钮点击的监听
                ((HomeSeckillProductItemViewHolder) holder).rl_coupon_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            // position is fixed when the row is bound, but the coupon is read at
                            // tap time, so it reflects any update() at that index. If rows move
                            // without a rebind, the tap reports whatever item now sits there.
                            mOnItemClickLitener.onItemClick(mDatas.get(position), position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shrinks only the first character to 12 (true means dip units), so "¥20" shows a small ¥
     * before digits at the TextView's own size. The string must be non-empty; callers always pass
     * at least "¥".
     */
    Spannable getSingMone(String context) {
        Spannable sp = new SpannableString(context);
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 首字符文字大小12(dp)
        return sp;
    }
    /**
     * Shrinks only the last character. An empty string would give a start of -1 and make setSpan
     * throw; the caller always appends "折".
     */
    Spannable getSingMoneEnd(String context) {
        Spannable sp = new SpannableString(context);
        sp.setSpan(new AbsoluteSizeSpan(12, true), context.length() - 1, context.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE); // 末字符文字大小12(dp)
        return sp;
    }
    @Override
    public int getItemCount() {
        // Follows mDatas directly; setmDatas and edits through getmDatas change this count without
        // notifying RecyclerView, so those callers must notify.
        return mDatas.size();
    }

    /**
     * Looks up the five row views once per inflated item, so rebinding a recycled row does not
     * repeat findViewById.
     */
    private class HomeSeckillProductItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_coupon;
        public TextView tv_coupon_money;//金额
        public TextView tv_coupon_info;//使用描述
        public TextView tv_coupon_status;//立即领取/已领取/已抢光
        public RelativeLayout rl_coupon_status;

        public HomeSeckillProductItemViewHolder(View itemView) {
            super(itemView);
            rl_coupon = (RelativeLayout) itemView.findViewById(R.id.rl_coupon);
            tv_coupon_money = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            tv_coupon_info = (TextView) itemView.findViewById(R.id.tv_coupon_info);
            tv_coupon_status = (TextView) itemView.findViewById(R.id.tv_coupon_status);
            rl_coupon_status = (RelativeLayout) itemView.findViewById(R.id.rl_coupon_status);
        }
    }

    /**
     * Returns the live list, not a copy; edits through it bypass the lock and send no
     * notification.
     */
    public List<SubCoupon> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the reference that later addAll/update calls lock on and modify; it must not be
     * null, since getItemCount and binding read it.
     */
    public void setmDatas(List<SubCoupon> mDatas) {
        this.mDatas = mDatas;
    }
}
