/*
 * Holds one product picture entry (picture string, activity name and id, an int type, a video URL
 * and a back picture) and makes it Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor move the six fields in one fixed order, and CREATOR
 * rebuilds an instance from a Parcel.
 */
package com.jq.mz.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPictureModel implements Parcelable {
    private String pic;
    private String activityName;
    private String activityId;
    private int type;

    private String videoUrl;//视频url
    private String backPicture;


    public ProductPictureModel() {
    }

    public ProductPictureModel(String pic) {
        this.pic = pic;
    }

    /**
     * Leaves type at 0 and videoUrl and backPicture null; set them afterwards through the setters.
     */
    public ProductPictureModel(String pic, String activityName, String activityId) {
        this.pic = pic;
        this.activityName = activityName;
        this.activityId = activityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBackPicture() {
        return backPicture;
    }

    public void setBackPicture(String backPicture) {
        this.backPicture = backPicture;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order (pic, activityName, activityId, type, videoUrl, backPicture) must match
        // the read order in the Parcel constructor; adding or reordering a field on one side only
        // makes every later read return the wrong value.
        dest.writeString(this.pic);
        dest.writeString(this.activityName);
        dest.writeString(this.activityId);
        dest.writeInt(this.type);
        dest.writeString(this.videoUrl);
        dest.writeString(this.backPicture);
    }

    protected ProductPictureModel(Parcel in) {
        this.pic = in.readString();
        this.activityName = in.readString();
        this.activityId = in.readString();
        this.type = in.readInt();
        this.videoUrl = in.readString();
        this.backPicture = in.readString();
    }

    /**
     * Android requires this public static CREATOR on a Parcelable; createFromParcel delegates to
     * the protected Parcel constructor, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<ProductPictureModel> CREATOR = new Creator<ProductPictureModel>() {
        @Override
        public ProductPictureModel createFromParcel(Parcel source) {
            return new ProductPictureModel(source);
        }

        @Override
        public ProductPictureModel[] newArray(int size) {
            return new ProductPictureModel[size];
        }
    };
}
