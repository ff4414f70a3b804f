/*
 * Shows a banner row: a LinearLayout holding a rolling pager of ShoppingMallAdlist pictures.
 * ViewHoldBundle_ inflates the layout and fills mRollPagerView. bind then sets the pager's height,
 * play timing, a fresh picture adapter and a hint view, and passes in the pictures last.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.ShoppingMallAdlist;
import com.jq.mz.views.ColorPointHintViewSmall;
import com.jq.mz.views.widget.EmptyShapHintView;
import com.jq.mz.views.widget.MyRollPagerView;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Create through ViewHoldBundle_.build, which inflates this layout and sets mRollPagerView; a
 * plain ViewHoldBundle leaves the field null.
 */
@EViewGroup(R.layout.adapter_viewhold_home_bundle)
public class ViewHoldBundle extends LinearLayout {
    @ViewById(R.id.roll_view_pager)
     MyRollPagerView mRollPagerView;
    private Context mContext;

    public ViewHoldBundle(Context context) {
        super(context);
        mContext=context;
    }

    public ViewHoldBundle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public void bind(List<ShoppingMallAdlist> beans, AdapterClickListener listener,int height){

        // LinearLayout.LayoutParams with full width and the caller's height.
        mRollPagerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));

        //设置播放时间间隔
        mRollPagerView.setPlayDelay(2000);
        mRollPagerView.setAnimationDurtion(1000);

        // A new adapter on each bind, so pictures from an earlier bind are replaced rather than
        // added to.
        BundlePictureNewAdapter  mLoopAdapter = new BundlePictureNewAdapter(mContext,listener);
        mRollPagerView.setAdapter(mLoopAdapter);
        // With zero or one picture, the empty hint view replaces the point indicator.
        if(beans.size()<=1){
            EmptyShapHintView emptyShapHintView = new EmptyShapHintView(mContext);
            mRollPagerView.setHintView(emptyShapHintView);
        }else {
            ColorPointHintViewSmall colorPointHintViewsmall=new ColorPointHintViewSmall(mContext, Color.WHITE,0x50AAAAAA);
            //设置指示器
            mRollPagerView.setHintView(colorPointHintViewsmall);
        }

        // The pictures are set after the adapter is attached to the pager.
        mLoopAdapter.setPicture(beans);

    }

}
