/*
 * Callbacks for liking or unliking one video comment, with its list position.
 */
package com.jq.mz.interfaces;

import com.jq.mz.models.VideoCommentModel;

public interface VideoCommentExpandListerner {
    void giveALike(VideoCommentModel model, int position);

    void cancleGiveALike(VideoCommentModel model, int position);
}
