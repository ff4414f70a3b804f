/*
 * Feeds a header-capable recycler with live preview cards. The adapter holds the list: addData
 * appends and notifies an inserted range shifted by the header count, setNewData and
 * setmListObject swap the list, and clear empties it. onBindView fills each card from its bean,
 * builds a horizontal nested product list, and routes taps on the status label, pin label, user
 * info and card body to LivingPreviewAdapterListener. With the one-argument constructor the
 * listener stays null and those taps do nothing.
 */
package com.jq.mz.adapters.living;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.listener.LivingPreviewAdapterListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.NoticePageInfoViewListBean;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.pullToZoomRecyclerView.RecyclerViewHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class LivingPreviewAdapter extends RecyclerViewHeaderAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The list starts empty, so getCount is 0 before any data arrives. setNewData replaces it with
     * the caller's own list, so later addData and clear act on that list.
     */
    private List<NoticePageInfoViewListBean> mListObject = new ArrayList<>();
    private LivingPreviewAdapterListener clickListener;


    public LivingPreviewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public LivingPreviewAdapter(Context context, LivingPreviewAdapterListener listener) {
        super(context);
        clickListener = listener;
        this.mContext = context;
    }

    public void addData(List<NoticePageInfoViewListBean> data) {
        int oldLength = mListObject.size();// 需要添加的list的开始下标
        mListObject.addAll(data);
        int nowLength = data.size();
        // With 10 stored items and 1 header, adding 5 notifies 5 insertions starting at position
        // 11.
        notifyItemRangeInserted(oldLength + getHeaderSize(), nowLength);// 老数据 + header长度
    }

    public void setNewData(List<NoticePageInfoViewListBean> data) {
        mListObject = data;
        // A full refresh is used because the new list has no positional link to the old one.
        notifyDataSetChanged();
    }

    public void clear() {
        mListObject.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListObject.size();
    }

    // 内容条目的视图类型
    private final int ITEM_CENTENT = 0X03E9;

    /**
     * Every content row reports ITEM_CENTENT, so onCreateContentView inflates the preview card
     * layout for it.
     */
    @Override
    public int getViewType(int pos) {
        return ITEM_CENTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_CENTENT:
                return new LivingPreviewViweHold(LayoutInflater.from(mContext).inflate(R.layout.live_adapter_living_preview, parent, false));
        }
        return null;
    }

    public List<NoticePageInfoViewListBean> getmListObject() {
        return mListObject;
    }

    /**
     * Swaps the list without any notify call, so the caller must refresh the view afterwards.
     */
    public void setmListObject(List<NoticePageInfoViewListBean> mListObject) {
        this.mListObject = mListObject;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof LivingPreviewViweHold) {
            // pos indexes mListObject directly, so here it is the content index, not counting
            // headers.
            NoticePageInfoViewListBean bean = mListObject.get(pos);
            LivingPreviewViweHold livingPreviewViweHold = (LivingPreviewViweHold) holder;

            // The top spacer is hidden only on the first card.
            if (pos == 0) {
                livingPreviewViweHold.vTop.setVisibility(View.GONE);
            } else {
                livingPreviewViweHold.vTop.setVisibility(View.VISIBLE);
            }

            // A fresh horizontal manager and product adapter are set on every bind so a recycled
            // card shows this bean's products. Setting the item animator to null turns off change
            // animations.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            livingPreviewViweHold.rvLivingProduct.setLayoutManager(linearLayoutManager);
            livingPreviewViweHold.rvLivingProduct.setItemAnimator(null);
            LivingPreviewProductAdapter livingPreviewProductAdapter = new LivingPreviewProductAdapter(mContext, bean.getProductList());
            livingPreviewViweHold.rvLivingProduct.setAdapter(livingPreviewProductAdapter);
            livingPreviewViweHold.rvLivingProduct.setNestedScrollingEnabled(false);
            // Touches on the product strip are passed to the card body's onTouchEvent so that they
            // can reach its click handling. That call's return value decides whether the strip
            // consumes the event.
            livingPreviewViweHold.rvLivingProduct.setOnTouchListener((v, e) -> livingPreviewViweHold.rlLivingProduct.onTouchEvent(e));

            ImageLoader.loadCircleImage(bean.getPic(), livingPreviewViweHold.ivLivingHeadshot, R.drawable.icon_empty_proudct);
            livingPreviewViweHold.tvLivingTime.setText(bean.getLiveSceneBeginDate());
            livingPreviewViweHold.tvLivingUserName.setText(bean.getNick());
            // A non-empty tagType shows the label: "3" or "4" give dark text on the remind
            // background, and any other value gives white text on the living background.
            if (!TextUtils.isEmpty(bean.getTagType())) {
                livingPreviewViweHold.tvLivingStatus.setVisibility(View.VISIBLE);
                if ("3".equals(bean.getTagType()) || "4".equals(bean.getTagType())) {
                    livingPreviewViweHold.tvLivingStatus.setTextColor(mContext.getResources().getColor(R.color.app_color_222222));
                    livingPreviewViweHold.tvLivingStatus.setBackgroundResource(R.drawable.live_shape_bg_living_preview_status_remind);
                } else {
                    livingPreviewViweHold.tvLivingStatus.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    livingPreviewViweHold.tvLivingStatus.setBackgroundResource(R.drawable.live_shape_bg_living_preview_status_living);
                }
            } else {
                livingPreviewViweHold.tvLivingStatus.setVisibility(View.GONE);
            }
            livingPreviewViweHold.tvLivingStatus.setText(bean.getTagName());
            // This later check sets the final visibility: the label is hidden on the current
            // user's own streams and shown on all others, whatever the tagType branch above
            // decided.
            if (bean.getLiveMemberId().equals(UserSpreManager.getInstance().getLoginResponseCache().getMemberId())) {
                livingPreviewViweHold.tvLivingStatus.setVisibility(View.GONE);
            } else {
                livingPreviewViweHold.tvLivingStatus.setVisibility(View.VISIBLE);
            }

            livingPreviewViweHold.tvLivingName.setText(bean.getLiveSceneName());

            if (bean.isTop()) {
                livingPreviewViweHold.tvLivingToTop.setVisibility(View.VISIBLE);
            } else {
                livingPreviewViweHold.tvLivingToTop.setVisibility(View.GONE);
            }

            // 预告状态点击
            livingPreviewViweHold.tvLivingStatus.setOnClickListener(v -> {
                if (clickListener != null) {
                    // pos and bean are captured at bind time, so the click reports the position
                    // and data this card was bound with.
                    clickListener.livingStatusClick(pos, bean.getId(), bean.getLiveMemberId(), bean.getTagType());
                }
            });

            // 置顶点击
            livingPreviewViweHold.tvLivingToTop.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.livingTopClick();
                }
            });

            // 用户信息点击
            livingPreviewViweHold.llLivingUserInfo.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.userCenterClick(bean.getLiveMemberId());
                }
            });

            // 列表点击
            livingPreviewViweHold.rlLivingProduct.setOnClickListener(v -> {

                // A tagType of "1" opens the live room through livingClick. Any other value, null
                // included, opens the preview detail.
                if ("1".equals(bean.getTagType())) {
                    if (clickListener != null) {
                        clickListener.livingClick(bean.getId());
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.livingPreviewDetailClick(bean.getId());
                    }
                }
            });
        }
    }

    /**
     * Holds the view lookups done once per created card, so binding does not call findViewById
     * again.
     */
    class LivingPreviewViweHold extends RecyclerView.ViewHolder {

        private View vTop;
        private LinearLayout llTitle;
        private TextView tvLivingTime;
        private LinearLayout llLivingUserInfo;
        private ImageView ivLivingHeadshot;
        private TextView tvLivingUserName;
        private TextView tvLivingName;
        private TextView tvLivingToTop;
        private TextView tvLivingStatus;
        private RelativeLayout rlLivingProduct;
        private RecyclerView rvLivingProduct;

        public LivingPreviewViweHold(View itemView) {
            super(itemView);
            vTop = itemView.findViewById(R.id.v_top);
            llTitle = (LinearLayout) itemView.findViewById(R.id.ll_title);
            tvLivingTime = (TextView) itemView.findViewById(R.id.tv_living_time);
            llLivingUserInfo = (LinearLayout) itemView.findViewById(R.id.ll_living_user_info);
            ivLivingHeadshot = (ImageView) itemView.findViewById(R.id.iv_living_headshot);
            tvLivingUserName = (TextView) itemView.findViewById(R.id.tv_living_user_name);
            tvLivingName = (TextView) itemView.findViewById(R.id.tv_living_name);
            tvLivingToTop = (TextView) itemView.findViewById(R.id.tv_living_to_top);
            tvLivingStatus = (TextView) itemView.findViewById(R.id.tv_living_status);
            rlLivingProduct = (RelativeLayout) itemView.findViewById(R.id.rl_living_product);
            rvLivingProduct = (RecyclerView) itemView.findViewById(R.id.rv_living_product);

        }
    }
}
