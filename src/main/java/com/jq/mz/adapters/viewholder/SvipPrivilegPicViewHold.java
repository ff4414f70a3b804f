/*
 * Shows one membership privilege picture, sized as a square from the screen width once its views
 * are injected. bind loads the picture through ImageLoader and passes R.drawable.defaultmage as
 * the third argument.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_svip_privileg_pic)
public class SvipPrivilegPicViewHold extends LinearLayout {

    @ViewById(R.id.iv_picture)
    ImageView imageView;

    /**
     * Kept for initView, which needs it to read the screen width and convert the spacing.
     */
    Context context;

    public SvipPrivilegPicViewHold(Context context) {
        super(context);
        this.context = context;
    }

    public SvipPrivilegPicViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @AfterViews
    public void initView() {
        // Square picture, four per row after 70dp of spacing
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Example: a screen width of 1080 with Utils.dip2px returning 210 gives (1080 - 210) / 4 =
        // 217 after integer division, and the height then copies that value.
        layoutParams.width = (Tool.getScreenWidth(context) - Utils.dip2px(context, 70)) / 4;
        layoutParams.height = layoutParams.width;
        imageView.setLayoutParams(layoutParams);
    }

    public void bind(int position, AdapterClickListener adapterClickListener, UserInfoResponse.SvipPrivilegePic svipPrivilegePic) {
        ImageLoader.loadImage(svipPrivilegePic.getPic(), imageView, R.drawable.defaultmage);
    }
}
