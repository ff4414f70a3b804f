/*
 * Displays one full-size photo in a zoomable PhotoView, with a progress bar shown while Glide
 * loads it. bind wraps the given string in a QiNiuImage, and both outcomes of the request hide the
 * progress bar. The views are assigned by the generated ShowbigPhotoViewhold_ subclass.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jq.mz.R;
import com.jq.mz.models.QiNiuImage;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import uk.co.senab.photoview.PhotoView;

@EViewGroup(R.layout.view_showbigphoto)
public class ShowbigPhotoViewhold extends LinearLayout {

    @ViewById(R.id.mPorgress)
    ProgressBar mPorgress;

    @ViewById(R.id.mPhotoView)
    PhotoView mPhotoView;

    public ShowbigPhotoViewhold(Context context) {
        super(context);
    }

    public ShowbigPhotoViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exposes the PhotoView so callers can reach it directly.
     */
    public PhotoView getmPhotoView(){
        return mPhotoView;
    }


    public void bind(String result) {
        mPorgress.setVisibility(VISIBLE);
        // The RESULT disk strategy caches the decoded, resized image rather than the source; a
        // failed load shows the error drawable.
        Glide.with(mPhotoView.getContext())
                .load(new QiNiuImage(result))
                .error(R.drawable.defaultmage)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<QiNiuImage, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, QiNiuImage model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        mPorgress.setVisibility(GONE);
                        // Returning false lets Glide still put the image, or the error drawable in
                        // onException, into the PhotoView; true would leave the target untouched.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, QiNiuImage model, Target<GlideDrawable> target, boolean isFirstResource) {
                        mPorgress.setVisibility(GONE);
                        return false;
                    }
                })
                .into(mPhotoView);

    }
}
