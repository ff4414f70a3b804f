/*
 * Supplies pager pages as zoomable PhotoViews, one per image string, loaded through
 * ImageLoader.loadImage and centered without scaling. A tap on the photo or outside it passes that
 * page's string to the click listener. setPicture replaces the list and refreshes the pager, and
 * getCount follows the list size.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewAdapter extends StaticPagerAdapter {
    /**
     * Starts empty, so the pager shows no pages until setPicture runs.
     */
    private List<String> mList = new ArrayList<>();
    private Context mContext;
    private AdapterClickListener adapterClickListener;
    private int windowWidth = 0;


    public PhotoViewAdapter(Context mContext, int windowWidth, AdapterClickListener adapterClickListener) {
        this.mContext = mContext;
        this.windowWidth = windowWidth;
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up after
     * the next refresh.
     */
    public void setPicture(List<String> mList1) {
        mList = mList1;
        notifyDataSetChanged();
    }


    @Override
    public View getView(ViewGroup container, final int position) {
        // Built from the container's context rather than the stored mContext.
        PhotoView view = new PhotoView(container.getContext());
        ImageLoader.loadImage(mList.get(position), view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER draws the image at its own size in the middle of the page, cropping it if it is
        // larger.
        view.setScaleType(ImageView.ScaleType.CENTER);

        // The tap listener is set on the page itself. The callback is called without a
        // null check, so it must be non-null.
        view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View v, float x, float y) {
                adapterClickListener.setOnViewClickListener( mList.get(position) ) ;
            }

            // Taps outside the image report the same string as taps on it, so any tap on the page
            // counts.
            @Override
            public void onOutsidePhotoTap() {
                adapterClickListener.setOnViewClickListener( mList.get(position) ) ;
            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
