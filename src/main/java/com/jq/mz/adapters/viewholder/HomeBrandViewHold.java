/*
 * Shows a brand entry picture stretched to the full screen width, with a height derived from that
 * width.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.GroupTeMaiModle;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_brand)
public class HomeBrandViewHold extends LinearLayout {
    public HomeBrandViewHold(Context context) {
        super(context);
    }

    public HomeBrandViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.bg_itemlogo)
    ImageView bgitemlogo;

    /**
     * The height is the screen width divided by 1.53 with the fraction cut off: a 1080-pixel
     * screen gives 705.88..., whose string is cut at the dot to 705. bgitemlogo must carry
     * LinearLayout.LayoutParams, or the cast throws.
     */
    public void bind(GroupTeMaiModle item) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        String infoPX = String.valueOf(screenWidth/1.53);
        if (infoPX.indexOf(".") > 0) {
            infoPX = infoPX.substring(0, infoPX.indexOf("."));// 把结尾的小数去掉
        }
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) bgitemlogo.getLayoutParams(); //取控件当前的布局参数
        linearParams.width =screenWidth;// 控件的宽设成屏幕宽度
        linearParams.height=Integer.parseInt(infoPX);

        bgitemlogo.setLayoutParams(linearParams);
        ImageLoader.loadImage(item.getEntryPic(), bgitemlogo);
    }

}
