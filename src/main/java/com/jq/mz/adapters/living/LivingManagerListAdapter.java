/*
 * Lists live scenes for management: the name, the start date, a status label whose text and colour
 * follow the status code, and two action views. Taps on the action views go through
 * BaseQuickAdapter's child-click mechanism.
 */
package com.jq.mz.adapters.living;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.network.models.responses.living.LiveSceneListBean;

public class LivingManagerListAdapter extends BaseQuickAdapter<LiveSceneListBean, BaseViewHolder> {
    public LivingManagerListAdapter() {
        super(R.layout.live_adapter_living_manager);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveSceneListBean item) {
        // Registering these as child clicks means the host's item-child-click listener gets taps
        // on the background and balance-detail views.
        helper.addOnClickListener(R.id.tv_living_background);
        helper.addOnClickListener(R.id.tv_living_balance_detail);
        helper.setText(R.id.tv_living_scene_name, item.getLiveSceneName());
        helper.setText(R.id.tv_living_scene_begin_date, item.getLiveSceneBeginDate());
        // Visibility depends on a string comparison called on the getter's result, so
        // liveBackstage and liveStatus must be non-null here. Balance detail depends on status "1"
        // or "3".
        helper.setGone(R.id.tv_living_background, item.getLiveBackstage().equals("1"));
        helper.setGone(R.id.tv_living_balance_detail, item.getLiveStatus().equals("1")||item.getLiveStatus().equals("3"));

        // "01" is compared as a string, so it is distinct from "1". Any code not matched here, "3"
        // included, falls through to the last branch with the grey ended label.
        if(item.getLiveStatus().equals("01")){
            helper.setTextColor(R.id.tv_living_status, Color.parseColor("#FFB32E"));
            helper.setText(R.id.tv_living_status, "预告中");
        }else if(item.getLiveStatus().equals("0")){
            helper.setTextColor(R.id.tv_living_status, Color.parseColor("#E33030"));
            helper.setText(R.id.tv_living_status, "未开播");
        }else if(item.getLiveStatus().equals("1")){
            helper.setTextColor(R.id.tv_living_status, Color.parseColor("#E33030"));
            helper.setText(R.id.tv_living_status, "直播中");
        }else if(item.getLiveStatus().equals("2")){
            helper.setTextColor(R.id.tv_living_status, Color.parseColor("#E33030"));
            helper.setText(R.id.tv_living_status, "已暂停");
        }else{
            helper.setTextColor(R.id.tv_living_status, Color.parseColor("#999999"));
            helper.setText(R.id.tv_living_status, "已结束");
        }

    }
}
