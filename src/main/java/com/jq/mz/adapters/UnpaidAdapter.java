/*
 * Shows a list of unpaid orders in a RecyclerView, mixing four row kinds chosen by the class of
 * each list element: a remind row for a String, a presell notice for an UnpaidPresellItem, and
 * either a single-product or a multi-picture order row for a MyorderResponse, depending on how
 * many sub-orders it carries. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. Taps, payments and timeout cancellations go to
 * the ClickItemListener given at construction. Order rows work out a countdown from the server's
 * current and end times on every bind. The timeoutCancelled set, shared by both order row kinds,
 * keeps the cancel request to one per combined order id.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.viewholder.RemindTextViewHold;
import com.jq.mz.adapters.viewholder.UnpaidPresellViewHold;
import com.jq.mz.models.MyOrderItem;
import com.jq.mz.models.UnpaidPresellItem;
import com.jq.mz.network.models.responses.MyorderResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;

public class UnpaidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * View type codes returned by getItemViewType and matched in onCreateViewHolder; each must
	 * stay distinct.
	 */
	private int ITEM_ONE = 1;
	private int ITEM_SECOND = 2;
	private int ITEM_REMIND = 3;
	private int ITEM_PRESELE = 4;
	private Context mContext;
	private ClickItemListener onClickItemListener;
	/**
	 * The adapter's own list of rows; the constructor and setData copy elements in, so later edits
	 * to the caller's list show only after setData.
	 */
	private  ArrayList<Object> dataList = new ArrayList<Object>();
	/**
	 * Combined orders already asked to be cancelled for timeout. Rows are redrawn every second,
	 * so without this an expired order would be cancelled again on each redraw.
	 */
	private HashSet<String> timeoutCancelled = new HashSet<String>();
	public UnpaidAdapter(Context context, ArrayList<Object> list, ClickItemListener onClickItemListener) {
		this.mContext=context;
		dataList.addAll(list);
		this.onClickItemListener=onClickItemListener;
	}
	/**
	 * Replaces every row and redraws the whole list. The timeoutCancelled set is kept, so an order
	 * already cancelled for timeout is not cancelled again after a reload.
	 */
	public void setData(ArrayList<Object> list) {
		this.dataList.clear();
		this.dataList.addAll(list);
		notifyDataSetChanged();
	}
	/**
	 * Redraws every row, which also recomputes each order's countdown from its stored times.
	 */
	public void setNotifyPic(boolean notifyid) {
		notifyDataSetChanged();
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		  // Each view type from getItemViewType maps to one layout and one holder class.
		  if(type==ITEM_ONE)return new ItemOneViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_unpaid_one, viewGroup, false));
		  if(type==ITEM_SECOND)return new ItemSecondViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_unpaid_second, viewGroup, false));
		  if (type==ITEM_REMIND) return new RemindTextViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_remind_textview, viewGroup, false));
		  if (type==ITEM_PRESELE) return new UnpaidPresellViewHold(LayoutInflater.from(mContext).inflate(R.layout.order_unpaid_presell, viewGroup, false));
		return null;
	}

	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		// Binding dispatches on the holder class, which follows from the view type chosen for the
		// element at this position, so the casts below match the element.
		if (vh instanceof RemindTextViewHold) {
			ImageLoader.loadImage((String) dataList.get(position), ((RemindTextViewHold) vh).txtRemind);
		}else if(vh instanceof UnpaidPresellViewHold){
			// The count is wrapped in a font tag so that Html.fromHtml colours only the number;
			// e.g. 3 shows the sentence with just the 3 in purple.
			String num = "有<font color='#6D15FF'>"+((UnpaidPresellItem)dataList.get(position)).getNum()+"</font>笔预售定金订单，请点击查看";
			((UnpaidPresellViewHold)vh).txtNum.setText(Html.fromHtml(num));
			((UnpaidPresellViewHold)vh).rlAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickItemListener.gotoPresell();
				}
			});
		}
		else if(vh instanceof ItemOneViewHold){
			final MyorderResponse orderinfo=(MyorderResponse)dataList.get(position);
				String code = orderinfo.getCombineOrderCode();
			// When an audit description exists it is appended to the order code and only the
			// appended part is coloured; e.g. a 4-character code plus a 3-character description
			// colours characters 4 to 7.
			if (!TextUtils.isEmpty(orderinfo.getAuditStatusDesc())){
				String codeNew = code+orderinfo.getAuditStatusDesc();
				SpannableString spannableString = new SpannableString(codeNew);
				spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)),
						orderinfo.getCombineOrderCode().length(),codeNew.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				((ItemOneViewHold) vh).ordercode.setText(spannableString);
			}else {
				((ItemOneViewHold) vh).ordercode.setText(code);
			}
				((ItemOneViewHold)vh).orderstatu.setText(orderinfo.getStatusDes());
				((ItemOneViewHold)vh).ordercount.setText("共"+orderinfo.getProductNum()+"件商品");
				((ItemOneViewHold)vh).totalmoney.setText("¥"+ Tool.formatPrice(orderinfo.getPayAmount(),2));
				String time="";

				// Both times are millisecond strings cut to whole seconds; e.g. current 1000000
				// and end 1030500 give 1000 and 1030, so 30 seconds remain. A non-numeric string
				// makes Long.valueOf throw NumberFormatException.
				long current=Long.valueOf(orderinfo.getCurrentTime())/1000,endtime=Long.valueOf(orderinfo.getUnpaidEndTime())/1000;
				long starttime_left=endtime-current;//剩余秒数
				// With no time left, time stays empty and the button shows no countdown.
				if(current<endtime&&starttime_left>0){
					time=timeDescrip(starttime_left,orderinfo.getUnpaidTimeType());
				}
				// A bind with one second or less left asks the listener, once per order, to cancel
				// the order and hides the pay button.
				if(starttime_left<=1&& orderinfo.getData().size()>0){
					String orderid = orderinfo.getData().get(0).getCombineOrderId();
					if(timeoutCancelled.add(orderid)){
						onClickItemListener.timeourCancleorder(position,orderinfo.getSubOrderStatus(),orderid,orderinfo.getData().get(0).getSubOrderId());
					}
					((ItemOneViewHold)vh).gopay.setVisibility(View.GONE);
				}else{
					((ItemOneViewHold)vh).gopay.setVisibility(View.VISIBLE);
					((ItemOneViewHold)vh).gopay.setText("去付款"+time);
				}
				// This row kind has at most one sub-order, so only the first is shown. An empty
				// list clears the product fields, so a recycled row shows nothing of its previous
				// order.
				ArrayList<MyOrderItem> finallist = (ArrayList<MyOrderItem>)orderinfo.getData();
				if(finallist.size()>0){
					MyOrderItem subitem = finallist.get(0);
					((ItemOneViewHold)vh).producttitle.setText(subitem.getProductName());
					((ItemOneViewHold)vh).productcontent.setText(subitem.getProductPropDesc());
					((ItemOneViewHold)vh).productcount.setText("x"+subitem.getQuantity());
					ImageLoader.loadImage(subitem.getSkuPic(),
							((ItemOneViewHold)vh).productimg,true);
				}else{
					((ItemOneViewHold)vh).producttitle.setText("");
					((ItemOneViewHold)vh).productcontent.setText("");
					((ItemOneViewHold)vh).productcount.setText("x0");
					((ItemOneViewHold)vh).productimg.setImageDrawable(null);
				}
				((ItemOneViewHold)vh).gopay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Guarded because a single-product row may have no sub-orders, and the
						// combined order id is read from the first one.
						if(orderinfo.getData().size()>0){
							onClickItemListener.payOrderListener(orderinfo.getData().get(0).getCombineOrderId(),orderinfo.getPayAmount()+"",orderinfo);
						}
					}
				});

				((ItemOneViewHold)vh).itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reports the position captured at this bind.
						onClickItemListener.onClick(v,position);
					}
				});
				
		}else if(vh instanceof ItemSecondViewHold){
			// Same header, price and countdown rules as the single-product row. For a
			// MyorderResponse this row kind is chosen only when it has more than one sub-order.
			final MyorderResponse orderinfo=(MyorderResponse)dataList.get(position);
				String code = orderinfo.getCombineOrderCode();
			if (!TextUtils.isEmpty(orderinfo.getAuditStatusDesc())){
				String codeNew = code+orderinfo.getAuditStatusDesc();
				SpannableString spannableString = new SpannableString(codeNew);
				spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)),
						orderinfo.getCombineOrderCode().length(),codeNew.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				((ItemSecondViewHold) vh).ordercode.setText(spannableString);

			}else {
				((ItemSecondViewHold) vh).ordercode.setText(code);
			}
				((ItemSecondViewHold)vh).orderstatu.setText(orderinfo.getStatusDes());
				((ItemSecondViewHold)vh).ordercount.setText("共"+orderinfo.getProductNum()+"件商品");
				((ItemSecondViewHold)vh).totalmoney.setText("¥"+Tool.formatPrice(orderinfo.getPayAmount(),2));
				
				ArrayList<MyOrderItem> secondlist = (ArrayList<MyOrderItem>)orderinfo.getData();
				// The image strip is rebuilt only when its child count differs from the sub-order
				// count or is zero. A recycled row with the same count reuses its image views and
				// loads the new pictures into them.
				int count = ((ItemSecondViewHold)vh).line_picture.getChildCount();
				// E.g. a recycled strip holding 3 images, bound to an order with 3 sub-orders,
				// keeps its views; with 4 sub-orders it is cleared and 4 new views are made.
				if(count!=secondlist.size()||count<=0){
					((ItemSecondViewHold)vh).line_picture.removeAllViews();
					for(int r=0;r<secondlist.size();r++){
						ImageView imageView = new ImageView(mContext);

						// Each picture is 80dp square with 5dp side margins and a 10dp top margin,
						// converted to pixels for this screen.
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(mContext, 80), Utils.dip2px(mContext, 80));
						params.setMargins(Utils.dip2px(mContext,5), Utils.dip2px(mContext,10), Utils.dip2px(mContext,5), 0);
						imageView.setLayoutParams(params);
						MyOrderItem subitem = secondlist.get(r);

						ImageLoader.loadImage(subitem.getSkuPic(), imageView);
						((ItemSecondViewHold)vh).line_picture.addView(imageView);
					}
				}else{
					// The counts are equal here, so child r lines up with sub-order r.
					for(int r=0;r<count;r++){
						ImageLoader.loadImage(secondlist.get(r).getSkuPic(), (ImageView)((ItemSecondViewHold)vh).line_picture.getChildAt(r));
					}
				}
				

				String time="";

				long current=Long.parseLong(orderinfo.getCurrentTime())/1000,endtime=Long.parseLong(orderinfo.getUnpaidEndTime())/1000;
				long starttime_left=endtime-current;//剩余秒数
				if(current<endtime&&starttime_left>0){
					time=timeDescrip(starttime_left,orderinfo.getUnpaidTimeType());
				}
				// The same once-per-order timeout rule as the single-product row, keyed on the
				// first sub-order's combined order id.
				if(starttime_left<=1&& orderinfo.getData().size()>0){
					if(timeoutCancelled.add(orderinfo.getData().get(0).getCombineOrderId())){
						onClickItemListener.timeourCancleorder(position,orderinfo.getSubOrderStatus(),orderinfo.getData().get(0).getCombineOrderId(),orderinfo.getData().get(0).getSubOrderId());
					}
					((ItemSecondViewHold)vh).gopay.setVisibility(View.GONE);
				}else{
					((ItemSecondViewHold)vh).gopay.setVisibility(View.VISIBLE);
					((ItemSecondViewHold)vh).gopay.setText("去付款"+time);
				}
				
				((ItemSecondViewHold)vh).gopay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// No size check here, because this row kind is used for a MyorderResponse
						// only when it has more than one sub-order.
						onClickItemListener.payOrderListener(orderinfo.getData().get(0).getCombineOrderId(),orderinfo.getPayAmount()+ "",orderinfo);
					}
				});
				((ItemSecondViewHold)vh).line_picture.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onClickItemListener.onClick(v,position);
					}
				});
				((ItemSecondViewHold)vh).itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onClickItemListener.onClick(v,position);
					}
				});
				
		}
	}
	
	@Override
	public int getItemCount() {
		return dataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A String is a remind row. A MyorderResponse with more than one sub-order gets the
		// picture strip; with one or none it gets the single-product row.
		if(dataList.get(position) instanceof String)return ITEM_REMIND;
		if (dataList.get(position) instanceof MyorderResponse){
			if (((MyorderResponse)dataList.get(position)).getData().size()>1){
				return ITEM_SECOND;
			}else {
				return ITEM_ONE;
			}
		} else if (dataList.get(position) instanceof UnpaidPresellItem){
			return ITEM_PRESELE;
		}
		// An element of any other class falls back to the multi-picture type.
		return ITEM_SECOND;
	}
	
	/**
	 * Holder for multi-sub-order rows; line_picture is the strip of product images that
	 * onBindViewHolder fills.
	 */
	private class ItemSecondViewHold extends RecyclerView.ViewHolder{
		public TextView  ordercode,orderstatu,ordercount,totalmoney,gopay;
		public HorizontalScrollView picScroll;
		public LinearLayout line_picture;

		public ItemSecondViewHold(View itemView) {
			super(itemView);
			ordercode=(TextView)itemView.findViewById(R.id.textView103);
			orderstatu=(TextView)itemView.findViewById(R.id.textView104);
			ordercount=(TextView)itemView.findViewById(R.id.textView110);
			totalmoney=(TextView)itemView.findViewById(R.id.textView108);
			gopay=(TextView)itemView.findViewById(R.id.textView111);
			line_picture=(LinearLayout)itemView.findViewById(R.id.line_picture);
			picScroll=(HorizontalScrollView)itemView.findViewById(R.id.picScroll);
		}
	}
	
	/**
	 * Holder for rows with at most one sub-order, showing that sub-order's picture, title,
	 * properties and quantity.
	 */
	private class ItemOneViewHold extends RecyclerView.ViewHolder{
		public TextView  ordercode,orderstatu,producttitle,productcontent,productcount,ordercount,totalmoney,gopay;
		public ImageView productimg;

		public ItemOneViewHold(View itemView) {
			super(itemView);
			ordercode=(TextView)itemView.findViewById(R.id.textView103);
			orderstatu=(TextView)itemView.findViewById(R.id.textView104);
			productimg=(ImageView)itemView.findViewById(R.id.imageView29);
			producttitle=(TextView)itemView.findViewById(R.id.textView105);
			productcontent=(TextView)itemView.findViewById(R.id.textView106);
			productcount=(TextView)itemView.findViewById(R.id.textView107);
			ordercount=(TextView)itemView.findViewById(R.id.textView110);
			totalmoney=(TextView)itemView.findViewById(R.id.textView108);
			gopay=(TextView)itemView.findViewById(R.id.textView111);
		}
	}
	
	
	/**
	 * Callbacks the host implements; row taps, payment, timeout cancellation and the presell link
	 * all go through it.
	 */
	public interface ClickItemListener{
		void onClick(View v,int position);
		void timeourCancleorder(int position, String subOrderStatus, String OrderId,String subOrderId);
		void cancleOrder(String combineOrderId,String subOrderStatus,String subOrderId);
		void payOrderListener(String merchantOrderNo,String totalfee,MyorderResponse orderinfo);
		void gotoPresell();
	}
	
	/**
	 * Formats the seconds left for the pay button. Type "1" gives the bare number, e.g. 30 gives
	 * "30"; type "2" and any other value hand the seconds to two different Tool formatters.
	 * unpaidTimeType must not be null, since equals is called on it.
	 */
	String timeDescrip(long sec,String unpaidTimeType){
		String time;
		if(unpaidTimeType.equals("1")){
			time=sec+"";
		}else if(unpaidTimeType.equals("2")){
			time=Tool.getLostTime(sec);
		}else{
			time=Tool.getLostTimeAll(sec);
		}
		return time;
	}
	
}
