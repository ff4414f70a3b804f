package com.jq.mz.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.adapters.viewholder.VideoPlayViewHold;
import com.jq.mz.utils.NetUtil;
import com.jq.mz.utils.Utils;

import cn.jzvd.JZUtils;

/**
 * Full-page short video player: a blurred frame behind the video, a tap layer over it that plays
 * or pauses and reports the tap, and collect / report / close buttons shown on demand.
 */
public class VideoPlayJzvdStd extends BaseJzvdStd {

    /** Tap layer over the video area. */
    public RelativeLayout rl_butcontrol;
    private ImageView containerBcground;
    private TextView insideToast;
    private LinearLayout uiButtons;
    private TextView tvCollect;
    private VideoPlayViewHold.VideoPlayUiListener uiListener;

    public VideoPlayJzvdStd(Context context) {
        super(context);
    }

    public VideoPlayJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ViewGroup root = (ViewGroup) getChildAt(0);
        containerBcground = new ImageView(context);
        containerBcground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(containerBcground, 0, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        rl_butcontrol = new RelativeLayout(context);
        rl_butcontrol.setOnClickListener(v -> {
            startButton.performClick();
            if (uiListener != null) {
                uiListener.clickControlViewListener();
            }
        });
        root.addView(rl_butcontrol, 3, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        uiButtons = new LinearLayout(context);
        uiButtons.setOrientation(LinearLayout.VERTICAL);
        uiButtons.setVisibility(GONE);
        tvCollect = addButton(context, "收藏", () -> uiListener.collectClickListener());
        addButton(context, "举报", () -> uiListener.tipoffClickListener());
        addButton(context, "关闭", () -> uiListener.cloceActivity());
        RelativeLayout.LayoutParams buttonsLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonsLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonsLp.addRule(RelativeLayout.CENTER_VERTICAL);
        root.addView(uiButtons, buttonsLp);

        insideToast = new TextView(context);
        insideToast.setText("当前为非WiFi环境，请注意流量消耗");
        insideToast.setTextColor(Color.WHITE);
        insideToast.setVisibility(GONE);
        root.addView(insideToast, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView addButton(Context context, String text, Runnable action) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int pad = Utils.dip2px(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> {
            if (uiListener != null) {
                action.run();
            }
        });
        uiButtons.addView(button);
        return button;
    }

    public void setOnUiChangeListener(VideoPlayViewHold.VideoPlayUiListener uiListener) {
        this.uiListener = uiListener;
    }

    public void setUiButtonVisiable(int visibility) {
        uiButtons.setVisibility(visibility);
    }

    public void setCollectUi(boolean collected) {
        tvCollect.setText(collected ? "已收藏" : "收藏");
    }

    /** Where the mobile data notice is drawn. */
    public void setInsideToast(int gravity) {
        insideToast.setGravity(gravity);
    }

    /** Landscape videos sit 100dp from the top, as their first frame does. */
    public void setMarTopTexture(boolean landscape) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textureViewContainer.getLayoutParams();
        lp.height = landscape ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        lp.topMargin = landscape ? Utils.dip2px(getContext(), 100) : 0;
        textureViewContainer.setLayoutParams(lp);
    }

    /** Drops the previous item's video surface before a new item is bound. */
    public void resetTextureView() {
        textureViewContainer.removeAllViews();
    }

    /** Hides the page controls, as the player is about to move into the small window. */
    public void clearTextureSet() {
        uiButtons.setVisibility(GONE);
        insideToast.setVisibility(GONE);
    }

    public ImageView getContainerBcground() {
        return containerBcground;
    }

    public int getVideoState() {
        return state;
    }

    /** Plays at once; on mobile data a notice shows for 3 seconds the first time. */
    @Override
    public void showWifiDialog() {
        if (!WIFI_TIP_DIALOG_SHOWED && NetUtil.getIsHasNetWorkState(getContext()) && !JZUtils.isWifiConnected(getContext())) {
            WIFI_TIP_DIALOG_SHOWED = true;
            insideToast.setVisibility(VISIBLE);
            insideToast.postDelayed(() -> insideToast.setVisibility(GONE), 3000);
        }
        startVideo();
    }

    /** The small window has its own close: the player's tiny back button stays hidden. */
    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
        tinyBackImageView.setVisibility(INVISIBLE);
    }

    /** The page's own views come back when the player's controls hide. */
    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        if (uiListener != null) {
            post(() -> uiListener.resertUiShow());
        }
    }
}
