/*
 * RecyclerView holder that looks up the bgitemlogo image once per item view, so binding code can
 * reach it without searching again.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class TopPicViewHold extends RecyclerView.ViewHolder {
    public ImageView bgitemlogo;

    public TopPicViewHold(final View itemView) {
        super(itemView);
        bgitemlogo = itemView.findViewById(R.id.bgitemlogo);
    }
}
