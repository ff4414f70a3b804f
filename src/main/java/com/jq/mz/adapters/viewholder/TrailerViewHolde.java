/*
 * List item bound from a PreheatModle. It shows an entry picture sized to the screen width at half
 * that height, a logo, a name, the formatted begin time, a benefit text, and a collected or
 * uncollected icon. The view fields are filled by TrailerViewHolde_ after inflation, and mContext
 * supplies the display metrics used for sizing.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.PreheatModle;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_trailer)
public class TrailerViewHolde extends LinearLayout {

    @ViewById(R.id.bg_itemlogo)
    ImageView itemlogo;

    @ViewById(R.id.imageView3)
    public ImageView imageView3;

    @ViewById(R.id.logoImg)
    ImageView logoImg;

    @ViewById(R.id.descrip)
    TextView descrip;

    @ViewById(R.id.lasttime)
    TextView lasttime;

    @ViewById(R.id.bg_textcontext)
    TextView bg_textcontext;

    @ViewById(R.id.center)
    RelativeLayout relaCenter;
    private Context mContext;

    public TrailerViewHolde(Context context) {
        super(context);
        mContext = context;
    }

    public TrailerViewHolde(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void bind(int position, PreheatModle mPreheatModle) {
        // Both the center block and the entry picture get the full screen width and half of it as
        // height. Integer division makes both 1080 and 1081 give 540.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // The cast requires relaCenter's layout params to be RelativeLayout.LayoutParams; any
        // other type throws ClassCastException here.
        RelativeLayout.LayoutParams lpCenter = (RelativeLayout.LayoutParams) relaCenter.getLayoutParams();
        lpCenter.width = width;
        lpCenter.height = width/2;
        relaCenter.setLayoutParams(lpCenter);

        ViewGroup.LayoutParams layoutParams = itemlogo.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width/2;
        itemlogo.setLayoutParams(layoutParams);
        ImageLoader.loadImage(mPreheatModle.getEntryPic(), itemlogo);
        ImageLoader.loadImage(mPreheatModle.getLogo(), logoImg);
        descrip.setText(mPreheatModle.getName());
         // The begin-time stamp is formatted by Utils.stampToDateHM, and a fixed suffix is
         // appended after it.
         String stampToDateHM = Utils.stampToDateHM(mPreheatModle.getActivityBeginTime());
        lasttime.setText(stampToDateHM + " 开售");
        bg_textcontext.setText(mPreheatModle.getBenefitPoint());
        // isExist true shows ic_collect and false shows ic_uncollect. imageView3 is public, so
        // code outside the class can also reach it.
        if (mPreheatModle.isExist()){
            imageView3.setImageResource(R.drawable.ic_collect);
        }else {
            imageView3.setImageResource(R.drawable.ic_uncollect);
        }
    }
}
