/*
 * Shows a chat conversation in two row layouts: type 0 for the user's own messages and type 1 for
 * the other party's, picked by each ChatListEntity's item type. The content type string decides
 * what a row shows: "1" text, "2" an image loaded from the content, "3" a product card and "4" an
 * order card, the last two only in own-message rows. Avatars come from the ChatUserInfoResponse
 * given through setChatUserModel. Tapping a row opens a photo viewer, product detail or order
 * detail screen depending on the same content type.
 */
package com.jq.mz.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.activities.OrderDetailActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.models.ChatListEntity;
import com.jq.mz.models.OrderInfoEntity;
import com.jq.mz.models.ProductInfoEntity;
import com.jq.mz.network.models.responses.ChatUserInfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.CustomImageView;

import java.util.ArrayList;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatListEntity, BaseViewHolder> {


    ChatUserInfoResponse userInfo;

    public void setChatUserModel(ChatUserInfoResponse userModel) {

        this.userInfo = userModel;
    }

    public ChatMessageAdapter() {
        // Starts with no data; both layouts are registered against the item types 0 and 1 that
        // each ChatListEntity reports.
        super(null);
        addItemType(0, R.layout.adapter_chat_message_mine);
        addItemType(1, R.layout.adapter_chat_message_other);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatListEntity item) {
        // Looked up before the switch, so both layouts must contain these ids.
        TextView tvChatcontent = helper.getView(R.id.tvChatcontent);
        ImageView chatImageView = helper.getView(R.id.iv_chat_img);
        switch (helper.getItemViewType()) {
            case 0:
                // Without setChatUserModel no avatar is loaded, and a recycled view keeps the
                // previous one.
                if (userInfo != null) {
                    CustomImageView ivAva = helper.getView(R.id.ivAvator);
                    ImageLoader.loadImage(userInfo.getMemberPic(), ivAva, R.drawable.icon_chat_default);
                }
                RelativeLayout rl_product = helper.getView(R.id.rl_product);
                RelativeLayout bubble = helper.getView(R.id.bubble);
                TextView tvMessageTime = helper.getView(R.id.tvMessageTime);
                LinearLayout ll_order = helper.getView(R.id.ll_order);
                // All optional sections are hidden first because views are recycled; the branches
                // below then reveal only what the content type needs.
                rl_product.setVisibility(View.GONE);
                bubble.setVisibility(View.GONE);
                tvMessageTime.setVisibility(View.GONE);
                ll_order.setVisibility(View.GONE);
                chatImageView.setVisibility(View.GONE);
                // getContentType is compared with equals, so a null content type throws
                // NullPointerException here and in the click listener.
                if (item.getContentType().equals("1")) {
                    bubble.setVisibility(View.VISIBLE);
                    tvChatcontent.setVisibility(View.VISIBLE);
                    tvMessageTime.setVisibility(View.VISIBLE);
                    chatImageView.setVisibility(View.GONE);
                    helper.setText(R.id.tvChatcontent, item.getContent());
                } else if (item.getContentType().equals("2")) {
                    bubble.setVisibility(View.VISIBLE);
                    tvChatcontent.setVisibility(View.GONE);
                    tvMessageTime.setVisibility(View.VISIBLE);
                    chatImageView.setVisibility(View.VISIBLE);
                    ImageView iv_chat_img = helper.getView(R.id.iv_chat_img);
                    ImageLoader.loadImage(item.getContent(), iv_chat_img);
                } else if (item.getContentType().equals("3")) {
                    // A product or order message without its info object leaves its section hidden
                    // and so shows no card.
                    if (item.getProductInfo() != null) {
                        rl_product.setVisibility(View.VISIBLE);
                        ProductInfoEntity productInfo = item.getProductInfo();
                        ImageView iv_product_picture = helper.getView(R.id.iv_product_picture);
                        ImageLoader.loadImage(productInfo.getPic(), iv_product_picture);
                        helper.setText(R.id.tv_product_name, productInfo.getName());
                        helper.setText(R.id.tv_product_price, productInfo.getPrice());
                    } else {
                        rl_product.setVisibility(View.GONE);
                    }
                } else if (item.getContentType().equals("4")) {
                    if (item.getOrderInfo() != null) {
                        ll_order.setVisibility(View.VISIBLE);
                        OrderInfoEntity orderInfo = item.getOrderInfo();
                        helper.setText(R.id.tv_order_code, orderInfo.getSubOrderCode());
                        helper.setText(R.id.tv_order_name, orderInfo.getProductName());
                        helper.setText(R.id.tv_order_price, orderInfo.getAmount());
                        helper.setText(R.id.tv_order_statu, orderInfo.getStatusDesc());
                        ImageView iv_order_picture = helper.getView(R.id.iv_order_picture);
                        ImageLoader.loadImage(orderInfo.getPic(), iv_order_picture);
                    } else {
                        ll_order.setVisibility(View.GONE);
                    }
                }
                // The time and content text are set for every content type, including product and
                // order rows where the text view may be hidden.
                helper.setText(R.id.tvMessageTime, item.getCreateDate());
                helper.setText(R.id.tvChatcontent, item.getContent());
                break;
            case 1:
                if (userInfo != null) {
                    CustomImageView ivAva2 = helper.getView(R.id.ivAvator);
                    ImageLoader.loadImage(userInfo.getMchtPic(), ivAva2, R.drawable.icon_chat_customer);
                }
                // Any content type other than "1" is shown as an image from the content, so
                // product or order messages from the other side display their content as an image.
                if (item.getContentType().equals("1")) {
                    tvChatcontent.setVisibility(View.VISIBLE);
                    chatImageView.setVisibility(View.GONE);
                    helper.setText(R.id.tvChatcontent, item.getContent());
                } else {
                    tvChatcontent.setVisibility(View.GONE);
                    chatImageView.setVisibility(View.VISIBLE);
                    ImageView iv_chat_img1 = helper.getView(R.id.iv_chat_img);
                    ImageLoader.loadImage(item.getContent(), iv_chat_img1);
                }
                helper.setText(R.id.tvMessageTime, item.getCreateDate());
                break;
        }
        // Reset on every bind so the listener captures the item currently shown; types other than
        // "2", "3" and "4" do nothing on tap.
        helper.itemView.setOnClickListener(v -> {
            if (item.getContentType().equals("2")) {
                //点击图片跳转显示大图界面
                if (!TextUtils.isEmpty(item.getContent())) {
                    // The single image is wrapped in a list under the "imagepathList" extra;
                    // ArrayList can be stored as a Serializable extra.
                    ArrayList<Object> imgList = new ArrayList<>();
                    imgList.add(item.getContent());
                    Intent intent = new Intent(helper.itemView.getContext(), ShowPhotoAcitivity_.class);
                    intent.putExtra("imagepathList", imgList);
                    helper.itemView.getContext().startActivity(intent);
                }

            } else if (item.getContentType().equals("3")) {
                //跳转商品详情界面
                if (item.getProductInfo() != null && !TextUtils.isEmpty(item.getProductInfo().getProductId())) {
                    Intent intent = new Intent(helper.itemView.getContext(), ProductDetailActivity_.class);
                    intent.putExtra("propValId", item.getProductInfo().getProductId());
                    helper.itemView.getContext().startActivity(intent);
                }
            } else if (item.getContentType().equals("4")) {
                //跳转订单详情
                if (item.getOrderInfo() != null && !TextUtils.isEmpty(item.getOrderInfo().getSubOrderId())) {
                    Intent intent = new Intent(helper.itemView.getContext(), OrderDetailActivity_.class);
                    // Sub-order id, status and combined order id go to the order detail screen;
                    // the tap is ignored when the sub-order id is empty.
                    intent.putExtra("subOrderId", item.getOrderInfo().getSubOrderId());//子订单id
                    intent.putExtra("statu", item.getOrderInfo().getStatus());//状态
                    intent.putExtra("combineOrderId", item.getOrderInfo().getCombineOrderId());//主订单id
                    helper.itemView.getContext().startActivity(intent);
                }
            }
        });
    }
}
