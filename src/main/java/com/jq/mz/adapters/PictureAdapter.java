/*
 * Supplies a carousel pager with one ImageView per PictureModel and repeats those views across a
 * large page count so the pager seems to scroll without end. setPicture rebuilds the view list and
 * may change the page count. getView and instantiateItem map each page to a picture with position
 * modulo the list size, load that picture and attach a click handler that sends the picture's
 * activity name and id to the ShopListener. curturnPosition is shared by these paths and holds the
 * last index they mapped. When there are no pictures, one blank ImageView from initListView is
 * returned for every page.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.models.PictureModel;
import com.jq.mz.utils.ImageLoader;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends StaticPagerAdapter {

    private List<PictureModel> mList = new ArrayList<>();
    /**
     * Page count reported to the pager, not the picture count; for example, 3 pictures repeat
     * about 333 times within 1000 pages.
     */
    private int pageSize = 1000;
    private int curturnPosition = 0;
    /**
     * One view per picture, index-aligned with mList; after the two-argument constructor or any
     * setPicture call it holds at least one view, because both fall back to initListView.
     */
    private List<ImageView> listviews = new ArrayList<>();
    private ShopListener shopListener;

    public PictureAdapter() {
    }

    public PictureAdapter(ShopListener shopListener, Context context) {
        this.shopListener = shopListener;
        initListView(context);
    }

    public void setPicture(List<PictureModel> mList, Context context) {
        this.mList = mList;
        // A one-item list sets the page count to 1, and a list longer than the page count (say
        // after a one-item list) raises it to the list's size. Other sizes leave pageSize as it is.
        if(this.mList.size()==1 || this.mList.size()>pageSize){
            setPageSize(this.mList.size());
        }
        listviews.clear();
        // A fresh view is built for each picture; FIT_XY is set after CENTER_CROP and replaces it,
        // so images stretch to fill the page.
        for (int i = 0; i < this.mList.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            listviews.add(imageView);
        }
        // An empty list would leave nothing for the index-0 fallbacks to return, so one blank view
        // is added.
        if (listviews.isEmpty()) {
            initListView(context);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Maps the page onto a picture; for example, page 7 with 3 pictures gives index 1.
        if (mList.size() > 0) {
            curturnPosition = position % mList.size();
            return listviews.get(curturnPosition);
        } else {
            return listviews.get(0);
        }
    }

    @Override
    public int getCount() {
        return pageSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Same wrap as getView; for example, position 5 with 2 pictures gives index 1.
        if (mList.size() > 0) {
            curturnPosition = position % mList.size();
            if (listviews.size() > curturnPosition) {
                // A view can have only one parent, and wrapped positions reuse the same ImageView,
                // so it is detached from the pager before being added for this page.
                if (listviews.get(curturnPosition).getParent() != null)
                    ((ViewPager) listviews.get(curturnPosition).getParent()).removeView(listviews.get(curturnPosition));
                ImageView imageView = listviews.get(curturnPosition);
                ImageLoader.loadImageAuto(mList.get(curturnPosition).getPic(), imageView);
                container.addView(listviews.get(curturnPosition), 0);
                // The handler recomputes the index from the captured position instead of reading
                // curturnPosition, which later pages overwrite.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopListener != null && mList.size() > 0) {
                            curturnPosition = position % mList.size();
                            shopListener.recommendClick(mList.get(curturnPosition).getActivityName(), mList.get(curturnPosition).getActivityId());
                        }
                    }
                });
                return listviews.get(curturnPosition);
            } else {
                // Reached only when listviews is shorter than mList; the first view is detached
                // and returned without being added to the container.
                if (listviews.get(0).getParent() != null)
                    ((ViewPager) listviews.get(0).getParent()).removeView(listviews.get(0));
                return listviews.get(0);
            }
        } else {
            return listviews.get(0);
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * notifyDataSetChanged makes the pager read getCount again.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyDataSetChanged();
    }

    public int getCurturnPosition() {
        return curturnPosition;
    }

    public int getmListSize() {
        return mList.size();
    }

    /**
     * Clears the same list object that was passed to setPicture, so the caller's list is emptied
     * too; listviews and pageSize stay as they are.
     */
    public void recyclerResource() {
        mList.clear();
    }

    /**
     * Resets listviews to a single blank full-size view.
     */
    void initListView(Context context) {
        listviews.clear();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        listviews.add(imageView);
    }

}
