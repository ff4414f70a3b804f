/*
 * RecyclerView holder for one message row that keeps the head image, name, content, time and two
 * unread-count texts as public fields for an adapter to fill.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class MessageViewHold extends RecyclerView.ViewHolder{

    public LinearLayout lineMessage;
    public ImageView imgHead;
    public TextView txtName;
    public TextView txtContent;
    public TextView txtTime;
    public TextView tvUnreadMsg;
    public TextView tvUnreadMsgXn;


    /**
     * Each view is looked up once per holder, so rebinding a recycled row needs no further
     * findViewById calls. Any id missing from the item layout leaves its field null.
     */
    public MessageViewHold(View itemView) {
        super(itemView);
        lineMessage = itemView.findViewById(R.id.lineMessage);
        imgHead = itemView.findViewById(R.id.imageView38);
        txtName = itemView.findViewById(R.id.textView146);
        txtContent = itemView.findViewById(R.id.textView147);
        txtTime = itemView.findViewById(R.id.textView148);
        tvUnreadMsg = itemView.findViewById(R.id.tvUnreadMsg);
        tvUnreadMsgXn = itemView.findViewById(R.id.tvUnreadMsgXn);
    }
}
