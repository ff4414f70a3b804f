/*
 * Fills a RecyclerView for a new-user page from a mixed list. A String becomes a top banner, a
 * NewUserSecondkillModel becomes a seckill block with its own horizontal list, and every other
 * element becomes a ranked product card cast to SingleNewEnjoyModel. Rows arrive through
 * setListData, which appends, and clearCache empties them and resets the ranking base. A
 * host-driven tick, setCurturnTimePlu, counts each product's remaining milliseconds down by the
 * SystemClock time since the last tick, drops products that reach zero and refreshes the rest. The
 * tick does nothing until setCurrentTimeFromSystemClock supplies a starting time.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.NewUserShareViewHold;
import com.jq.mz.adapters.viewholder.NewuserSeckillViewHold;
import com.jq.mz.adapters.viewholder.TopPicViewHold;
import com.jq.mz.interfaces.UsershareListener;
import com.jq.mz.models.NewUserSecondkillModel;
import com.jq.mz.models.SecKillProductsModel;
import com.jq.mz.models.SingleNewEnjoyModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import java.util.ArrayList;
import java.util.List;

public class UserShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder.
     */
    private int ITEM_TOP = 1;
    private int ITEM_LIST = 2;
    private int ITEM_NEWUSERKILL = 3;
    private List<Object> mList = new ArrayList<>();
    private Context mContext;
    private UsershareListener usershareListener;
    /**
     * Position of the product row that counts as rank 1; -1 means no product has been bound since
     * the last clear.
     */
    private int firstProductItem = -1;
    public UserShareAdapter(Context mContext, UsershareListener usershareListener) {

        this.mContext = mContext;
        this.usershareListener = usershareListener;
    }


    /**
     * Appends rather than replaces. With more than 10 items, the appended rows are reported
     * inserted at the old end; e.g. 15 items plus 10 report rows 15 to 24.
     */
    public void setListData(List<Object> list){
        mList.addAll(list);
        if (mList.size()>10){
            notifyItemRangeInserted(mList.size()-list.size(),list.size());
        }else {
            notifyDataSetChanged();
        }
    }

    /**
     * Resetting firstProductItem makes the next bound product row the new rank-1 base after a
     * reload.
     */
    public void clearCache(){
        firstProductItem = -1;
        mList.clear();
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than banner or seckill gets a product card, matching the fallback in
        // getItemViewType.
        if(viewType==ITEM_TOP){
            return new TopPicViewHold(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_imageview, parent, false));
        } else if(viewType==ITEM_NEWUSERKILL){
            return new NewuserSeckillViewHold(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.adapter_newuser_secdkill, parent, false));
        }
        else {
            return new NewUserShareViewHold(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_newuser_grid_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object object = mList.get(position);
        // Dispatches on the element's class, using the same tests as getItemViewType, so the
        // holder casts match.
        if (object instanceof String){
            String url = (String) object;

            ImageLoader.loadImageWithMemoryCache(url, ((TopPicViewHold) holder).bgitemlogo,null);
            ((TopPicViewHold) holder).bgitemlogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    usershareListener.addCoupon();
                }
            });
        }else if (object instanceof NewUserSecondkillModel){
            NewUserSecondkillModel model = (NewUserSecondkillModel) object;
            // The header is hidden when the seckill has no products, but the background image is
            // still loaded.
            if (model.getSecKill().getSecKillProducts().size()==0){
                ((NewuserSeckillViewHold) holder).relaTop.setVisibility(View.GONE);
            }else {
                ((NewuserSeckillViewHold) holder).relaTop.setVisibility(View.VISIBLE);
            }
            String backgroundPic = model.getSecKill().getBackgroundPic();
            ImageLoader.loadImageWithMemoryCache(backgroundPic,
                    ((NewuserSeckillViewHold) holder).ivBackImage,null);
            if (model.isHasNewProduct()){
                ((NewuserSeckillViewHold) holder).tvTitle.setVisibility(View.VISIBLE);
                ((NewuserSeckillViewHold) holder).tvContent.setVisibility(View.VISIBLE);
            }else {
                ((NewuserSeckillViewHold) holder).tvTitle.setVisibility(View.GONE);
                ((NewuserSeckillViewHold) holder).tvContent.setVisibility(View.GONE);
            }
            ((NewuserSeckillViewHold) holder).tvTitle.setText(model.getTitle());
            ((NewuserSeckillViewHold) holder).tvContent.setText(model.getSummary());
            // A new horizontal layout manager and inner adapter are made on every bind, so a
            // recycled block never keeps another block's products.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((NewuserSeckillViewHold) holder).mSeckillRecyclerView.setLayoutManager(manager);
            NewuserSeckillAdapter seckillAdapter = new NewuserSeckillAdapter();
            ((NewuserSeckillViewHold) holder).mSeckillRecyclerView.setAdapter(seckillAdapter);
            seckillAdapter.addAll(model.getSecKill().getSecKillProducts());
            ((NewuserSeckillViewHold) holder).relaTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    usershareListener.setNewUserSeckillClickListener();
                }
            });

            // A tap on any product in the strip makes the same listener call as a tap on the
            // header.
            seckillAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SecKillProductsModel>() {
                @Override
                public void onItemClick(View view, SecKillProductsModel model, int position) {
                    usershareListener.setNewUserSeckillClickListener();
                }
            });

        }else{
            // Takes the position of whichever product row is bound first as the base for ranks.
            if (firstProductItem == -1){
                firstProductItem = position;
            }
            // E.g. with firstProductItem 2, positions 2 to 4 show ranks 1 to 3 on the first badge,
            // positions 5 to 11 show ranks 4 to 10 on the second badge, and later rows hide both.
            if (position-firstProductItem < 3){
                ((NewUserShareViewHold) holder).ivOrder.setVisibility(View.VISIBLE);
                ((NewUserShareViewHold) holder).tvOrder.setVisibility(View.VISIBLE);
                ((NewUserShareViewHold) holder).ivOrder.setBackgroundResource(R.drawable.icon_newuser_order_one);
                ((NewUserShareViewHold) holder).tvOrder.setText((position-firstProductItem+1)+"");
            }else if (position-firstProductItem < 10){
                ((NewUserShareViewHold) holder).ivOrder.setVisibility(View.VISIBLE);
                ((NewUserShareViewHold) holder).tvOrder.setVisibility(View.VISIBLE);
                ((NewUserShareViewHold) holder).ivOrder.setBackgroundResource(R.drawable.icon_newuser_order_four);
                ((NewUserShareViewHold) holder).tvOrder.setText((position-firstProductItem+1)+"");
            }else {
                ((NewUserShareViewHold) holder).tvOrder.setVisibility(View.GONE);
                ((NewUserShareViewHold) holder).ivOrder.setVisibility(View.GONE);
            }
            SingleNewEnjoyModel model = (SingleNewEnjoyModel) object;
            if ("1".equals(model.getManageSelf())){
                ((NewUserShareViewHold) holder).tvManageSelf.setVisibility(View.VISIBLE);
            }else {
                ((NewUserShareViewHold) holder).tvManageSelf.setVisibility(View.GONE);
            }

            ImageLoader.loadImageWithMemoryCache(model.getProductPic(), ((NewUserShareViewHold) holder).priductImg, null);
            ((NewUserShareViewHold) holder).textView96.setText(model.getProductName());
            ((NewUserShareViewHold) holder).textView97.setText("¥" + Tool.formatPrice(model.getSalePrice(), 2));
            ((NewUserShareViewHold) holder).mMiddleLineTextView.setText(""+Tool.formatPrice(model.getTagPrice(), 2));
            // A discount of 0 or 1 counts as none. Otherwise the label text is the discount times
            // ten with one decimal, followed by 折; e.g. 0.85 passes 8.5.
            if (model.getDiscount()!=1&&model.getDiscount()!=0){
                ((NewUserShareViewHold) holder).textView99.setVisibility(View.VISIBLE);
            }else {
                ((NewUserShareViewHold) holder).textView99.setVisibility(View.INVISIBLE);
            }
            ((NewUserShareViewHold) holder).textView99.setText(Tool.formatPrice(model.getDiscount()*10, 1)+"折");
            // A stock sum of exactly zero shows the sold-out overlay. Every other value hides it,
            // so a recycled card drops an earlier overlay.
            if (model.getStockSum() == 0) {
                ((NewUserShareViewHold) holder).imageView44.setVisibility(View.VISIBLE);
                ImageLoader.loadResourceImage(R.drawable.icon_saleout_big, ((NewUserShareViewHold) holder).imageView44);
            } else {
                ((NewUserShareViewHold) holder).imageView44.setVisibility(View.GONE);
            }
            // 秒杀剩余时间 unit:ms

            if (!TextUtils.isEmpty(model.getExpiredMs())) {
                ((NewUserShareViewHold) holder).tvExpiredMs.setVisibility(View.VISIBLE);
                ((NewUserShareViewHold) holder).tvExpiredMs.setText("剩余时间：" + Tool.formatDuring(Long.valueOf(model.getExpiredMs())));
            } else {
                ((NewUserShareViewHold) holder).tvExpiredMs.setVisibility(View.GONE);
                ((NewUserShareViewHold) holder).tvExpiredMs.setText("");
            }

            if(model.getDiscount()!=0&&model.getDiscount()!=1){
                (((NewUserShareViewHold) holder).textView99).setVisibility(View.VISIBLE);
            }else{
                ((NewUserShareViewHold) holder).textView99.setVisibility(View.INVISIBLE);
            }
            ((NewUserShareViewHold) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the element captured at this bind.
                    usershareListener.setOnItemClickListener((SingleNewEnjoyModel)object);
                }
            });
            ((NewUserShareViewHold) holder).textView99.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A String is the banner and a NewUserSecondkillModel is the seckill block; everything
        // else is a product card.
        if(mList.get(position) instanceof String )return ITEM_TOP;
        else if (mList.get(position) instanceof NewUserSecondkillModel){
            return ITEM_NEWUSERKILL;
        }
        return ITEM_LIST;
    }

    /**
     * SystemClock.elapsedRealtime reading taken at the last tick; -1 means counting has not
     * started.
     */
    private long currentTimeFromSystemClock = -1;

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    /**
     * Must be given an elapsedRealtime reading, since setCurturnTimePlu subtracts it from one.
     */
    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    /**
     * Counts every product's remaining time down, removes the products that have expired and
     * refreshes the remaining rows; the host calls it repeatedly.
     */
    public void setCurturnTimePlu(){
        if (currentTimeFromSystemClock == -1){
            return;
        }
        // E.g. last tick 10000 and now 11000: every non-empty expiredMs drops by 1000, so "5000"
        // becomes "4000".
        long currentTime = SystemClock.elapsedRealtime();
        for (Object model:mList){
            if (model instanceof SingleNewEnjoyModel){
                SingleNewEnjoyModel singleNewEnjoyModel = (SingleNewEnjoyModel)model;
                if (TextUtils.isEmpty(singleNewEnjoyModel.getExpiredMs())){
                    continue;
                }
                singleNewEnjoyModel.setExpiredMs(String.valueOf(Long.valueOf(singleNewEnjoyModel.getExpiredMs())-(currentTime - currentTimeFromSystemClock)));
            }
        }
        // Stored before the removal pass, so the next tick measures from this moment.
        currentTimeFromSystemClock = currentTime;
        // Second pass over the list: products whose remaining time is zero or below are removed,
        // and each removal is reported at its index. Long.valueOf throws on a non-numeric string.
        for (int i=0;i<mList.size();i++){
            Object model = mList.get(i);
            if (model instanceof SingleNewEnjoyModel){
                SingleNewEnjoyModel singleNewEnjoyModel = (SingleNewEnjoyModel)model;
                if (TextUtils.isEmpty(singleNewEnjoyModel.getExpiredMs())){
                    continue;
                }
                if (Long.valueOf(singleNewEnjoyModel.getExpiredMs())<=0){
                    mList.remove(model);
                    notifyItemRemoved(i);
                    // the next element has shifted into index i
                    i--;
                }
            }
        }

        // The payload does nothing here, because onBindViewHolder is not overridden to take
        // payloads and RecyclerView's default calls the two-argument version. Every row is
        // rebound, which redraws each countdown.
        notifyItemRangeChanged(0,mList.size(),"1");
    }

}
