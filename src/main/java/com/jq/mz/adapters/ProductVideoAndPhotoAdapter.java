/*
 * Shows a product's mix of video and picture pages in a rolling pager, one page per list entry,
 * repeated as the user swipes. getView maps the pager position onto the list by modulo and stores
 * the result in curturnPosition, which initPictureView then reads, so the two must run in that
 * order. Entries of type 1 get a video page that borrows the single player view given through
 * setJzvdStd, which must be set before such a page is built. Other entries get a zoomable picture
 * page whose taps report the entry to the click listener.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jq.mz.adapters.viewholder.ProductVideoHold;
import com.jq.mz.adapters.viewholder.ProductVideoHold_;
import com.jq.mz.adapters.viewholder.ShowbigPhotoViewhold;
import com.jq.mz.adapters.viewholder.ShowbigPhotoViewhold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.models.PictureModel;
import com.jq.mz.video.MyJzvdStd;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.youth.banner.BaseObjectBanner;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ProductVideoAndPhotoAdapter extends StaticPagerAdapter {

    private AdapterClickListener adapterClickListener;
    /**
     * Holds a copy of the list given to the constructor, so later changes to the caller's list do
     * not reach the pager.
     */
    private List<BaseObjectBanner> mList = new ArrayList<BaseObjectBanner>();
    private Context mContext;
    private MyJzvdStd jzvdStd;
    /**
     * Reported as the page count whatever the list size, so the pager can keep scrolling while
     * getView wraps positions back onto the list.
     */
    private int pageSize = 1000;
    /**
     * Last list index worked out by getView; initPictureView reads it to know which entry its taps
     * belong to.
     */
    private int curturnPosition = 0;

    public ProductVideoAndPhotoAdapter(Context context, List<BaseObjectBanner> list, AdapterClickListener adapterClickListener) {
        this.mContext = context;
        mList.addAll(list);
        this.adapterClickListener = adapterClickListener;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = null;
        if (mList.size() > 0) {
            // Wraps the pager position onto the list, for example position 7 with 3 entries gives
            // index 1; when the list is empty the previous value stays.
            curturnPosition = position % mList.size();
        }
        PictureModel pictureModel = (PictureModel) mList.get(curturnPosition);
        if (pictureModel.getType() == 1) {
            ProductVideoHold productVideoHold = ProductVideoHold_.build(mContext);
            view = productVideoHold;
            // One player view is shared by every video page, and a View can have only one parent,
            // so it is detached from its old page before being added to the new one.
            if (jzvdStd.getParent() != null) {
                ((ViewGroup) jzvdStd.getParent()).removeView(jzvdStd);
            }
            productVideoHold.getViewParent().addView(jzvdStd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view = initPictureView(pictureModel.getPic());
        }
        // Tags the view with the unwrapped pager position, not the list index.
        view.setTag(position);
        return view;
    }

    /**
     * 图片
     */
    private View initPictureView(String url) {
        ShowbigPhotoViewhold showbigPhotoViewhold = ShowbigPhotoViewhold_.build(mContext);
        showbigPhotoViewhold.bind(url);
        // Copies the shared index into a final local so the listeners keep this page's entry even
        // after later getView calls change curturnPosition.
        final int index = curturnPosition;

        showbigPhotoViewhold.getmPhotoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the entry at the captured index, or an empty string when the list does
                // not reach that index.
                if (mList != null && mList.size() > index) {
                    adapterClickListener.setOnItemClickListener(index, mList.get(index));
                } else {
                    adapterClickListener.setOnItemClickListener(index, "");
                }
            }
        });

        // Taps on the photo and taps outside it both report the same entry as a plain click.
        showbigPhotoViewhold.getmPhotoView().setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (mList != null && mList.size() > index) {
                    adapterClickListener.setOnItemClickListener(index, mList.get(index));
                } else {
                    adapterClickListener.setOnItemClickListener(index, "");
                }
            }

            @Override
            public void onOutsidePhotoTap() {
                if (mList != null && mList.size() > index) {
                    adapterClickListener.setOnItemClickListener(index, mList.get(index));
                } else {
                    adapterClickListener.setOnItemClickListener(index, "");
                }
            }

        });
        return showbigPhotoViewhold;
    }

    @Override
    public int getCount() {
        return pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Sets the player view that getView moves into each video page.
     */
    public void setJzvdStd(MyJzvdStd jzvdStd) {
        this.jzvdStd = jzvdStd;
    }

}
