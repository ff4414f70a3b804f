/*
 * Feeds banner pictures to a rolling pager: each page is a new full-size ImageView loaded from one
 * picture entry. A click on a page passes that entry to NewuserSeckillListListener, and setPicture
 * swaps in the list whose size sets the page count.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jq.mz.interfaces.NewuserSeckillListListener;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewuserSeckillNormalAdapter extends StaticPagerAdapter {
    private Context mContext;
    private NewuserSeckillListListener seckillListListener;
    private List<BundlePictureResponse> mList = new ArrayList<>();


    public NewuserSeckillNormalAdapter(Context context, NewuserSeckillListListener seckillListListener) {
        this.mContext = context;
        this.seckillListListener = seckillListListener;
    }

    /**
     * Keeps the given list itself and redraws the pager; getCount and getView both read from this
     * reference.
     */
    public void setPicture(List<BundlePictureResponse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {

        // A new ImageView is created for every page request, so nothing is recycled between pages.
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // This later call overrides the CENTER_CROP set above, so images are stretched to fill the
        // page.
        view.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageLoader.loadBundleImg(mList.get(position).getPic(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the entry by position when clicked, so it uses whatever list is current at
                // that moment.
                seckillListListener.setOnTopimgClickListener(mList.get(position));
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

}
