/*
 * Shows one SVIP privilege picture: bind passes the bean's picture string to ImageLoader.loadImage
 * for the single ImageView and does nothing else.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.GetPurchaseSvipPageResponse;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_svip_introduce)
public class SvipIntroduceViewHold extends LinearLayout {
    @ViewById(R.id.iv_svip_introduce_pic)
    ImageView iv_svip_introduce_pic;


    public SvipIntroduceViewHold(Context context) {
        super(context);
    }

    public SvipIntroduceViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void bind(GetPurchaseSvipPageResponse.SvipPrivilegePicBean svipPrivilegePicBean) {
        // A null bean or an empty picture skips loading entirely, so a reused view keeps whatever
        // image it showed before.
        if (svipPrivilegePicBean != null && !TextUtils.isEmpty(svipPrivilegePicBean.getPic())) {
            ImageLoader.loadImage(svipPrivilegePicBean.getPic(), iv_svip_introduce_pic);
        }
    }


}
