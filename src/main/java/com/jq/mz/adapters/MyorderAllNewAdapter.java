/*
 * Binds a mixed list of order-screen entries to a RecyclerView: plain strings become image rows,
 * UnpaidPresellItem entries become a presale summary row, and MyorderResponse orders become a
 * single-picture card when they hold at most one item or a picture-strip card otherwise.
 * getItemViewType picks the layout from the entry's class and item count, onCreateViewHolder
 * inflates it, and onBindViewHolder fills it and wires every button to the OrderListListener given
 * at construction. Unpaid orders show a countdown on the pay button, computed from server times,
 * and once one second or less remains the listener is asked to cancel the order, with
 * timeoutCancelled keeping that request to one per combined order id. The adapter owns its entry
 * list and changes it through setData and clearData, which both refresh the whole view.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.viewholder.OrderItemOneViewHold;
import com.jq.mz.adapters.viewholder.OrderItemSecondViewHold;
import com.jq.mz.adapters.viewholder.RemindTextViewHold;
import com.jq.mz.adapters.viewholder.UnpaidPresellViewHold;
import com.jq.mz.interfaces.OrderListListener;
import com.jq.mz.models.MyOrderItem;
import com.jq.mz.models.UnpaidPresellItem;
import com.jq.mz.network.models.responses.MyorderResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;

public class MyorderAllNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OrderListListener onClickItemListener;
    /**
     * View type ids returned by getItemViewType and matched one by one in onCreateViewHolder; the
     * four values must stay distinct, and a new type needs a branch on both sides.
     */
    private int ITEM_TYPE_ONE = 1;
    private int ITEM_TYPE_TWO = 2;
    private int ITEM_REMIND = 11;
    private int ITEM_PRESELE = 4;
    /**
     * Holds String, UnpaidPresellItem and MyorderResponse entries in display order; the element
     * type is Object because getItemViewType and onBindViewHolder dispatch on the runtime class of
     * each entry.
     */
    private ArrayList<Object> dataList = new ArrayList<>();
    /**
     * Combined orders already asked to be cancelled for timeout. Rows are redrawn every second,
     * so without this an expired order would be cancelled again on each redraw.
     */
    private HashSet<String> timeoutCancelled = new HashSet<>();

    /**
     * Copies the elements of orderDetails into the adapter's own list, so later changes to the
     * caller's list do not reach the adapter. Every click handler and the timeout request call the
     * listener directly, so it must be non-null.
     */
    public MyorderAllNewAdapter(Context context, ArrayList<Object> orderDetails, OrderListListener onClickItemListener) {
        this.mContext = context;
        this.dataList.addAll(orderDetails);
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Appends rather than replaces: passing the same list twice shows every entry twice, so
     * replacing the content needs clearData first. notifyDataSetChanged rebinds every visible row,
     * which also reruns the timeout check for each visible unpaid order.
     */
    public void setData(ArrayList<Object> orderDetails) {
        this.dataList.addAll(orderDetails);
        notifyDataSetChanged();
    }

    /**
     * Empties only the entry list; timeoutCancelled keeps its ids, so an order already sent for
     * timeout cancellation is not sent again after the list is reloaded.
     */
    public void clearData() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the RecyclerView only after
     * a notify call.
     */
    public ArrayList<Object> getAdapterList() {
        return dataList;
    }

    /**
     * Each layout is inflated against parent without attaching, since RecyclerView adds the view
     * itself; passing the parent still lets the layout's params resolve.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ONE) {
            return new OrderItemOneViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_item_one, parent, false));
        } else if (viewType == ITEM_TYPE_TWO) {
            return new OrderItemSecondViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_item_second, parent, false));
        } else if (viewType == ITEM_REMIND) {
            return new RemindTextViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_remind_textview, parent, false));
        } else if (viewType == ITEM_PRESELE) {
            return new UnpaidPresellViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_unpaid_presell, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder class, which follows from the view type getItemViewType chose
        // for the same position, so each cast of dataList.get(position) below matches the class
        // tested there.
        if (holder instanceof RemindTextViewHold) {
            // The image is loaded on every bind, so recycled and new holders show the current entry.
            ImageLoader.loadImage(((String) dataList.get(position)), ((RemindTextViewHold) holder).txtRemind);
        } else if (holder instanceof UnpaidPresellViewHold) {
            // Html.fromHtml turns the font tag into a color span, so only the count from getNum is
            // drawn in the accent color and the rest of the sentence keeps the default color.
            String string = "有<font color='#6D15FF'>" + ((UnpaidPresellItem) dataList.get(position)).getNum() + "</font>笔预售定金订单，请点击查看";
            ((UnpaidPresellViewHold) holder).txtNum.setText(Html.fromHtml(string));
            ((UnpaidPresellViewHold) holder).rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.gotoPresell();
                }
            });
        } else if (holder instanceof OrderItemOneViewHold) {
            // orderinfo and listdata are final so the click listeners below can capture them; each
            // listener therefore acts on the order bound now and reports the position this row had
            // at bind time.
            final MyorderResponse orderinfo = (MyorderResponse) dataList.get(position);
            final ArrayList listdata = (ArrayList) orderinfo.getData();
            // With no items, the text fields and the image are cleared and the quantity shows "x0".
            if (listdata.size() > 0) {
                // Only the first item is shown; getItemViewType sends orders with two or more
                // items to the strip layout, so the list here holds zero or one entries.
                MyOrderItem orderItem = (MyOrderItem) listdata.get(0);
                ((OrderItemOneViewHold) holder).producttitle.setText(orderItem.getProductName());
                ((OrderItemOneViewHold) holder).productcontent.setText(orderItem.getProductPropDesc());
                ((OrderItemOneViewHold) holder).productcount.setText("x" + orderItem.getQuantity());
                ImageLoader.loadImage(orderItem.getSkuPic(), ((OrderItemOneViewHold) holder).productimg, true);
            } else {
                ((OrderItemOneViewHold) holder).producttitle.setText("");
                ((OrderItemOneViewHold) holder).productcontent.setText("");
                ((OrderItemOneViewHold) holder).productcount.setText("x0");
                ((OrderItemOneViewHold) holder).productimg.setImageDrawable(null);
            }
            // This layout shows the sub-order code, while the strip layout shows the combine order
            // code.
            String trim = orderinfo.getSubOrderCode();
            String orderCodeStr = trim;
            // TextUtils.isEmpty is true for both null and an empty string, so either leaves the
            // plain code with no colored suffix.
            if (!TextUtils.isEmpty(orderinfo.getAuditStatusDesc())) {
                orderCodeStr = trim + orderinfo.getAuditStatusDesc();
                // The audit text is appended and colored from the end of the code to the end of
                // the string; a 10-character code with a 3-character description gives a span over
                // indexes 10 to 13.
                SpannableString spannableString = new SpannableString(orderCodeStr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
                spannableString.setSpan(foregroundColorSpan, orderinfo.getSubOrderCode().length(), orderCodeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((OrderItemOneViewHold) holder).ordercode.setText(spannableString);
            } else {
                ((OrderItemOneViewHold) holder).ordercode.setText(orderCodeStr);
            }
            ((OrderItemOneViewHold) holder).orderstatu.setText(orderinfo.getStatusDes());
            ((OrderItemOneViewHold) holder).ordercount.setText("共" + orderinfo.getProductNum() + "件商品");
            ((OrderItemOneViewHold) holder).totalmoney.setText("¥" + Tool.formatPrice(orderinfo.getPayAmount(), 2));
            ((OrderItemOneViewHold) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.onClick(v, position, orderinfo);
                }
            });

            // Status "0" marks an unpaid order: the pay button is the only action left visible and
            // the six others are hidden. getSubOrderStatus must be non-null, since equals is
            // called on it.
            if (orderinfo.getSubOrderStatus().equals("0")) {//待付款
                ((OrderItemOneViewHold) holder).relaBottom.setVisibility(View.VISIBLE);
                ((OrderItemOneViewHold) holder).txtUnPay.setVisibility(View.VISIBLE);
                // Both times arrive as millisecond strings and are cut to whole seconds by integer
                // division before subtracting; Long.valueOf throws NumberFormatException on a null
                // or non-numeric value. Example: current 1000500 and end 1060999 become 1000 and
                // 1060, so 60 seconds remain.
                long time1 = Long.valueOf(orderinfo.getCurrentTime()) / 1000;//当前时间
                long time2 = Long.valueOf(orderinfo.getUnpaidEndTime()) / 1000;//支付结束时间
                String timeStr = "";
                // secondsLeft is zero or negative once the end time has passed; an order with no
                // items then skips the timeout branch below and keeps a pay button with no
                // countdown text.
                long secondsLeft = time2 - time1;

                // Countdown text is added only while time remains; at one second or less the
                // button is hidden below.
                if (time1 < time2&&secondsLeft>0) {
                    // With 60 seconds left and time type "1", the button below reads "去付款60".
                    timeStr = timeDescrip(secondsLeft, orderinfo.getUnpaidTimeType());
                }

                // Logs the countdown text, which stays empty when no time remains.
                LogUtil.E("time", timeStr);
                // With one second or less left at bind time the order is asked, once, to be
                // cancelled for timeout. It also needs at least one item to supply the combine and
                // sub-order ids. The pay button is then hidden.
                if (secondsLeft<=1&&orderinfo.getData().size()>0) {
                    // HashSet.add returns false for an id already present, so only the first bind
                    // after expiry calls the listener, while the pay button stays hidden on every
                    // later bind. The key is the first item's combine order id, so two rows
                    // sharing that id trigger one request between them.
                    if (timeoutCancelled.add(orderinfo.getData().get(0).getCombineOrderId())) {
                        onClickItemListener.timeourCancleorder(position, orderinfo.getSubOrderStatus(), orderinfo.getData().get(0).getCombineOrderId(), orderinfo.getData().get(0).getSubOrderId());
                    }
                    ((OrderItemOneViewHold) holder).txtUnPay.setVisibility(View.GONE);
                } else {
                    ((OrderItemOneViewHold) holder).txtUnPay.setText("去付款" + timeStr);
                    ((OrderItemOneViewHold) holder).txtUnPay.setTextColor(mContext.getResources().getColor(R.color.white));
                    ((OrderItemOneViewHold) holder).txtUnPay.setBackgroundResource(R.drawable.shape_radio_red);
                }
                ((OrderItemOneViewHold) holder).txtCancleOrder.setVisibility(View.GONE);
                ((OrderItemOneViewHold) holder).txtSureGetgoods.setVisibility(View.GONE);
                ((OrderItemOneViewHold) holder).txtLookLogistics.setVisibility(View.GONE);
                ((OrderItemOneViewHold) holder).txtComment.setVisibility(View.GONE);
                ((OrderItemOneViewHold) holder).txtLookComment.setVisibility(View.GONE);
                ((OrderItemOneViewHold) holder).txtRemindDelivery.setVisibility(View.GONE);
            } else {
                // Any one of the six flags keeps the bottom bar; with none set only the bar is
                // hidden, and the buttons inside keep whatever visibility an earlier bind gave
                // them, unseen under the hidden parent.
                if (orderinfo.isDelButton() || orderinfo.isReceiptMark() || orderinfo.isSeeLogisticsButton() || orderinfo.isEvaluateButton() || orderinfo.isSeeEvaluateButton() || orderinfo.isRemindDeliveryButton()) {
                    ((OrderItemOneViewHold) holder).relaBottom.setVisibility(View.VISIBLE);
                    ((OrderItemOneViewHold) holder).txtUnPay.setVisibility(View.GONE);

                    // Each flag sets its button both ways, because a recycled holder may still
                    // show a button from the order it held before.
                    if (orderinfo.isDelButton()) {//删除订单
                        ((OrderItemOneViewHold) holder).txtCancleOrder.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemOneViewHold) holder).txtCancleOrder.setVisibility(View.GONE);
                    }
                    if (orderinfo.isReceiptMark()) {//确认收货
                        ((OrderItemOneViewHold) holder).txtSureGetgoods.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemOneViewHold) holder).txtSureGetgoods.setVisibility(View.GONE);
                    }
                    if (orderinfo.isSeeLogisticsButton()) {//查看物流
                        ((OrderItemOneViewHold) holder).txtLookLogistics.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemOneViewHold) holder).txtLookLogistics.setVisibility(View.GONE);
                    }
                    if (orderinfo.isEvaluateButton()) {//去评价
                        ((OrderItemOneViewHold) holder).txtComment.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemOneViewHold) holder).txtComment.setVisibility(View.GONE);
                    }
                    if (orderinfo.isSeeEvaluateButton()) {//查看评价
                        ((OrderItemOneViewHold) holder).txtLookComment.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemOneViewHold) holder).txtLookComment.setVisibility(View.GONE);
                    }
                    if (orderinfo.isRemindDeliveryButton()) {//提醒发货
                        ((OrderItemOneViewHold) holder).txtRemindDelivery.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemOneViewHold) holder).txtRemindDelivery.setVisibility(View.GONE);
                    }
                } else {
                    ((OrderItemOneViewHold) holder).relaBottom.setVisibility(View.GONE);
                }
            }

            //按钮点击
            ((OrderItemOneViewHold) holder).txtUnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is checked again because the listener is set on every bind,
                    // whatever the status. Paying reads the first item's combine order id, so
                    // nothing happens when the order has no items.
                    if (orderinfo.getSubOrderStatus().equals("0") && orderinfo.getData().size() > 0) {//待付款
                        // The combine order id comes from the first item, and the amount is turned
                        // into text by string concatenation before it is passed.
                        onClickItemListener.payOrderListener(orderinfo.getData().get(0).getCombineOrderId(), "" + orderinfo.getPayAmount(), orderinfo);
                    }
                }
            });

            ((OrderItemOneViewHold) holder).txtCancleOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isDelButton()) {
                        // Delete does nothing when the order has no items, since the ids come from
                        // the first item.
                        if (orderinfo.getData().size() > 0) {
                            MyOrderItem orderItem = orderinfo.getData().get(0);
                            // The status comes from the order, while the sub-order id and combine
                            // order id come from the first item, passed in that order.
                            onClickItemListener.onDeleteOrder(orderinfo.getSubOrderStatus(), orderItem.getSubOrderId(), orderItem.getCombineOrderId());
                        }
                    }
                }
            });

            ((OrderItemOneViewHold) holder).txtSureGetgoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isReceiptMark()) {
                        // Confirming receipt passes the order-level sub-order id rather than an
                        // item's id.
                        onClickItemListener.sureGetOrder(orderinfo.getSubOrderId(), orderinfo);
                    }
                }
            });

            ((OrderItemOneViewHold) holder).txtLookLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isSeeLogisticsButton()) {
                        // When the order has no items, the logistics call gets an empty string for
                        // the picture; otherwise it gets the first item's picture.
                        String skuPicUrl = "";
                        if (listdata.size() > 0) {
                            MyOrderItem orderItem = (MyOrderItem) listdata.get(0);
                            skuPicUrl = orderItem.getSkuPic();
                        }
                        onClickItemListener.viewLogistListener(orderinfo.getSubOrderId(), orderinfo.getExpressId(), orderinfo.getExpressNo(), skuPicUrl);
                    }
                }
            });

            ((OrderItemOneViewHold) holder).txtComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isEvaluateButton()) {
                        // Comment, view-comment and remind-delivery each recheck their flag at
                        // click time and pass the bind-time position with the order.
                        onClickItemListener.gotoComment(position, orderinfo);
                    }
                }
            });

            ((OrderItemOneViewHold) holder).txtLookComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isSeeEvaluateButton()) {
                        onClickItemListener.lookComment(position, orderinfo);
                    }
                }
            });

            ((OrderItemOneViewHold) holder).txtRemindDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isRemindDeliveryButton()) {
                        onClickItemListener.remindDeliveryListener(position, orderinfo);
                    }
                }
            });

        } else if (holder instanceof OrderItemSecondViewHold) {
            // Strip layout for orders with two or more items; it shows every item's picture
            // instead of one item's name, description and quantity.
            final MyorderResponse orderinfo = (MyorderResponse) dataList.get(position);
            // Uses the combine order code and colors the appended audit text from its end, as the
            // single layout does with the sub-order code.
            String orderCodeStr = orderinfo.getCombineOrderCode();
            if (!TextUtils.isEmpty(orderinfo.getAuditStatusDesc())) {
                orderCodeStr = orderCodeStr + orderinfo.getAuditStatusDesc();
                SpannableString spannableString = new SpannableString(orderCodeStr);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary));
                spannableString.setSpan(foregroundColorSpan, orderinfo.getCombineOrderCode().length(), orderCodeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((OrderItemSecondViewHold) holder).ordercode.setText(spannableString);
            } else {
                ((OrderItemSecondViewHold) holder).ordercode.setText(orderCodeStr);
            }
            ((OrderItemSecondViewHold) holder).orderstatu.setText(orderinfo.getStatusDes());
            ((OrderItemSecondViewHold) holder).ordercount.setText("共" + orderinfo.getProductNum() + "件商品");
            ((OrderItemSecondViewHold) holder).totalmoney.setText("¥" + Tool.formatPrice(orderinfo.getPayAmount(), 2));

            final ArrayList listdata = (ArrayList) orderinfo.getData();
            // childCount counts the image views left in the strip by whichever order this holder
            // showed last.
            int childCount = ((OrderItemSecondViewHold) holder).line_picture.getChildCount();
            // The picture strip is rebuilt only when its child count differs from the item count
            // or is zero. When the counts match, the existing image views are kept and their
            // images are reloaded.
            if (childCount != listdata.size() || childCount <= 0) {
                ((OrderItemSecondViewHold) holder).line_picture.removeAllViews();

                // Each image view gets a fixed size and spacing through Utils.dip2px: 80 by 80,
                // with margins 5, 10, 5 and 0 for left, top, right and bottom.
                for (int i = 0; i < listdata.size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(Utils.dip2px(mContext, 80), Utils.dip2px(mContext, 80));
                    laParams.setMargins(Utils.dip2px(mContext, 5), Utils.dip2px(mContext, 10), Utils.dip2px(mContext, 5), 0);
                    imageView.setLayoutParams(laParams);
                    ImageLoader.loadImage(((MyOrderItem) listdata.get(i)).getSkuPic(), imageView);
                    ((OrderItemSecondViewHold) holder).line_picture.addView(imageView);
                }
            } else {
                // The reuse path casts each child to ImageView and relies on the strip holding
                // only views added by the loop above. A holder that last showed 3 pictures keeps
                // its views for another 3-item order, but rebuilds all 4 for a 4-item order.
                for (int i = 0; i < listdata.size(); i++) {
                    ImageLoader.loadImage(((MyOrderItem) listdata.get(i)).getSkuPic(), (ImageView) ((OrderItemSecondViewHold) holder).line_picture.getChildAt(i));
                }
            }
            ((OrderItemSecondViewHold) holder).relaBottom.setVisibility(View.VISIBLE);

            ((OrderItemSecondViewHold) holder).line_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.onClick(v, position, orderinfo);
                }
            });

            ((OrderItemSecondViewHold) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemListener.onClick(v, position, orderinfo);
                }
            });

            // Same unpaid handling as the single layout, except that the pay button is also made
            // visible again in the countdown branch.
            if (orderinfo.getSubOrderStatus().equals("0")) {//待付款
                ((OrderItemSecondViewHold) holder).relaBottom.setVisibility(View.VISIBLE);
                ((OrderItemSecondViewHold) holder).txtUnPay.setVisibility(View.VISIBLE);
                // Same conversion as the single layout: millisecond strings are parsed and cut to
                // whole seconds before subtracting.
                long time1 = Long.valueOf(orderinfo.getCurrentTime()) / 1000;//当前时间
                long time2 = Long.valueOf(orderinfo.getUnpaidEndTime()) / 1000;//支付结束时间
                String timeStr = "";
                long secondsLeft = time2 - time1;

                if (time1 < time2 && secondsLeft > 0) {
                    timeStr = timeDescrip(secondsLeft, orderinfo.getUnpaidTimeType());
                }
                // Same timeout rule as the single-product layout: one second or less left, once
                // per order. It needs at least one item for the ids.
                if (secondsLeft <= 1 && orderinfo.getData().size()>0) {
                    if (timeoutCancelled.add(orderinfo.getData().get(0).getCombineOrderId())) {
                        onClickItemListener.timeourCancleorder(position, orderinfo.getSubOrderStatus(), orderinfo.getData().get(0).getCombineOrderId(), orderinfo.getData().get(0).getSubOrderId());
                    }
                    ((OrderItemSecondViewHold) holder).txtUnPay.setVisibility(View.GONE);
                } else {
                    ((OrderItemSecondViewHold) holder).txtUnPay.setVisibility(View.VISIBLE);
                    ((OrderItemSecondViewHold) holder).txtUnPay.setText("去付款" + timeStr);
                    ((OrderItemSecondViewHold) holder).txtUnPay.setTextColor(mContext.getResources().getColor(R.color.white));
                    ((OrderItemSecondViewHold) holder).txtUnPay.setBackgroundResource(R.drawable.shape_radio_red);
                }
                ((OrderItemSecondViewHold) holder).txtCancleOrder.setVisibility(View.GONE);
                ((OrderItemSecondViewHold) holder).txtSureGetgoods.setVisibility(View.GONE);
                ((OrderItemSecondViewHold) holder).txtLookLogistics.setVisibility(View.GONE);
                ((OrderItemSecondViewHold) holder).txtComment.setVisibility(View.GONE);
                ((OrderItemSecondViewHold) holder).txtLookComment.setVisibility(View.GONE);
                ((OrderItemSecondViewHold) holder).txtRemindDelivery.setVisibility(View.GONE);
            } else {
                // Same flag handling as the single layout: any one of the six flags shows the bar,
                // and each flag sets its own button both ways.
                if (orderinfo.isDelButton() || orderinfo.isReceiptMark() || orderinfo.isSeeLogisticsButton() || orderinfo.isEvaluateButton() || orderinfo.isSeeEvaluateButton() || orderinfo.isRemindDeliveryButton()) {
                    ((OrderItemSecondViewHold) holder).relaBottom.setVisibility(View.VISIBLE);
                    ((OrderItemSecondViewHold) holder).txtUnPay.setVisibility(View.GONE);

                    if (orderinfo.isDelButton()) {//删除订单
                        ((OrderItemSecondViewHold) holder).txtCancleOrder.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemSecondViewHold) holder).txtCancleOrder.setVisibility(View.GONE);
                    }
                    if (orderinfo.isReceiptMark()) {//确认收货
                        ((OrderItemSecondViewHold) holder).txtSureGetgoods.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemSecondViewHold) holder).txtSureGetgoods.setVisibility(View.GONE);
                    }
                    if (orderinfo.isSeeLogisticsButton()) {//查看物流
                        ((OrderItemSecondViewHold) holder).txtLookLogistics.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemSecondViewHold) holder).txtLookLogistics.setVisibility(View.GONE);
                    }
                    if (orderinfo.isEvaluateButton()) {//去评价
                        ((OrderItemSecondViewHold) holder).txtComment.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemSecondViewHold) holder).txtComment.setVisibility(View.GONE);
                    }
                    if (orderinfo.isSeeEvaluateButton()) {//查看评价
                        ((OrderItemSecondViewHold) holder).txtLookComment.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemSecondViewHold) holder).txtLookComment.setVisibility(View.GONE);
                    }
                    if (orderinfo.isRemindDeliveryButton()) {//提醒发货
                        ((OrderItemSecondViewHold) holder).txtRemindDelivery.setVisibility(View.VISIBLE);
                    } else {
                        ((OrderItemSecondViewHold) holder).txtRemindDelivery.setVisibility(View.GONE);
                    }
                } else {
                    ((OrderItemSecondViewHold) holder).relaBottom.setVisibility(View.GONE);
                }
            }

            //按钮点击
            ((OrderItemSecondViewHold) holder).txtUnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is checked again at click time. The first item is read without a
                    // size check; getItemViewType sends only orders with two or more items to this
                    // layout.
                    if (orderinfo.getSubOrderStatus().equals("0")) {//待付款
                        onClickItemListener.payOrderListener(orderinfo.getData().get(0).getCombineOrderId(), "" + orderinfo.getPayAmount(), orderinfo);
                    }
                }
            });

            ((OrderItemSecondViewHold) holder).txtCancleOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete, confirm, logistics, comment, view-comment and remind-delivery work
                    // exactly as in the single layout, each rechecking its flag at click time.
                    if (orderinfo.isDelButton()) {
                        if (orderinfo.getData().size() > 0) {
                            MyOrderItem orderItem = orderinfo.getData().get(0);
                            onClickItemListener.onDeleteOrder(orderinfo.getSubOrderStatus(), orderItem.getSubOrderId(), orderItem.getCombineOrderId());
                        }
                    }
                }
            });

            ((OrderItemSecondViewHold) holder).txtSureGetgoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isReceiptMark()) {
                        onClickItemListener.sureGetOrder(orderinfo.getSubOrderId(), orderinfo);
                    }
                }
            });

            ((OrderItemSecondViewHold) holder).txtLookLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isSeeLogisticsButton()) {
                        String skuPicUrl = "";
                        if (listdata.size() > 0) {
                            MyOrderItem orderItem = (MyOrderItem) listdata.get(0);
                            skuPicUrl = orderItem.getSkuPic();
                        }
                        onClickItemListener.viewLogistListener(orderinfo.getSubOrderId(), orderinfo.getExpressId(), orderinfo.getExpressNo(), skuPicUrl);
                    }
                }
            });

            ((OrderItemSecondViewHold) holder).txtComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isEvaluateButton()) {
                        onClickItemListener.gotoComment(position, orderinfo);
                    }
                }
            });

            ((OrderItemSecondViewHold) holder).txtLookComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isSeeEvaluateButton()) {
                        onClickItemListener.lookComment(position, orderinfo);
                    }
                }
            });

            ((OrderItemSecondViewHold) holder).txtRemindDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderinfo.isRemindDeliveryButton()) {
                        onClickItemListener.remindDeliveryListener(position, orderinfo);
                    }
                }
            });
        }
    }

    /**
     * Counts every entry, including the string and presale rows, not only orders.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Chooses the layout from the entry's class. Orders with zero or one item get ITEM_TYPE_ONE
     * and an order with 3 items gets ITEM_TYPE_TWO; entries of any other class also get
     * ITEM_TYPE_ONE.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof String) {
            return ITEM_REMIND;
        } else if (dataList.get(position) instanceof MyorderResponse) {
            if (((MyorderResponse) dataList.get(position)).getData().size() <= 1) {
                return ITEM_TYPE_ONE;
            }
            return ITEM_TYPE_TWO;
        } else if (dataList.get(position) instanceof UnpaidPresellItem) {
            return ITEM_PRESELE;
        }

        return ITEM_TYPE_ONE;
    }

    /**
     * Formats the remaining seconds by the server's type code: "1" gives the bare number, so 90
     * becomes "90"; "2" uses Tool.getLostTime, and any other code uses Tool.getLostTimeAll. type
     * must be non-null, since equals is called on it.
     */
    String timeDescrip(long seconds, String type) {
        String timeStr = "";
        if (type.equals("1")) {//秒
            timeStr = seconds + "";
        } else if (type.equals("2")) {
            timeStr = Tool.getLostTime(seconds);
        } else {
            timeStr = Tool.getLostTimeAll(seconds);
        }
        return timeStr;
    }
}
