/*
 * Drives a RecyclerView page of promotional products that may mix one banner row, product rows, an
 * empty-page placeholder and a "no more" footer in a single list of plain objects. getItemViewType
 * picks the row kind from each object's class, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. Product rows are colored and labeled from a sale state that getState
 * derives from three second-based timestamps held in each item. A caller-driven tick,
 * setCurturnTimePlu, advances those timestamps using the elapsed-realtime baseline set through
 * setCurrentTimeFromSystemClock, then drops ended items and redraws. Clicks and refresh requests
 * go out through the shared NewuserSeckillListListener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.adapters.viewholder.NewuserSeckilListViewHold;
import com.jq.mz.interfaces.NewuserSeckillListListener;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.NomoreData;
import com.jq.mz.network.models.responses.AdInfosResponse;
import com.jq.mz.network.models.responses.SingleNewEnjoyActivityListResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.EmptyShapHintView;
import com.jq.mz.views.widget.MyRollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

public class NewuserSeckillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Row-kind codes returned by getItemViewType; onCreateViewHolder treats any code other than 1,
     * 2 or 3 as the no-more footer.
     */
    private int ITEM_TOPIMG = 1;
    private int ITEM_LIST = 2;
    private int ITEM_EMPTY = 3;
    private int ITEM_NO_MORE = 4;

    /**
     * Only the value "2" changes binding: product rows then show a countdown text instead of a
     * sales progress bar.
     */
    private String reqType="";
    private NewuserSeckillListListener seckillListListener;
    private List<Object> mList = new ArrayList<>();

    /**
     * Set by setData; when true, setCurturnTimePlu starts its redraw at index 1 instead of 0.
     */
    private boolean topPostion = false;
    /**
     * Sale-state codes produced by getState and compared in onBindViewHolder and
     * setCurturnTimePlu.
     */
    private int SOONBUY = 1;//即将开抢
    private int NOWBUY = 2;//正在开抢
    private int CANTBUY = 3;//已经结束

    /**
     * Baseline from SystemClock.elapsedRealtime in milliseconds; -1 means no baseline yet, and
     * setCurturnTimePlu does nothing until one is set.
     */
    private long currentTimeFromSystemClock = -1;


    public NewuserSeckillListAdapter(NewuserSeckillListListener seckillListListener,String reqType){
         this.seckillListListener = seckillListListener;
         this.reqType = reqType;
    }


    /**
     * Returns the adapter's own list, so changes made through it show up on the next bind without
     * any notify call.
     */
    public List<Object> getmList() {
        return mList;
    }

    /**
     * Swaps the backing list without notifying the view; the caller must trigger a refresh itself.
     */
    public void setmList(List<Object> mList) {
        this.mList = mList;
    }

    public long getCurrentTimeFromSystemClock() {
        return currentTimeFromSystemClock;
    }

    /**
     * Must be called with SystemClock.elapsedRealtime() before the first setCurturnTimePlu tick,
     * because each tick measures elapsed time against this value.
     */
    public void setCurrentTimeFromSystemClock(long currentTimeFromSystemClock) {
        this.currentTimeFromSystemClock = currentTimeFromSystemClock;
    }

    /**
     * Appends rather than replaces, so the new items start at the old size; for example, 10
     * existing items plus 5 new ones are announced as an insert of 5 at index 10.
     */
    public void setData(boolean topPostion,List<Object> list){
        this.topPostion = topPostion;
        int start = mList.size();
        mList.addAll(list);

        // A batch of zero or one item falls back to a full refresh instead of a range insert.
        if(list.size()>1){
            notifyItemRangeInserted(start,list.size());
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Empties the list in place and redraws, leaving the adapter ready for a fresh setData.
     */
    public void clearCach(){
        mList.clear();
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder uses mContext for hint views, colors and the banner
        // adapter, and binding always follows creation.
        mContext = parent.getContext();
        if (viewType == ITEM_TOPIMG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_viewhold_home_bundle, parent, false);
            return new ViewHoldBundle(view);
        } else if (viewType == ITEM_LIST){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_newuser_seckill_listitem, parent, false);
            return new NewuserSeckilListViewHold(view);
        } else if (viewType == ITEM_EMPTY){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nomal_empty_layout, parent, false);
            return new EmptyViewHold(view);
        } else  {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_more, parent, false);
            return new NoMoreViewHold(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object listdata = mList.get(position);
        // The banner row is the only one that needs ViewHoldBundle; the casts below rely on
        // getItemViewType having mapped AdInfosResponse to ITEM_TOPIMG.
        if(listdata instanceof AdInfosResponse){//banner
            AdInfosResponse adInfosResponse = (AdInfosResponse) listdata;
            //Set banner
            if(adInfosResponse.getData().size()<=1){
                EmptyShapHintView emptyShapHintView = new EmptyShapHintView(mContext);
                ((ViewHoldBundle) holder).mRollPagerView.setHintView(emptyShapHintView);
            } else {
                ColorPointHintView colorPointHintView = new ColorPointHintView(mContext, Color.WHITE, Color.GRAY);
                ((ViewHoldBundle) holder).mRollPagerView.setHintView(colorPointHintView);
            }

            ((ViewHoldBundle) holder).tvLine.setVisibility(View.VISIBLE);
            ((ViewHoldBundle) holder).mRollPagerView.setPlayDelay(2000);

            ((ViewHoldBundle) holder).mRollPagerView.setAnimationDurtion(1000);
            // A fresh pager adapter is built on every bind of the banner row and receives the
            // current picture list.
            NewuserSeckillNormalAdapter adapter = new NewuserSeckillNormalAdapter(mContext, seckillListListener);
            ((ViewHoldBundle) holder).mRollPagerView.setAdapter(adapter);
            adapter.setPicture(adInfosResponse.getData());
            //Set banner


        } else if(listdata instanceof SingleNewEnjoyActivityListResponse ){
            SingleNewEnjoyActivityListResponse responseOne = (SingleNewEnjoyActivityListResponse)listdata;
            String picture = responseOne.getProductPic();
                        ImageLoader.loadImageWithMemoryCache(picture
                       ,((NewuserSeckilListViewHold) holder).ivProductImg, null);
            ((NewuserSeckilListViewHold) holder).tvProductName.setText(responseOne.getProductName());

            ((NewuserSeckilListViewHold) holder).tvPorductMoney.setText("¥" + Tool.formatPrice(responseOne.getSalePrice(), 2));
            ((NewuserSeckilListViewHold) holder).tvTargetMoney.setText("" + Tool.formatPrice(responseOne.getTagPrice(), 2));
            //Set icon
            if("1".equals(responseOne.getManageSelf())){
                ((NewuserSeckilListViewHold) holder).tvManageSelf.setVisibility(View.VISIBLE);
            } else {
                ((NewuserSeckilListViewHold)holder).tvManageSelf.setVisibility(View.GONE);
            }
            // The discount is a fraction scaled by ten with one decimal, so 0.85 gives "8.5折";
            // values of exactly 0 or 1 hide the label.
            double discount = responseOne.getDiscount();
            ((NewuserSeckilListViewHold) holder).tvDiscount.setText(Tool.formatPrice(discount * 10, 1) + "折");
            if (discount == 0 || discount ==1){
                ((NewuserSeckilListViewHold) holder).tvDiscount.setVisibility(View.INVISIBLE); //隱藏
            }else {
                ((NewuserSeckilListViewHold) holder).tvDiscount.setVisibility(View.VISIBLE);     //顯示
            }

            // Countdown mode hides the progress bar but keeps its layout space by using INVISIBLE
            // rather than GONE.
            if("2".equals(reqType)){//需要显示倒计时
                ((NewuserSeckilListViewHold) holder).progressBar.setVisibility(View.INVISIBLE);
                ((NewuserSeckilListViewHold) holder).tvLastTime.setVisibility(View.VISIBLE);
            } else {
                double salesRatio = responseOne.getSalesRatio();

                // Ratios below 0.01 are raised so the bar always shows at least 1; for example
                // 0.004 becomes 1 and 0.456 rounds to 46.
                if(salesRatio<0.01){
                    salesRatio = 0.01;
                }
                ((NewuserSeckilListViewHold) holder).progressBar.setProgress((int)Math.round(salesRatio*100));

                ((NewuserSeckilListViewHold) holder).progressBar.setVisibility(View.VISIBLE);
                ((NewuserSeckilListViewHold) holder).tvLastTime.setVisibility(View.GONE);
            }


            String currentTime = responseOne.getCurrentTime();
            String beginTime = responseOne.getBeginTime();
            String endTime = responseOne.getEndTime();
            // Sale state is derived from the item's own timestamps, which setCurturnTimePlu keeps
            // advancing between binds.
            int buyState = getState(currentTime,beginTime,endTime);
            // Zero stock wins over the sale state: the sold-out overlay and grey button are shown
            // whatever getState returned.
            if(responseOne.getStock()==0){
                //无货

                ((NewuserSeckilListViewHold) holder).ivStockEmpty.setVisibility(View.VISIBLE);

                ((NewuserSeckilListViewHold) holder).tvBuy.setBackgroundResource(R.drawable.shape_radio16_grey);
                ((NewuserSeckilListViewHold) holder).tvBuy.setTextColor(mContext.getResources().getColor(R.color.white));
                ((NewuserSeckilListViewHold) holder).tvBuy.setText("已抢光");

            } else {
                //有货

                ((NewuserSeckilListViewHold) holder).ivStockEmpty.setVisibility(View.INVISIBLE);

                // Before the start time the progress bar is hidden and tvLastTime shows either a
                // countdown or the start time.
                if(buyState == SOONBUY){//即将抢购
                    ((NewuserSeckilListViewHold) holder).tvBuy.setBackgroundResource(R.drawable.shape_radio16_yellow);
                    ((NewuserSeckilListViewHold) holder).tvBuy.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    ((NewuserSeckilListViewHold) holder).tvBuy.setText("即将开抢");
                    ((NewuserSeckilListViewHold) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((NewuserSeckilListViewHold) holder).tvLastTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    // Within three minutes of the start, the remaining seconds are passed to the
                    // formatter; for example begin 1120 and current 1000 give 120; further out,
                    // the start time itself is shown.
                    if(getLasetTime(currentTime,beginTime,endTime)){
                        String remainTime = Utils.formatData("mm:ss", Long.valueOf(beginTime)-Long.valueOf(currentTime));
                        ((NewuserSeckilListViewHold) holder).tvLastTime.setText("开抢倒计时:  "+remainTime);
                    } else {
                        ((NewuserSeckilListViewHold) holder).tvLastTime.setText("开抢时间:  "+Tool.timeStamp2Date(beginTime,""));
                    }
                } else if (buyState == NOWBUY){//马上抢购
                    ((NewuserSeckilListViewHold) holder).tvBuy.setBackgroundResource(R.drawable.shape_radio16_red);
                    ((NewuserSeckilListViewHold) holder).tvBuy.setTextColor(mContext.getResources().getColor(R.color.white));
                    ((NewuserSeckilListViewHold) holder).tvBuy.setText("马上抢购");
                } else {//已经抢完
                    ((NewuserSeckilListViewHold) holder).tvBuy.setBackgroundResource(R.drawable.shape_radio16_grey);
                    ((NewuserSeckilListViewHold) holder).tvBuy.setTextColor(mContext.getResources().getColor(R.color.white));
                    ((NewuserSeckilListViewHold) holder).tvBuy.setText("已抢光");
                }
            }

            ((NewuserSeckilListViewHold) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the bound item object to the listener, not the adapter position.
                    seckillListListener.setOnItemClickListener((SingleNewEnjoyActivityListResponse) listdata);
                }
            });

            ((NewuserSeckilListViewHold) holder).tvDiscount.setVisibility(View.INVISIBLE);
        } else if (listdata instanceof EmptyPage){//empty hold
            EmptyPage emptyPage = (EmptyPage)listdata;
            //set hold Height
            EmptyViewHold emptyHold = (EmptyViewHold)holder;
            ViewGroup.LayoutParams params = emptyHold.relaEmpty.getLayoutParams();
            // Stretches the placeholder to the full screen height so it fills the page even with
            // no other rows.
            params.height = Tool.getScreenHeight(MyApplication.getInstance());
            emptyHold.relaEmpty.setLayoutParams(params);

            emptyHold.imageView.setImageResource(R.drawable.icon_empty_proudct);
            emptyHold.txtGoshopping.setText("点击刷新");



            // The refresh text is hidden only when the return code equals "0000"; any other code,
            // null included, shows it.
            if("0000".equals(emptyPage.getReturnCode())){
                emptyHold.txtGoshopping.setVisibility(View.GONE);
            } else {
                emptyHold.txtGoshopping.setVisibility(View.VISIBLE);
            }


            emptyHold.textView.setText("该页面暂无数据~");
            //Goshopping
            emptyHold.txtGoshopping.setOnClickListener(v -> {
                // The listener may be null here, so the refresh request is skipped rather than
                // thrown.
                if(seckillListListener!=null){
                    seckillListListener.refreshCurturnData();
                }

            });
        }
    }

    /**
     * Returns true when the start is at most 180 seconds away or has already passed; for example
     * current 1000 and begin 1181 give 181 and return false, while begin 1180 returns true.
     */
    private boolean getLasetTime(String currentTime,String beginTime,String endTime){
        boolean result = false;
        if(Long.valueOf(currentTime)<Long.valueOf(beginTime)){
            if((Long.valueOf(beginTime)- Long.valueOf(currentTime))>3*60){ //距开抢超过三分钟时不显示倒计时
                result = false;
            } else {
                result = true;
            }

        } else {
            result = true;
        }
        return result;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Anything that is not a banner, product or NomoreData, including EmptyPage, is shown with the
     * empty placeholder layout.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = mList.get(position);
        if(object instanceof AdInfosResponse){
            return ITEM_TOPIMG;
        } else if (object instanceof SingleNewEnjoyActivityListResponse){
            return ITEM_LIST;
        } else if(object instanceof NomoreData){
            return ITEM_NO_MORE;
        } else {
            return ITEM_EMPTY;
        }

    }

    /**
     * Periodic tick that moves product clocks forward and removes products whose sale has ended;
     * it returns at once while no baseline has been set.
     */
    public void setCurturnTimePlu(){
        if(currentTimeFromSystemClock==-1){
            return;
        } else {
            // Taken before the loop so every item advances by the same amount of time.
            long currentRTimeFromSystemClock = SystemClock.elapsedRealtime();

            for(Object itemObj:mList){
                if(itemObj instanceof SingleNewEnjoyActivityListResponse){
                    SingleNewEnjoyActivityListResponse singleNewEnjoyActivityListResponse= (SingleNewEnjoyActivityListResponse)itemObj;
                    String currentTimeLast = singleNewEnjoyActivityListResponse.getCurrentTime();
                    int state = getState(currentTimeLast,singleNewEnjoyActivityListResponse.getBeginTime(),singleNewEnjoyActivityListResponse.getEndTime());
                    if(state==NOWBUY || state == SOONBUY){
                        // Elapsed time is the difference of whole seconds of both readings; for
                        // example a baseline of 5900 ms and a reading of 7100 ms give 7 - 5 = 2
                        // seconds added. Ended items are not advanced.
                        singleNewEnjoyActivityListResponse.setCurrentTime((Long.valueOf(currentTimeLast) + (currentRTimeFromSystemClock/1000-currentTimeFromSystemClock/1000))+"");
                    }
                }
            }
            // Moving the baseline forward keeps the next tick from counting the same interval
            // twice.
            currentTimeFromSystemClock = currentRTimeFromSystemClock;


            for (int i = 0;i<mList.size();i++){
                Object listdata = mList.get(i);
                if(listdata instanceof SingleNewEnjoyActivityListResponse){
                    SingleNewEnjoyActivityListResponse singleNewEnjoyActivityListResponse= (SingleNewEnjoyActivityListResponse)listdata;
                    int state = getState(singleNewEnjoyActivityListResponse.getCurrentTime(),singleNewEnjoyActivityListResponse.getBeginTime(),singleNewEnjoyActivityListResponse.getEndTime());
                    if(state==CANTBUY){//已经结束
                        // The item is removed by reference and its index announced; i is then
                        // decremented so the item that shifted into slot i is checked too.
                        mList.remove(listdata);
                        notifyItemRemoved(i);
                        i--;
                    }
                }
            }

            // With the banner flag set, the redraw starts at index 1 and covers mList.size() items
            // from there.
            if(topPostion){
                notifyItemRangeChanged(1,mList.size());
            } else {
                notifyItemRangeChanged(0,mList.size());
            }
        }
    }

    /**
     * Marks the first product whose id matches as out of stock and redraws only that row.
     */
    public void emptyStockRefresh(String productId){
        for(int i = 0;i<mList.size();i++){
            Object listdata = mList.get(i);
            if(listdata instanceof SingleNewEnjoyActivityListResponse){
                SingleNewEnjoyActivityListResponse singleNewEnjoyActivityListResponse= (SingleNewEnjoyActivityListResponse)listdata;
                if(singleNewEnjoyActivityListResponse.getProductId().equals(productId)){
                    // A product already at zero is left alone, so no needless redraw happens.
                    if(singleNewEnjoyActivityListResponse.getStock()!=0){
                        singleNewEnjoyActivityListResponse.setStock("0");//sto == 0
                        notifyItemChanged(i);
                    }
                   // Stops at the first match; later products with the same id are not touched.
                   return;
                }
            }

        }
    }

    /**
     * Classifies by half-open intervals: with begin 100 and end 200, a current time of 99 is
     * upcoming, 100 to 199 is on sale, and 200 or later has ended.
     */
    private int getState(String currentTime,String beginTime,String endTime){
        int result = 0;
        long currentTimell = Long.valueOf(currentTime);
        long beginTimell = Long.valueOf(beginTime);
        long endTimell = Long.valueOf(endTime);
        if(currentTimell<beginTimell){
            result = SOONBUY;
        } else if(currentTimell>=beginTimell && currentTimell<endTimell){
            result= NOWBUY;
        } else if(currentTimell>=endTimell){
            result= CANTBUY;
        } else {
            result= CANTBUY;
        }
        return result;
    }


    /**
     * Holds the banner pager and the divider line that onBindViewHolder makes visible.
     */
    class ViewHoldBundle extends RecyclerView.ViewHolder{
        public MyRollPagerView mRollPagerView;
        public TextView tvLine;

        public ViewHoldBundle(View view){
            super(view);
            mRollPagerView = (MyRollPagerView) view.findViewById(R.id.roll_view_pager);
            tvLine = (TextView) view.findViewById(R.id.tvLine);
        }

    }


    class NoMoreViewHold extends RecyclerView.ViewHolder{
        public TextView tv_no_more_content;
        public NoMoreViewHold(View view){
            super(view);
            tv_no_more_content = (TextView)view.findViewById(R.id.tv_no_more_content);
            // The footer's background color is set once here, so onBindViewHolder has nothing to
            // do for NomoreData rows.
            tv_no_more_content.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_ff5050));
        }
    }

    /**
     * Holds the placeholder's message, image, refresh text and the container whose height is
     * stretched to the screen.
     */
    class EmptyViewHold extends RecyclerView.ViewHolder{
        TextView textView;
        ImageView imageView;
        TextView txtGoshopping;
        RelativeLayout relaEmpty;

        public EmptyViewHold(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView191);
            imageView = (ImageView) itemView.findViewById(R.id.imageView50);
            txtGoshopping = (TextView) itemView.findViewById(R.id.txtGoshopping);
            relaEmpty = (RelativeLayout) itemView.findViewById(R.id.relaEmpty);
        }
    }


}
