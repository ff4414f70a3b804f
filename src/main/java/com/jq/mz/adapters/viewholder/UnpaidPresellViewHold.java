/*
 * RecyclerView holder that looks up five row views once, when it is created, so the adapter can
 * fill them on each bind without searching the view tree again.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class UnpaidPresellViewHold extends RecyclerView.ViewHolder{
    public TextView txtRemark;
    public TextView txtTitle;
    public TextView txtNum;
    public ImageView ivGoto;
    public RelativeLayout rlAll;
    /**
     * A view whose id is absent from itemView leaves its field null.
     */
    public UnpaidPresellViewHold(View itemView) {
        super(itemView);
        txtRemark = itemView.findViewById(R.id.textView10);
        txtTitle = itemView.findViewById(R.id.textView11);
        txtNum = itemView.findViewById(R.id.textView12);
        ivGoto = itemView.findViewById(R.id.iv_goto);
        rlAll = itemView.findViewById(R.id.rl_all);
    }
}
