/*
 * A menu entry with type, id and name plus a selected flag. It is Parcelable so it can be passed
 * between Android components, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.jq.mz.network.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class VideolistMenu implements Parcelable {
    public static final Creator<VideolistMenu> CREATOR = new Creator<VideolistMenu>() {
        @Override
        public VideolistMenu createFromParcel(Parcel source) {
            return new VideolistMenu(source);
        }

        @Override
        public VideolistMenu[] newArray(int size) {
            return new VideolistMenu[size];
        }
    };
    private String type;
    private String productType1Id;
    private String name;

    /**
     * Has no setter here, so it is only filled from a Parcel and is otherwise false by default.
     */
    private boolean selected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductType1Id() {
        return productType1Id;
    }

    public void setProductType1Id(String productType1Id) {
        this.productType1Id = productType1Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order type, selected byte, productType1Id, name. This must match
     * the read order in the Parcel constructor exactly, so a new field must be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.productType1Id);
        dest.writeString(this.name);
    }

    public VideolistMenu() {
    }

    protected VideolistMenu(Parcel in) {
        this.type = in.readString();
        // Any nonzero byte reads back as true.
        this.selected = in.readByte() != 0;
        this.productType1Id = in.readString();
        this.name = in.readString();
    }
}
