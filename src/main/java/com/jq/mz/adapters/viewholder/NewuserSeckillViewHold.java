/*
 * RecyclerView holder for a seckill block. It finds a background image, a top bar, a nested
 * RecyclerView and two text views once, when the holder is created.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class NewuserSeckillViewHold extends RecyclerView.ViewHolder {
    public ImageView ivBackImage;
    public RelativeLayout relaTop;
    /**
     * A nested RecyclerView, so this row can host its own list that needs its own adapter and
     * layout manager.
     */
    public RecyclerView mSeckillRecyclerView;
    public TextView tvContent, tvTitle;
    public NewuserSeckillViewHold(View itemView) {
        super(itemView);
        ivBackImage = (ImageView) itemView.findViewById(R.id.ivBackImage);
        mSeckillRecyclerView = (RecyclerView) itemView.findViewById(R.id.mSeckillRecyclerView);
        tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        // tvTitle is bound to the textView201 id.
        tvTitle = (TextView) itemView.findViewById(R.id.textView201);
        relaTop = (RelativeLayout) itemView.findViewById(R.id.relaTop);
    }
}
