/*
 * Message centre adapter that mixes fixed message channels, a recommendation header and product
 * cards in one list. Each entry's class picks one of three view types. Message and header rows
 * span the full width of a staggered grid, while product cards share columns. For each channel, a
 * red dot is shown by comparing the latest server time with a locally stored time kept in
 * UserSpreManager, and tapping the channel copies the server time into the local one. New entries
 * are appended with setData, and clearCach empties the list.
 */
package com.jq.mz.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.MessageViewHold;
import com.jq.mz.adapters.viewholder.RecommendedToYouViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.MessageClickListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.SelectedActivitiesModel;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.models.SystemMsgModel;
import com.jq.mz.models.TransactionModel;
import com.jq.mz.models.XNMessageMode;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants. getItemViewType and onCreateViewHolder must agree on these values.
     */
    public static int ITEM_MESSAGE = 1;
    public static int ITEM_PRODUCT = 3;
    public static int ITEM_RECOMMEDED_TO_YOU = 2;
    /**
     * Holds strings, product models and message models together. The runtime class of each entry
     * decides how it is shown.
     */
    private List<Object> mList = new ArrayList<>();
    private BaseActivity mContext;
    private MessageClickListener messageClickListener;
    private AdapterClickListener adapterClickListener;
    private boolean touchBottom = false;

    public MessageAdapter(BaseActivity mContext, MessageClickListener messageClickListener){
        this.mContext = mContext;
        this.messageClickListener = messageClickListener;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller bypass the insert
     * notifications.
     */
    public List<Object> getList() {
        return mList;
    }

    /**
     * Appends rather than replaces. With 3 existing items and 2 new ones, it calls
     * notifyItemRangeInserted(3, 2). An empty input makes addAll return false, so nothing is
     * notified.
     */
    public void setData(List<Object> list) {
        int startPosition = mList.size();
        boolean isAdd= mList.addAll(list);
        if (isAdd) {
            notifyItemRangeInserted(startPosition,list.size());
        }
    }

    /**
     * Empties the list and redraws everything, since the removed positions are not tracked.
     */
    public void clearCach() {
        mList.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       RecyclerView.ViewHolder  _itemView = null;
        if (viewType == ITEM_MESSAGE) {
            // Inflated with the parent passed but not attached, so the RecyclerView's layout
            // params apply and the RecyclerView attaches the view itself.
            final View messageItem = LayoutInflater.from(mContext).inflate(R.layout.adapter_message, parent, false);
            _itemView = new MessageViewHold(messageItem);
        } else if (viewType == ITEM_RECOMMEDED_TO_YOU) {
            final View recommendedToYouItem = LayoutInflater.from(mContext).inflate(R.layout.adapter_recommend_to_you, parent, false);
            _itemView  = new RecommendedToYouViewHold(recommendedToYouItem);
        } else if (viewType == ITEM_PRODUCT ) {
            // Product cards are generated views, not layout-inflated ones, so they are wrapped to
            // act as a ViewHolder. onBindViewHolder unwraps them again.
            _itemView = new ViewWrapper<>(ShoppingMallItemViewHold_.build(parent.getContext()));
        }
        return _itemView;
    }

    /**
     * Any String becomes the recommendation header, and ShoppingMallDataMode becomes a product
     * card. Every other class, including the four message models, gets the message row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.get(position) instanceof  String){
            return ITEM_RECOMMEDED_TO_YOU;
        } else if (mList.get(position) instanceof ShoppingMallDataMode) {
            return ITEM_PRODUCT;
        } else {
            return ITEM_MESSAGE;
        }
    }
    /**
     * Message and header rows are given full span, so they fill the whole width above the product
     * cards. Product cards stay in a single column. The params check also covers non-staggered
     * layouts, where nothing changes.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The type is looked up again from the attached position, because a ViewHolder does not
        // keep its item here.
        int position = holder.getLayoutPosition();
        int viewType = getItemViewType(position);
        if (viewType == ITEM_MESSAGE || viewType == ITEM_RECOMMEDED_TO_YOU) {
            final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * Message rows are bound by model class. Each channel sets its icon, title, text and time,
     * decides whether to show the unread dot, and sets a tap handler that also marks the channel
     * as read.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final Object object =  mList.get(position);
        if (holder instanceof MessageViewHold) {
            if (object instanceof SystemMsgModel){
                MessageViewHold messageViewHold = (MessageViewHold) holder;
                messageViewHold.imgHead.setImageResource(R.drawable.ic_system_information);
                messageViewHold.txtName.setText("系统消息");
                messageViewHold.txtContent.setText(((SystemMsgModel) object).getSystemContent());
                messageViewHold.txtTime.setText(((SystemMsgModel) object).getSystemDate());
                ((MessageViewHold) holder).tvUnreadMsgXn.setVisibility(View.GONE);

                // A stored server time of 0 means no system message, so no dot is shown. Otherwise
                // the dot shows while the server time is newer than the local one. For example, a
                // server time of 200 against a local time of 150 shows the dot.
                if (UserSpreManager.getInstance().getSystemTime() != 0) {
                    if (UserSpreManager.getInstance().getSystemTime() > UserSpreManager.getInstance().getSystemTimeLocal()) {
                        messageViewHold.tvUnreadMsg.setVisibility(View.VISIBLE);
                    } else {
                        messageViewHold.tvUnreadMsg.setVisibility(View.GONE);
                    }
                } else {
                    messageViewHold.tvUnreadMsg.setVisibility(View.GONE);
                }
                messageViewHold.lineMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageClickListener.setSystemListener(((SystemMsgModel) object));
                        // Copying the server time into the local one makes the two equal, so the
                        // dot hides the next time this row is bound. Nothing is notified here.
                        UserSpreManager.getInstance().setSystemTimeLocal(UserSpreManager.getInstance().getSystemTime());
                    }
                });
            } else if (object instanceof TransactionModel) {
                MessageViewHold messageViewHold = (MessageViewHold) holder;
                messageViewHold.imgHead.setImageResource(R.drawable.ic_transaction_news);
                messageViewHold.txtName.setText("交易消息");
                messageViewHold.txtContent.setText(((TransactionModel) object).getTransactionContent());
                messageViewHold.txtTime.setText(((TransactionModel) object).getTransactionDate());
                // Only the dot's visibility carries meaning for this channel, so any text left
                // from another row is cleared.
                messageViewHold.tvUnreadMsg.setText("");
                ((MessageViewHold) holder).tvUnreadMsgXn.setVisibility(View.GONE);
                // Same rule as the system channel, using the transaction timestamps.
                if (UserSpreManager.getInstance().getTranTime() != 0) {
                    if (UserSpreManager.getInstance().getTranTime() > UserSpreManager.getInstance().getTranTimeLocal()) {
                        messageViewHold.tvUnreadMsg.setVisibility(View.VISIBLE);
                    } else {
                        messageViewHold.tvUnreadMsg.setVisibility(View.GONE);
                    }
                } else {
                    messageViewHold.tvUnreadMsg.setVisibility(View.GONE);
                }
                messageViewHold.lineMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageClickListener.setTransactListener(((TransactionModel) object));
                        UserSpreManager.getInstance().setTranTimeLocal(UserSpreManager.getInstance().getTranTime());
                    }
                });
            } else if (object instanceof SelectedActivitiesModel) {
                MessageViewHold messageViewHold = (MessageViewHold) holder;
                messageViewHold.imgHead.setImageResource(R.drawable.ic_selected_activities_news);
                messageViewHold.txtName.setText("活动精选");
                // Content and date are set only when non-empty; otherwise they are cleared so a
                // recycled holder does not keep the previous row's text.
                if (object != null && !TextUtils.isEmpty(((SelectedActivitiesModel) object).getContent())) {
                    messageViewHold.txtContent.setText(((SelectedActivitiesModel) object).getContent());
                } else {
                    messageViewHold.txtContent.setText("");
                }
                if (object != null && !TextUtils.isEmpty(((SelectedActivitiesModel) object).getMsgDate())) {
                    messageViewHold.txtTime.setText(((SelectedActivitiesModel) object).getMsgDate());
                } else {
                    messageViewHold.txtTime.setText("");
                }
                // The dot is text-free for this channel too, and its visibility is decided below.
                messageViewHold.tvUnreadMsg.setText("");
                ((MessageViewHold) holder).tvUnreadMsgXn.setVisibility(View.GONE);
                // Same rule as the system channel, using the activity timestamps.
                if (UserSpreManager.getInstance().getSelectedActivitiesTime() != 0) {
                    if (UserSpreManager.getInstance().getSelectedActivitiesTime() > UserSpreManager.getInstance().getSelectedActivitiesTimeLocal()) {
                        messageViewHold.tvUnreadMsg.setVisibility(View.VISIBLE);
                    } else {
                        messageViewHold.tvUnreadMsg.setVisibility(View.GONE);
                    }
                } else {
                    messageViewHold.tvUnreadMsg.setVisibility(View.GONE);
                }
                messageViewHold.lineMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageClickListener.onSelectedActivitiesClickListener(((SelectedActivitiesModel) object));

                        // Marks the activity channel as read by matching the local time to the
                        // server time.
                        UserSpreManager.getInstance().setSelectedActivitiesTimeLocal(UserSpreManager.getInstance().getSelectedActivitiesTime());
                    }
                });
            } else if (object instanceof XNMessageMode) {
                MessageViewHold messageViewHold = (MessageViewHold) holder;
                // This row uses the numeric badge instead of the plain dot.
                messageViewHold.tvUnreadMsg.setVisibility(View.GONE);
                XNMessageMode model = (XNMessageMode) object;
                String messagecount = model.getMessagecount() + "";
                // A count of 3 shows the badge with "3". A count of 0 hides the badge, although
                // its text is still set to "0".
                if (model.getMessagecount() > 0) {
                    messageViewHold.tvUnreadMsgXn.setVisibility(View.VISIBLE);
                } else {
                    messageViewHold.tvUnreadMsgXn.setVisibility(View.GONE);
                }
                messageViewHold.tvUnreadMsgXn.setText(messagecount);

                String uicon = model.getUicon();
                // With no icon URL the app icon is shown. Otherwise the image loads from the URL,
                // with the app icon as the placeholder.
                if (TextUtils.isEmpty(uicon)) {
                    messageViewHold.imgHead.setImageResource(R.drawable.icon_app);
                } else {
                    ImageLoader.loadImage(uicon,messageViewHold.imgHead,R.drawable.icon_app);
                }
                messageViewHold.txtName.setText(model.getUsername());
                messageViewHold.txtContent.setText(model.getMsgcontent());
                // The raw message time is converted by one Tool helper and then formatted for
                // display by another.
                String time = Tool.getTimeFormat(Tool.formatSimpleDate2(model.getMsgtime()));
                messageViewHold.txtTime.setText(time);
                messageViewHold.lineMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageClickListener.setItemClisckXNListener(((XNMessageMode) object));
                    }
                });
            }
        } else if (holder instanceof ViewWrapper) {
            ShoppingMallItemViewHold view = (ShoppingMallItemViewHold) ((ViewWrapper) holder).getView();
            if (object instanceof ShoppingMallDataMode) {
                view.bind((ShoppingMallDataMode) object,position,false,adapterClickListener,-1);
            }
        }
    }

    /**
     * Only used by product cards. It is separate from the message listener given to the
     * constructor.
     */
    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
