/*
 * Declares two overloads of selectAreaClick, one with only a ModuleMapListModel and one that adds
 * a DecorateModuleListModel, plus a no-argument refresh.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.models.ModuleMapListModel;

public interface SelectAreaClickListener {
    void selectAreaClick(ModuleMapListModel item);
    void selectAreaClick(ModuleMapListModel item ,DecorateModuleListModel model);

    void refreshCurData();
}
