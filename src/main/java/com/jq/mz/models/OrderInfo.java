/*
 * Order summary that Android can pass between components as a Parcel. writeToParcel writes six
 * values in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. The item list is restored into a new ArrayList using OrderItemInfo's class
 * loader.
 */
package com.jq.mz.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo implements Parcelable {
    private String goodsCode;

    private String goodsStatu;

    private int goodsCount;

    private double totalMoney;

    private int lastTime;

    private List<OrderItemInfo> listIteminfo;

    public OrderInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: two strings, an int, a
     * double, an int, then the list. Reordering either side without the other misaligns every
     * later value.
     */
    public OrderInfo(Parcel in) {
        this.goodsCode = in.readString();

        this.goodsStatu = in.readString();

        this.goodsCount = in.readInt();

        this.totalMoney = in.readDouble();

        this.lastTime = in.readInt();

        // The list is created before it is filled, so an unparcelled order has a non-null item
        // list even when the sender's list held nothing.
        this.listIteminfo = new ArrayList<>();
        in.readList(this.listIteminfo, OrderItemInfo.class.getClassLoader());
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsStatu() {
        return goodsStatu;
    }

    public void setGoodsStatu(String goodsStatu) {
        this.goodsStatu = goodsStatu;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public List<OrderItemInfo> getListIteminfo() {
        return listIteminfo;
    }

    public void setListIteminfo(List<OrderItemInfo> listIteminfo) {
        this.listIteminfo = listIteminfo;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsStatu);
        dest.writeInt(this.goodsCount);
        dest.writeDouble(this.totalMoney);
        dest.writeInt(this.lastTime);
        dest.writeList(this.listIteminfo);
    }

    /**
     * Android looks up this static CREATOR field to rebuild OrderInfo objects and arrays from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
