/*
 * Declares callbacks keyed by a CondutionModel: selection pairs it with a ShaixuanModel, and
 * cancellation passes the condition alone.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.CondutionModel;
import com.jq.mz.models.ShaixuanModel;

/**
 * 自定义-选中条件
 */
public interface OnShaixuanSelectListener {
    void onSelected(CondutionModel condutionModel, ShaixuanModel shaixuanModel);

    void cancleSelect(CondutionModel condutionModel);
}
