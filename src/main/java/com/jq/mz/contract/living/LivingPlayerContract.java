/*
 * Declares the view and presenter of the live player screen. The presenter loads page info by live
 * id, sends a follow for a creator id and channel id and a thumbs-up for a channel id, and returns
 * an anchor id and notice text. The view receives page data, anchor info, comment text, follow
 * results, a banner text, a forbidden flag, merchant card products and a bottom product count.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.models.CardProduct;
import com.jq.mz.network.models.responses.living.PageInfoResponse;

import java.util.List;

public interface LivingPlayerContract {

    interface LivingPlayerView extends BaseView<LivingPlayerPresenter> {

        void setViewData(PageInfoResponse pageInfoResponse);

        void setAttationSuccess(boolean reset);

        void setAnchorInfo(List<PageInfoResponse.AnchorInfo> anchorInfo);

        void getCommentMessage(String commentsData);

        void showReminderAttationDialog(int type);

        void setBnnerContent(String text);

        void setIsforbit(boolean isForbidden);

        void setMechtCard(List<CardProduct> list_card);

        void setBottomProductCount(int count);

    }


    interface LivingPlayerPresenter extends BasePresenter {

        void getLiveSccenePlayerInfo(String liveId);


        void liveSccenePlayerAttation(String createMemberId,String channelId);

        void liveScneThumbsUp(String channelId);

        String getAnchorId();

        String getNoticeContent();
    }
}
