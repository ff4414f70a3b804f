/*
 * Renders each ImpeachResponse as a row showing its content text and a selected or unselected
 * image, chosen by the item's isSelect flag. Clicks on the root view are registered through
 * BaseQuickAdapter's child-click mechanism, so the adapter's item-child click listener receives
 * them. The adapter itself never changes the flag.
 */
package com.jq.mz.adapters.living;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.network.models.responses.ImpeachResponse;

public class ImpeachAdapter extends BaseQuickAdapter<ImpeachResponse, BaseViewHolder> {
    public ImpeachAdapter() {
        super(R.layout.live_video_complain_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImpeachResponse item) {
        ImageView imageView = helper.itemView.findViewById(R.id.imageView2);
        TextView text = helper.itemView.findViewById(R.id.txtLeft);

        helper.addOnClickListener(R.id.root);
        text.setText(item.getContent());

        // The image reflects the flag at bind time. After isSelect changes, the row must be
        // notified again before the new image shows.
        if (item.isSelect()) {
            imageView.setImageResource(R.drawable.live_icon_feedback_select);
        } else {
            imageView.setImageResource(R.drawable.live_icon_feedback_unselect);
        }
    }
}
