/*
 * Shows one entry row: a LinearLayout with a background image sized from the screen width, a logo,
 * and three texts taken from a CustomListResponse. The views are looked up by ViewHoldRecycler_.
 * bind sizes the background first, then loads both images and sets the group, name and activity
 * time texts.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The fields below are set by ViewHoldRecycler_ after inflation; a plain ViewHoldRecycler leaves
 * them null.
 */
@EViewGroup(R.layout.adapter_home_view_bottom)
public class ViewHoldRecycler extends LinearLayout {
    @ViewById(R.id.bg_itemlogo)
    ImageView bgitemlogo;
    @ViewById(R.id.logoImg)
    ImageView logoImg;
    @ViewById(R.id.bg_textcontext)
    TextView bg_textcontext;
    @ViewById(R.id.descrip)
    TextView descrip;
    @ViewById(R.id.lasttime)
    TextView lasttime;

    public ViewHoldRecycler(Context context) {
        super(context);
    }

    public ViewHoldRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public  void  bind(CustomListResponse customListResponse){



        // Integer division: a width of 1080 pixels gives a height of 540, and 1081 also gives 540.
        int Width=getResources().getDisplayMetrics().widthPixels;
        int Height=Width / 2;

        // 背景图宽为屏幕宽，高为宽的一半
        ViewGroup.LayoutParams linearParams =  bgitemlogo.getLayoutParams();

        linearParams.width=Width;

        linearParams.height=Height;

        // Setting the edited params back makes the view lay out again with the new size.
        bgitemlogo.setLayoutParams(linearParams);


        // Images load only after the size has been set.
        ImageLoader.loadImage(customListResponse.getEntryPic(), bgitemlogo);
        ImageLoader.loadImage(customListResponse.getLogo(),logoImg);
        bg_textcontext.setText(customListResponse.getGroups());
        descrip.setText(customListResponse.getName());
        lasttime.setText(customListResponse.getActivityTime());

    }



}
