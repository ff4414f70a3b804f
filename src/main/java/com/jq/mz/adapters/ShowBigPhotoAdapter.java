/*
 * Feeds a photo pager that reports pageSize pages (1000 unless changed) no matter how many picture
 * URLs it holds, so page positions wrap onto the list by modulo. getView builds a new
 * ShowbigPhotoViewhold per page but binds only the page at initPosition. Other pages get their
 * picture through notifyViewByPosition, which first clears every loaded image with
 * clearGlideCache. Any tap on a photo or outside it reports (0, "") to the shared listener, and
 * destroyItem clears the image of each page the pager removes.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jq.mz.adapters.viewholder.ShowbigPhotoViewhold;
import com.jq.mz.adapters.viewholder.ShowbigPhotoViewhold_;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.views.widget.CopyStaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigPhotoAdapter extends CopyStaticPagerAdapter {
    private List<String> mList = new ArrayList<>();
    /**
     * getCount returns this value, not the picture count, so the pager can scroll far past the end
     * of mList.
     */
    private int pageSize = 1000;
    private AdapterClickListener adapterClickListener;
    private int initPosition = 0;
    private Context mContext;

    public ShowBigPhotoAdapter(Context context, AdapterClickListener adapterClickListener) {
        this.mContext = context;
        this.adapterClickListener = adapterClickListener;
    }

    public void setPicture(List<String> picture) {
        mList = picture;
        notifyDataSetChanged();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
    }

    @Override
    public View getView(ViewGroup viewPager, int position) {
        ShowbigPhotoViewhold showBigPhotoView = ShowbigPhotoViewhold_.build(mContext);
        if (mList.size() > 0) {
            // Compares the raw page position with initPosition and reads mList at initPosition
            // directly, so initPosition must be a valid list index for the first page to show.
            if (position == initPosition) {
                showBigPhotoView.bind(mList.get(initPosition));
            }
        }
        showBigPhotoView.getmPhotoView().setOnClickListener(view -> {
            if (adapterClickListener != null) {
                adapterClickListener.setOnItemClickListener(0, "");
            }
        });
        showBigPhotoView.getmPhotoView().setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (adapterClickListener != null) {
                    adapterClickListener.setOnItemClickListener(0, "");
                }
            }

            @Override
            public void onOutsidePhotoTap() {
                if (adapterClickListener != null) {
                    adapterClickListener.setOnItemClickListener(0, "");
                }
            }
        });
        return showBigPhotoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The cast holds because getView only returns ShowbigPhotoViewhold pages.
        Glide.clear(((ShowbigPhotoViewhold) object).getmPhotoView());
    }

    @Override
    public int getCount() {
        return pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-empty picture list, since the modulo divides by its size. With 5 pictures and
     * position 7, pos is 2, so the view whose Integer tag is 7 gets the third URL; only the first
     * matching view is bound.
     */
    public void notifyViewByPosition(int position) {
        // Clears the images of every view from getCustomView first, so afterwards only the matched
        // page is bound again.
        clearGlideCache();
        List<View> views = getCustomView();
        int size = mList.size();
        int pos = position % size;

        for (View view : views) {
            if ((((Integer) view.getTag()).intValue()) == position) {
                ((ShowbigPhotoViewhold) view).bind(mList.get(pos));
                break;
            }
        }
    }

    public void clearGlideCache() {
        List<View> views = getCustomView();
        for (View view : views) {
            if (view instanceof ShowbigPhotoViewhold) {
                Glide.clear(((ShowbigPhotoViewhold) view).getmPhotoView());
            }
        }
    }
}
