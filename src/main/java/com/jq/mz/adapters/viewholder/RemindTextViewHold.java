/*
 * Holds one list row and looks up its txtRemind image once in the constructor, so binding code can
 * reuse it.
 */
package com.jq.mz.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

public class RemindTextViewHold extends RecyclerView.ViewHolder
{

    public ImageView txtRemind;

    public RemindTextViewHold(View itemView) {
        super(itemView);
        txtRemind = (ImageView) itemView.findViewById(R.id.txtRemind);
    }
}
