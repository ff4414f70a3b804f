/*
 * Supplies the pages of a StaticPagerAdapter, one full-size ImageView per image string in the
 * list. A tap on a page passes that page's string to the click listener, and setPicture swaps the
 * list and refreshes the pager.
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

public class PhotoAdapter extends StaticPagerAdapter {

    /**
     * Starts empty, so getCount is 0 before setPicture runs.
     */
    private List<String> mList = new ArrayList<>();
    private Context mContext;
    private AdapterClickListener adapterClickListener;

    public PhotoAdapter(Context mContext, AdapterClickListener adapterClickListener) {
        this.mContext = mContext;
        this.adapterClickListener = adapterClickListener;
    }

    public void setPicture(List<String> mList1) {
        // Keeps the caller's list object itself; a null list makes getCount throw.
        mList = mList1;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new ImageView is made each time a page is requested.
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.loadBundleImg(mList.get(position), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so the listener given to the constructor must be
                // non-null.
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
