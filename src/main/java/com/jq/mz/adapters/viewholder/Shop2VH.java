/*
 * Shows a list of pictures in a rolling pager. bind gives the pager a new PictureAdapter wired to
 * the shop listener, a small dot hint view, the page count and the pictures. mRollViewPager is
 * filled from R.layout.adapter_shop_2 by Shop2VH_, so bind needs an instance created through that
 * class.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.adapters.PictureAdapter;
import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.PictureModel;
import com.jq.mz.views.ColorPointHintViewSmall;
import com.jq.mz.views.widget.MyRollPagerView;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_shop_2)
public class Shop2VH extends LinearLayout {

    @ViewById(R.id.mRollPagerView)
    MyRollPagerView mRollViewPager;

    private Context mContext;

    public Shop2VH(Context context) {
        super(context);
        mContext = context;
    }

    public Shop2VH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /**
     * The page size comes from datas before the pictures are set, and the pager returns to page 0
     * on every bind; a null list throws at datas.size().
     */
    public void bind(List<PictureModel> datas, int index, ShopListener shopListener) {
        PictureAdapter adapter = new PictureAdapter(shopListener, mContext);
        mRollViewPager.setAdapter(adapter);
        mRollViewPager.setHintView(new ColorPointHintViewSmall(getContext(), Color.RED, Color.parseColor("#50aaaaaa")));
        adapter.setPageSize(datas.size());
        mRollViewPager.getViewPager().setCurrentItem( 0);
        adapter.setPicture(datas,getContext());
    }

}
