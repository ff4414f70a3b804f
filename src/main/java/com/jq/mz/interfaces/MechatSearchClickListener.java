/*
 * Declares one callback that passes a tapped tag as both its NameAndValueMode category and its
 * MechatListModel item.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.MechatListModel;
import com.jq.mz.models.NameAndValueMode;

/**
 * 定义mechatSearchFramgent的标签点击回调监听
 */
public interface MechatSearchClickListener {
    void setFlowClickListener(NameAndValueMode category, MechatListModel item);
}
