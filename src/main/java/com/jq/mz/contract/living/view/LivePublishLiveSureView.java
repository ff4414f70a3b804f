/*
 * View callback for the publish confirm step, given the new scene id once adding succeeds.
 */
package com.jq.mz.contract.living.view;

import com.jq.mz.base.BaseVPView;

public interface LivePublishLiveSureView extends BaseVPView {
	void addSceneSuccess(String sceneId);
}
