/*
 * Supplies the pages of a rollviewpager StaticPagerAdapter from a list of BundlePictureResponse.
 * Each page is a new full-size ImageView that loads the picture and reports a tap to
 * PLAdapterListener. setPicture swaps in a new list and notifies the pager, so getCount and
 * getView then read from that list.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jq.mz.interfaces.PLAdapterListener;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PLNormalAdapter extends StaticPagerAdapter {

    private Context mContext;

    private PLAdapterListener adapterListener;

    public PLNormalAdapter(Context context, PLAdapterListener listener) {
        this.mContext = context;
        this.adapterListener = listener;
    }

    private List<BundlePictureResponse> mList = new ArrayList<>();

    public void setPicture(List<BundlePictureResponse> list) {
        // Keeps the caller's list instance itself, so later changes the caller makes to that list
        // are seen here too.
        mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        // This second scale type replaces the CENTER_CROP set above, so the picture is stretched
        // to fill the page.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadBundleImg(mList.get(position).getPic(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the picture from the current list at tap time, using the position
                // captured when the page was built. It calls the listener without a null check, so
                // the constructor needs a non-null listener.
                adapterListener.setOnViewClickListener(mList.get(position));
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
