/*
 * View for publishing a live scene: it gets the new scene id, an existing scene to prefill, a
 * photo string and the tag options.
 */
package com.jq.mz.contract.living.view;

import com.jq.mz.base.BaseVPView;
import com.jq.mz.models.LivingTagBean;
import com.jq.mz.network.models.responses.living.LivingGetLiveSceneResponse;

import java.util.List;

public interface LivePublishLiveView extends BaseVPView {
	void addSceneSuccess(String sceneId);

	void initLiveScene(LivingGetLiveSceneResponse getLiveSceneResponse);

	void setPic(String photo);

	void initTagOptions(List<LivingTagBean> list);

}
