/*
 * Toolbar with a back image, a middle title image and a root layout, bound from view_nav_bar_daily
 * by the generated subclass; the setters forward to those views and need the binding done first.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Description：顶部导航栏
 */
@EViewGroup(R.layout.view_nav_bar_daily)
public class NavBarDaily extends Toolbar {

    @ViewById(R.id.img_title)
    ImageView img_title;

    @ViewById(R.id.img_back)
    ImageView img_back;

    @ViewById(R.id.root)
    RelativeLayout root;

    public NavBarDaily(Context context) {
        super(context);
    }

    public NavBarDaily(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRootBackColor(int root_back_color) {
        // The int is widened to float and used as the root's opacity, where 0 is fully transparent
        // and 1 fully opaque, not as a color.
        root.setAlpha(root_back_color);
    }

    public void setBackClickListener(OnClickListener backClickListener) {
        img_back.setOnClickListener(backClickListener);
    }

    public void setMiddleImageView(int res) {
        img_title.setImageResource(res);
    }

    public void setLeftImageView(int res) {
        img_back.setImageResource(res);
    }

}
