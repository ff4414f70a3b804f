/*
 * Card for one followed live scene: bind sets the avatar, nick and scene name, styles a status
 * badge and a right-hand button from the live status code, and fills a four-column product strip.
 * Status "1" shows live counts and a 观看 button, "3" and "4" show the start time with a remind or
 * cancel button, and any other code is treated as ended with no button. The product list is
 * brought to three entries and a type "1" more entry is appended before the adapter gets it.
 * Button clicks go to the listener with the bound model and position.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.living.LiveHomeAttentionProductAdapter;
import com.jq.mz.adapters.living.listener.LiveHomeAttentionAdapterListener;
import com.jq.mz.network.models.responses.living.GetLiveHomeFollowPageInfoResponse;
import com.jq.mz.utils.ImageLoader;

/**
 * Des: 直播模块
 */
public class LiveHomeAttentionListViewhold extends RelativeLayout {

    Context context;
    ImageView ivHead;
    TextView tvNick;
    TextView tvLiveType;
    TextView tvLiveStatus;
    TextView tvLiveName;
    TextView tvLiveTime;

    /**
     * Container for the heat and like counts; shown only for the live status.
     */
    LinearLayout llLiveNum;
    TextView tvHotNum, tvGoodNum;

    RecyclerView rvProduct;


    public LiveHomeAttentionListViewhold(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LiveHomeAttentionListViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LiveHomeAttentionListViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_home_attention_list, this);

        ivHead = findViewById(R.id.iv_head);
        tvNick = findViewById(R.id.tv_nick);
        tvLiveType = findViewById(R.id.tv_live_type);
        tvLiveStatus = findViewById(R.id.tv_live_status);
        tvLiveName = findViewById(R.id.tv_live_name);
        tvLiveTime = findViewById(R.id.tv_live_time);

        llLiveNum = findViewById(R.id.ll_live_num);
        tvHotNum = findViewById(R.id.tv_hot_num);
        tvGoodNum = findViewById(R.id.tv_good_num);

        rvProduct = findViewById(R.id.rv_product);
    }

    public void bind(GetLiveHomeFollowPageInfoResponse.LiveSceneInfo model, int position, LiveHomeAttentionAdapterListener listener) {
        ImageLoader.loadCircleImageView(model.getPic(), ivHead, false, getResources().getColor(R.color.colorPrimary), R.drawable.common_icon_user_header);
        tvNick.setText(model.getNick());

        //直播名称
        tvLiveName.setText("" + model.getLiveSceneName());

        // Literal-first comparisons let a null status fall through to the ended branch.
        if ("1".equals(model.getLiveStatus())) {
            //直播中
            tvLiveStatus.setText("" + model.getTag());
            tvLiveStatus.setTextColor(context.getResources().getColor(R.color.colorTextWhite));
            tvLiveStatus.setBackgroundResource(R.drawable.live_shape_bg_oval_ffe3030_radio_9);

            llLiveNum.setVisibility(VISIBLE);
            //直播热度
            tvHotNum.setText("" + model.getLiveMemberCount());
            //直播点赞数
            tvGoodNum.setText("" + model.getLikeCount());
            tvLiveTime.setVisibility(GONE);

            //按钮
            tvLiveType.setText("观看");
            tvLiveType.setVisibility(VISIBLE);
            tvLiveType.setTextColor(context.getResources().getColor(R.color.colorTextWhite));
            tvLiveType.setBackgroundResource(R.drawable.live_shape_bg_oval_ffe3030_radio_13);
        } else if ("3".equals(model.getLiveStatus())) {
            //未开播
            tvLiveStatus.setText("" + model.getTag());
            tvLiveStatus.setTextColor(context.getResources().getColor(R.color.app_color_222222));
            tvLiveStatus.setBackgroundResource(R.drawable.live_shape_bg_oval_ffffd92a_radio_9);

            // Statuses 3 and 4 share the same badge drawable, hidden counts and visible start
            // time; they differ only in button text, colour and background.
            llLiveNum.setVisibility(GONE);
            tvLiveTime.setVisibility(VISIBLE);
            //开播时间
            tvLiveTime.setText("" + model.getLiveSceneBeginDate());

            //按钮
            tvLiveType.setText("提醒");
            tvLiveType.setVisibility(VISIBLE);
            tvLiveType.setTextColor(context.getResources().getColor(R.color.app_color_222222));
            tvLiveType.setBackgroundResource(R.drawable.live_shape_bg_oval_ffffd92a_radio_13);
        } else if ("4".equals(model.getLiveStatus())) {
            //已设置提醒
            tvLiveStatus.setText("" + model.getTag());
            tvLiveStatus.setTextColor(context.getResources().getColor(R.color.app_color_222222));
            tvLiveStatus.setBackgroundResource(R.drawable.live_shape_bg_oval_ffffd92a_radio_9);

            llLiveNum.setVisibility(GONE);
            tvLiveTime.setVisibility(VISIBLE);
            //开播时间
            tvLiveTime.setText("" + model.getLiveSceneBeginDate());

            //按钮
            tvLiveType.setText("取消提醒");
            tvLiveType.setVisibility(VISIBLE);
            tvLiveType.setTextColor(context.getResources().getColor(R.color.color_white));
            tvLiveType.setBackgroundResource(R.drawable.live_shape_bg_oval_cccccc_radio_13);
        } else {
            //已结束
            tvLiveStatus.setText("" + model.getTag());
            tvLiveStatus.setTextColor(context.getResources().getColor(R.color.app_color_222222));
            tvLiveStatus.setBackgroundResource(R.drawable.live_shape_bg_oval_ffcccccc_radio_9);

            // Ended and unknown codes hide the button, but the click listener below is still set
            // on it.
            llLiveNum.setVisibility(GONE);
            tvLiveTime.setVisibility(VISIBLE);
            //开播时间
            tvLiveTime.setText("" + model.getLiveSceneBeginDate());

            //按钮
            tvLiveType.setVisibility(GONE);
        }

        // Replaced on each bind, so a click reports the model and position from the latest bind.
        tvLiveType.setOnClickListener(v -> {
            //右侧按钮点击事件
            listener.onRightStatusBtnClick(model, position);
        });


        //商品图片 及 价格
        if (model.getProductList() != null && model.getProductList().size() > 0) {
            rvProduct.setVisibility(VISIBLE);

            // Example: 2 products get one empty placeholder, 5 are cut to their first 3; either
            // way a type "1" more entry then follows, giving four entries for the four columns.
            int productSize = model.getProductList().size();
            if (productSize < 3) {
                //填补
                for (int i = 0; i < 3 - productSize; i++) {
                    // isEmpty is what LiveHomeAttentionListProductViewhold checks to hide both its
                    // image and the more icon.
                    GetLiveHomeFollowPageInfoResponse.Product product = new GetLiveHomeFollowPageInfoResponse.Product();
                    product.setEmpty(true);
                    model.getProductList().add(product);
                }
            } else {
                //默认显示三个商品加更多按钮
                model.setProductList(new ArrayList<>(model.getProductList().subList(0, 3)));
            }

                //末尾追加更多按钮
                GetLiveHomeFollowPageInfoResponse.Product product1 = new GetLiveHomeFollowPageInfoResponse.Product();
                // Type "1" is what LiveHomeAttentionListProductViewhold renders as the more icon.
                product1.setType("1");
                model.getProductList().add(product1);

            LiveHomeAttentionProductAdapter liveHomeAttentionProductAdapter = new LiveHomeAttentionProductAdapter(listener, model, position);
            // Four columns put the three products and the more entry on one row.
            rvProduct.setLayoutManager(new GridLayoutManager(context, 4));
            rvProduct.setAdapter(liveHomeAttentionProductAdapter);
            // Nested scrolling off keeps the strip from taking part in scrolling with an enclosing
            // scrolling parent.
            rvProduct.setNestedScrollingEnabled(false);

            liveHomeAttentionProductAdapter.addAll(model.getProductList());
        } else {
            // An empty or null product list hides the strip.
            rvProduct.setVisibility(GONE);
        }
    }
}
