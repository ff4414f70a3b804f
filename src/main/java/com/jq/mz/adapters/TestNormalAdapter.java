/*
 * Supplies the pages of a non-looping RollPagerView from a list of BundlePictureResponse entries.
 * setPicture replaces the list and refreshes, getCount reports its size, and getView builds a
 * full-size ImageView per entry, loads its picture through ImageLoader and sends taps on it to the
 * AdapterClickListener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestNormalAdapter extends StaticPagerAdapter {

    /**
     * Starts empty, so no page exists before setPicture.
     */
    private List<BundlePictureResponse> mList = new ArrayList<>();
    private Context mContext;

    public TestNormalAdapter(FragmentActivity context, AdapterClickListener adapterClickListener) {
        this.mContext = context;
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setPicture(List<BundlePictureResponse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // position indexes mList directly and must be below getCount; the click handler below
        // reads the same entry.
        ImageLoader.loadImage(mList.get(position).getPic(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                adapterClickListener.setOnViewClickListener(mList.get(position));
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Declared after the methods but assigned in the constructor.
     */
    private AdapterClickListener adapterClickListener;

}
