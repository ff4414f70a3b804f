/*
 * Carries four string identifiers (activity area, coupon, shop card and merchant) and implements
 * Parcelable so it can be passed between Android components inside a Parcel. The fields are only
 * set, by either constructor, and never read back through getters.
 */
package com.jq.mz.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppincarActivity implements Parcelable {
    private String activityAreaId;
    private String couponId;
    private String shopCardId;
    private String mchtId;

    public ShoppincarActivity(String activityAreaId, String couponId, String shopCardId, String mchtId) {
        this.activityAreaId = activityAreaId;
        this.couponId = couponId;
        this.shopCardId = shopCardId;
        this.mchtId = mchtId;
    }

    /**
     * Parcel reads are positional, so this reads the four strings in exactly the order
     * writeToParcel writes them. Adding or reordering a field means changing both methods
     * together.
     */
    protected ShoppincarActivity(Parcel in) {
        activityAreaId = in.readString();
        couponId = in.readString();
        shopCardId = in.readString();
        mchtId = in.readString();
    }

    /**
     * Parcelable requires this creator; Android uses it to rebuild single instances and typed
     * arrays when unparcelling.
     */
    public static final Creator<ShoppincarActivity> CREATOR = new Creator<ShoppincarActivity>() {
        @Override
        public ShoppincarActivity createFromParcel(Parcel in) {
            return new ShoppincarActivity(in);
        }

        @Override
        public ShoppincarActivity[] newArray(int size) {
            return new ShoppincarActivity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityAreaId);
        dest.writeString(couponId);
        dest.writeString(shopCardId);
        dest.writeString(mchtId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
