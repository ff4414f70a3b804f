/*
 * Top bar of the live player, showing the anchor's avatar, nickname, follow button, like count,
 * viewer count, a close button and an avatar strip. initView inflates the layout and caches the
 * child views. bindView copies fields from a PageInfoResponse into state and wires the click
 * handlers. A follow click disables the button and passes the broadcast id and a status to the
 * listener. The caller then reports the result through setAttationView, which flips the follow
 * state and re-enables the button. The getters return the values cached by the last bindView.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.LivePlayerListener;
import com.jq.mz.network.models.responses.living.PageInfoResponse;
import com.jq.mz.utils.ImageLoader;

import java.util.List;

public class LiveViewPlayerBar extends RelativeLayout {
    /**
     * 头像
     */
    private ImageView iv_avtor;
    /**
     * 点赞
     */
    private TextView tvZan;
    /**
     * 昵称
     */
    private TextView tv_nick;
    /**
     * 关注
     */
    private TextView tv_attation;
    /**
     * 观看人数
     */
    private TextView tvLookup;
    /**
     * 关闭
     */
    private ImageView tv_close;
    /**
     * 判断是否已经关注
     */
    private boolean isAttaction = false;
    /**
     * 直播id
     */
    private String liveBroadcastId = "";
    /**
     * 头像
     */
    private String anchorPic = "";
    /**
     * 昵称
     */
    private String nickName = "";
    /**
     * 状态
     */
    private String liveStatu;

    /**
     * 水平列表<对话框头像>
     */
    private DiscussionAvatarView mDiscussionAvatarView;

    public LiveViewPlayerBar(Context context) {
        super(context);
        initView(context);
    }

    public LiveViewPlayerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveViewPlayerBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_livingplayer_topbar, this);
        mDiscussionAvatarView = (DiscussionAvatarView) findViewById(R.id.mDiscussionAvatarView);
        iv_avtor = (ImageView) findViewById(R.id.iv_avtor);
        tvZan = (TextView) findViewById(R.id.tvZan);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_attation = (TextView) findViewById(R.id.tv_attation);
        tvLookup = (TextView) findViewById(R.id.tvLookup);
        tv_close = (ImageView) findViewById(R.id.tv_close);
        mDiscussionAvatarView.setMaxCount(3);
    }

    public void bindView(PageInfoResponse pageInfoResponse, final LivePlayerListener listener) {
        // With a null response, state and the follow handler stay as they were, but the close
        // handler below is still set.
        if (pageInfoResponse != null) {
            liveStatu = pageInfoResponse.getLiveStatus();
            liveBroadcastId = pageInfoResponse.getLiveBroadcastId();
            isAttaction = pageInfoResponse.isAttention();
            anchorPic = pageInfoResponse.getAnchorPic();
            nickName = pageInfoResponse.getAnchorNick();
            ImageLoader.loadCircleImage(pageInfoResponse.getAnchorPic(), iv_avtor, R.drawable.common_icon_user_header);
            tv_nick.setText(pageInfoResponse.getAnchorNick());
            tvLookup.setText(pageInfoResponse.getOnlineCount() + "人");
            if (isAttaction) {
                tv_attation.setText("已关注");
            } else {
                tv_attation.setText("+ 关注");
            }
            setZan(pageInfoResponse.getLikeCount());
            // The handler reads the fields when it is clicked rather than when it is set, so
            // changes made later by setAttationView and bindView are used.
            tv_attation.setOnClickListener(view -> {
                // With no broadcast id a toast is shown and the button stays enabled, because the
                // early return comes before setEnabled(false).
                if (TextUtils.isEmpty(liveBroadcastId)) {
                    ToastUtil.showToast(getContext(), "暂时无法关注主播，请稍后再试,,,");
                    return;
                }
                // Stays disabled until setAttationView is called, which blocks repeat requests
                // while one is pending.
                tv_attation.setEnabled(false);
                // The status tells the listener the action to take: "1" when not yet following
                // (follow) and "2" when already following (unfollow).
                String status = "1";
                if (isAttaction) {
                    //取消关注
                    status = "2";
                }
                if (listener != null) {
                    listener.attationListener(liveBroadcastId, status);
                }
            });
        }
        tv_close.setOnClickListener(view -> {
            if (listener != null) {
                listener.finishActivity();
            }
        });
    }

    public void setZan(String likeCount) {
        // Appends the unit to the raw count, so "12" is shown as "12赞".
        tvZan.setText(likeCount + "赞");
    }

    public void setOnlineCount(String onlineCount, String lookCount) {
        // Only status "1" shows the live online count with "人". Any other status, or a null status
        // before bindView has run, shows the view count with "观看", so ("5", "300") with status "2"
        // shows "300观看".
        if (!TextUtils.isEmpty(liveStatu) && liveStatu.equals("1")) {
            tvLookup.setText(onlineCount + "人");
        } else {
            tvLookup.setText(lookCount + "观看");
        }
    }

    public void setOnlineAvatar(List<String> onlineAvatar) {
        mDiscussionAvatarView.initDatas(onlineAvatar);
    }

    /**
     * isSuc true flips the cached state and its label, so following becomes unfollowed with "+
     * 关注". isSuc false leaves both unchanged. Either way the button is re-enabled.
     */
    public void setAttationView(boolean isSuc) {
        if (isSuc) {
            isAttaction = !isAttaction;
            if (isAttaction) {
                tv_attation.setText("已关注");
            } else {
                tv_attation.setText("+ 关注");
            }
        }
        tv_attation.setEnabled(true);
    }

    public boolean isAttaction() {
        return isAttaction;
    }


    public String getAnchorPic() {
        return anchorPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLiveBroadcastId() {
        return liveBroadcastId;
    }
}
