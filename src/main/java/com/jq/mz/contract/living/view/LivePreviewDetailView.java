/*
 * View for a live notice detail screen. It receives the detail response and shows an error state.
 * A reminder request reports back either a tip id and time on success or a message on failure.
 */
package com.jq.mz.contract.living.view;

import com.jq.mz.base.BaseVPView;
import com.jq.mz.network.models.responses.living.LivingNoticeDetailInfoResopnse;

public interface LivePreviewDetailView extends BaseVPView {
	void setAdapterData(LivingNoticeDetailInfoResopnse livingNoticeDetailInfoResopnse);

	void setErrorView();//设置loading错误函数

	void setAttentionReminderSuccess(String tipid,String time);

	void setAttentionReminderFail(String message);
}
