/*
 * View callback that receives the list of permission type beans to show.
 */
package com.jq.mz.contract.living.view;

import com.jq.mz.base.BaseVPView;
import com.jq.mz.models.LivingPermissionsTypeBean;

import java.util.List;

public interface LiveOpenUpPermissionsView extends BaseVPView {
	void setData(List<LivingPermissionsTypeBean> list);
}
