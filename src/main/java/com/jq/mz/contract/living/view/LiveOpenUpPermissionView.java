/*
 * View callback that receives a list of permission description beans to show.
 */
package com.jq.mz.contract.living.view;

import com.jq.mz.base.BaseVPView;
import com.jq.mz.models.LivingPermissionsDescriptionBean;

import java.util.List;

public interface LiveOpenUpPermissionView extends BaseVPView {
	void setDate(List<LivingPermissionsDescriptionBean> list);
}
