/*
 * Wraps a single picture string and implements Parcelable so it can be placed in a Bundle or
 * Intent. writeToParcel writes only pic and the Parcel constructor reads only pic, so any added
 * field needs matching write and read lines in the same order.
 */
package com.jq.mz.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdPictureModel implements Parcelable {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
    }

    public ThirdPictureModel() {
    }

    protected ThirdPictureModel(Parcel in) {
        this.pic = in.readString();
    }

    public static final Creator<ThirdPictureModel> CREATOR = new Creator<ThirdPictureModel>() {
        @Override
        public ThirdPictureModel createFromParcel(Parcel source) {
            return new ThirdPictureModel(source);
        }

        @Override
        public ThirdPictureModel[] newArray(int size) {
            return new ThirdPictureModel[size];
        }
    };
}
