/*
 * Image loader plugged into the banner library, which hands each banner item over as a plain
 * Object. displayImage checks the item's runtime type, takes its picture, and loads it into the
 * ImageView through the app's own ImageLoader in this package, not the library base class of the
 * same simple name. An item of none of the listed types leaves the ImageView untouched.
 */
package com.jq.mz.utils;

import android.content.Context;
import android.widget.ImageView;

import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.AdBrandModel;
import com.jq.mz.models.CopyAdinfoModel;
import com.jq.mz.models.CornerPictureModel;
import com.jq.mz.models.PictureModel;
import com.jq.mz.network.models.responses.BundlePictureResponse;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(path instanceof PictureModel){
            PictureModel cornerPictureModel = (PictureModel)path;
            com.jq.mz.utils.ImageLoader.loadImage(cornerPictureModel.getPic(),imageView);
        }else  if(path instanceof AdBrandModel){
            AdBrandModel cornerPictureModel = (AdBrandModel)path;
            ImageLoader.loadImage(cornerPictureModel.getPic(),imageView);
        } else if(path instanceof BundlePictureResponse){
            BundlePictureResponse cornerPictureModel = (BundlePictureResponse)path;
            ImageLoader.loadImage(cornerPictureModel.getPic(),imageView);
        } else if(path instanceof AdBrandListModel){
            AdBrandListModel cornerPictureModel = (AdBrandListModel)path;
            ImageLoader.loadImage(cornerPictureModel.getPic(),imageView);
        } else if(path instanceof CopyAdinfoModel){
            CopyAdinfoModel cornerPictureModel = (CopyAdinfoModel)path;
            ImageLoader.loadImage(cornerPictureModel.getPic(),imageView);
        }else if(path instanceof CornerPictureModel){

            CornerPictureModel cornerPictureModel = (CornerPictureModel)path;
            // The data type chooses the source: 0 reads the nested picture model and returns
            // early, leaving the view unchanged, when it is absent; 1 reads the nested ad brand
            // model. Any other value loads nothing. Both cases pass the item's corner value on to
            // loadBundleImg.
            if(0==cornerPictureModel.getAdDataType()){//0是底单 1广告
                if(null==cornerPictureModel.getCornerPictureModel()){
                    return;
                }
                ImageLoader.loadBundleImg(cornerPictureModel.getCornerPictureModel().getPic(),imageView, cornerPictureModel.getCorner());
            }else  if(1==cornerPictureModel.getAdDataType()){//0是底单 1广告
                ImageLoader.loadBundleImg(cornerPictureModel.getCornerAdBrandModel().getPic(),imageView, cornerPictureModel.getCorner());
            }

        }
    }
}
