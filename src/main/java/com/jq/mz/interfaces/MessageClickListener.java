/*
 * Declares one click callback per message kind, each with its own model type, so an implementer
 * handles system, activity, transaction and XNMessageMode items in separate methods.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.SelectedActivitiesModel;
import com.jq.mz.models.SystemMsgModel;
import com.jq.mz.models.TransactionModel;
import com.jq.mz.models.XNMessageMode;

public interface MessageClickListener {
    //系统消息点击
    void setSystemListener(SystemMsgModel item);
    //精选活动点击
    void onSelectedActivitiesClickListener(SelectedActivitiesModel item);
    //交易提醒点击
    void setTransactListener(TransactionModel item);
    //访客信息点击
    void setItemClisckXNListener(XNMessageMode item);
}
