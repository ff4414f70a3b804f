/*
 * Shows a looping picture carousel. getCount reports pageSize pages (1000 by default), and each
 * page position is reduced modulo the picture count to pick a picture and its prepared ImageView.
 * setPicture builds one view per picture. Constructing with a listener installs a single blank
 * view, which is used whenever there are no pictures. instantiateItem loads the picture URL into
 * the view, adds the view to the container and wires a click that reports to the ShopListener.
 * curturnPosition is shared by getView, instantiateItem and the click handler, and
 * getCurturnPosition returns whichever of them set it last.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.ThirdPictureModel;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager that repeats its pictures across pageSize pages. Each picture has one ImageView, and that
 * view is reused for every page that maps to it unless another live page already holds it, in
 * which case that page gets its own view.
 */
public class ThirdGoodsPictureAdapter extends StaticPagerAdapter{

    /**
     * Holds the list object passed to setPicture, not a copy, so recyclerResource clears the
     * caller's list too.
     */
    private List<ThirdPictureModel> mList = new ArrayList<>();

    /**
     * Page count is independent of the picture count; with 3 pictures, the 1000 pages cycle
     * through them about 333 times.
     */
    private int pageSize = 1000;

    private ShopListener adapterClickListener;

    public ThirdGoodsPictureAdapter() {
    }

    //图片索引
    private int curturnPosition = 0;

    /**
     * initListView leaves one blank view, so the fallback listviews.get(0) in getView and
     * instantiateItem has a view to return before any pictures are set.
     */
    public ThirdGoodsPictureAdapter(ShopListener adapterClickListener, Context context) {
        this.adapterClickListener = adapterClickListener;
        initListView(context);
    }

    /**
     * Replaces the pictures and rebuilds listviews with one view per picture at the same index,
     * which is what instantiateItem relies on when it looks up listviews by the picture index.
     */
    public void setPicture(List<ThirdPictureModel> list, Context context) {
        mList = list;
        listviews.clear();
        for (int i = 0; i < mList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // This FIT_XY call replaces the CENTER_CROP set above, so every view stretches its
            // picture to fill the page.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            listviews.add(imageView);
        }
        // An empty list would leave listviews empty, so the single blank view is restored.
        if (listviews.isEmpty()) {
            initListView(context);
        }
        notifyDataSetChanged();
    }

    //展示的图片对象
    private List<ImageView> listviews = new ArrayList<>();


    @Override

    public View getView(ViewGroup container, int position) {
        // Example: with 3 pictures, position 998 gives 998 % 3 = 2, the third picture's view; this
        // also overwrites curturnPosition.
        if(mList.size() > 0){
            curturnPosition = position % mList.size();
            return listviews.get(curturnPosition);
        }else {
            return listviews.get(0);
        }
    }



    @Override
    public int getCount() {
        return pageSize;
    }

    /**
     * Returns the view itself as the page key, which isViewFromObject matches by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        if(mList.size() > 0){
            curturnPosition = position % mList.size();
            if(listviews.size() > curturnPosition){
                // A view can have only one parent, so when another live page already holds the
                // shared ImageView, this page gets its own view.
                //设置图片
                ImageView imageView = listviews.get(curturnPosition);
                if (imageView.getParent() != null){
                    imageView = newPictureView(container.getContext());
                }
                // Backslashes are stripped from the stored picture URL before loading.
                ImageLoader.loadImageAuto(mList.get(curturnPosition).getPic().replace("\\",""),imageView);
                container.addView(imageView,0);
                //设置图片点击
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recomputed from the position captured for this page, so after a tap
                        // getCurturnPosition reports the tapped picture rather than the last page
                        // built.
                        curturnPosition = position % mList.size();
                        // Also covers the list having been cleared by recyclerResource after this
                        // page was built.
                        if (adapterClickListener == null || mList.size() <= 0){
                            return;
                        }
                        adapterClickListener.recommendClick("","");
                    }
                });
                return imageView;
            }else {
                // When listviews has fewer views than the computed index needs, the first view is
                // detached from its current parent, which the cast assumes is a ViewPager, and is
                // returned.
                if (listviews.get(0).getParent() != null){
                    ((ViewPager)listviews.get(0).getParent()).removeView(listviews.get(0));
                }
                return listviews.get(0);
            }
        }else {
            return listviews.get(0);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Notifies so the pager picks up the new page count.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyDataSetChanged();
    }

    public int getCurturnPosition() {
        return curturnPosition;
    }

    public int getmListSize(){
        return mList.size();
    }

    public void recyclerResource(){
        mList.clear();
    }

    /**
     * Extra view for a page whose shared view is already attached; it has the same size and FIT_XY
     * scaling but is not kept in listviews.
     */
    private ImageView newPictureView(Context context) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    /**
     * Leaves exactly one blank, full-size FIT_XY view in listviews.
     */
    void initListView(Context context) {
        listviews.clear();
        ImageView first = new ImageView(context);
        first.setScaleType(ImageView.ScaleType.CENTER_CROP);
        first.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        first.setScaleType(ImageView.ScaleType.FIT_XY);
        listviews.add(first);
    }
}
