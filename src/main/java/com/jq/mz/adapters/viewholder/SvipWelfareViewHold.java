/*
 * Shows one membership welfare picture with an optional action button. The button's label,
 * clickability and background depend on the user's membership flag, the item type and the enable
 * argument. bind loads the picture when getPic is non-empty, then walks a decision tree that ends
 * in one of four button states. The getters hand the injected views to the caller.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_svip_welfare)
public class SvipWelfareViewHold extends LinearLayout {

    @ViewById(R.id.iv_welfare)
    ImageView ivWelfare;

    @ViewById(R.id.tv_button)
    TextView tvButton;

    public SvipWelfareViewHold(Context context) {
        super(context);
    }

    public SvipWelfareViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(GetPurchaseSvipPageResponse.SvipWelfarePicsBean picsBean, boolean enable) {

        // With no picture, the previous image is left as it was, unlike the button, which every
        // path below sets.
        if (picsBean != null && !TextUtils.isEmpty(picsBean.getPic())) {
            ImageLoader.loadImage(picsBean.getPic(), ivWelfare);
        }

        // The button shows only when an item exists and UserSpreManager's isSvip value equals "1";
        // every other case hides it and turns clicking off.
        if (picsBean != null && UserSpreManager.getInstance().getIsSvip().equals("1")) {
            if (picsBean.getType().equals("1")) {
                // For type "1", enable true gives the non-clickable label with the received
                // background, and false gives the clickable one with the unreceived background;
                // type "2" always shows its own clickable label.
                if (enable) {
                    tvButton.setText("已领取");
                    tvButton.setClickable(false);
                    tvButton.setVisibility(View.VISIBLE);
                    tvButton.setBackgroundResource(R.drawable.shape_cicle_svip_welfare_received);
                } else {
                    tvButton.setText("立即领取");
                    tvButton.setClickable(true);
                    tvButton.setVisibility(View.VISIBLE);
                    tvButton.setBackgroundResource(R.drawable.shape_cicle_svip_welfare_unreceive);
                }
            } else if (picsBean.getType().equals("2")) {
                tvButton.setText("立即赠送");
                tvButton.setClickable(true);
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setBackgroundResource(R.drawable.shape_cicle_svip_welfare_unreceive);
            } else {
                tvButton.setVisibility(View.GONE);
                tvButton.setClickable(false);
            }
        } else {
            tvButton.setVisibility(View.GONE);
            tvButton.setClickable(false);
        }

    }

    public ImageView getIvWelfare() {
        return ivWelfare;
    }

    public TextView getTvButton() {
        return tvButton;
    }

    /**
     * Only swaps the stored reference and leaves the view in the layout unchanged; later bind
     * calls style the new object instead.
     */
    public void setTvButton(TextView tvButton) {
        this.tvButton = tvButton;
    }
}
