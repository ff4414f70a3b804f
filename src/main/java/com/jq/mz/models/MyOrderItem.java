/*
 * Holds one order line (product text, picture, price, quantity, status, and the ids tying it to a
 * combined order and a sub-order) so Android can pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must stream the ten fields in the same order and with
 * the same types. CREATOR is the entry point the framework uses to rebuild an instance from that
 * stream.
 */
package com.jq.mz.models;

import android.os.Parcel;
import android.os.Parcelable;

/***我的订单*****/
public class MyOrderItem implements Parcelable {
	private String productPropDesc;
	private int quantity;
	private String skuPic;
	private String productItemId;
	private double salePrice;
	private String productName;
	private String productStatus;
	private int id;
	private String combineOrderId;
	private String subOrderId;

	/**
	 * Parameter order differs from both field order and parcel order: id comes first and the two
	 * order ids come last. Several String parameters sit side by side, so swapping two of them
	 * still compiles.
	 */
	public MyOrderItem(int id, String productPropDesc, String productItemId, String productStatus, int quantity,
					   String skuPic, double salePrice, String productName, String combineOrderId, String subOrderId) {
		this.id = id;
		this.productPropDesc = productPropDesc;
		this.productItemId = productItemId;
		this.productStatus = productStatus;
		this.quantity = quantity;
		this.skuPic = skuPic;
		this.salePrice = salePrice;
		this.productName = productName;
		this.combineOrderId = combineOrderId;
		this.subOrderId = subOrderId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getProductPropDesc() {
		return productPropDesc;
	}

	public void setProductPropDesc(String productPropDesc) {
		this.productPropDesc = productPropDesc;
	}

	public String getProductItemId() {
		return productItemId;
	}

	public void setProductItemId(String productItemId) {
		this.productItemId = productItemId;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getSkuPic() {
		return skuPic;
	}

	public void setSkuPic(String skuPic) {
		this.skuPic = skuPic;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCombineOrderId() {
		return combineOrderId;
	}

	public void setCombineOrderId(String combineOrderId) {
		this.combineOrderId = combineOrderId;
	}

	public String getSubOrderId() {
		return subOrderId;
	}

	public void setSubOrderId(String subOrderId) {
		this.subOrderId = subOrderId;
	}

	/**
	 * Leaves the strings null and the numbers zero until setters run. Parcel.writeString accepts
	 * null, so such an instance can still be parcelled.
	 */
	public MyOrderItem() {
	}

	/**
	 * Reads values back in exactly the order writeToParcel writes them. A mismatch is not caught
	 * by the compiler; it shifts values into the wrong fields instead.
	 */
	public MyOrderItem(Parcel in) {
		productPropDesc = in.readString();
		productItemId = in.readString();
		productStatus = in.readString();
		salePrice = in.readDouble();
		quantity = in.readInt();
		productName = in.readString();
		id = in.readInt();
		skuPic = in.readString();
		combineOrderId=in.readString();
		subOrderId=in.readString();
	}

	/**
	 * Android looks up this public static field by the name CREATOR when unmarshalling. newArray
	 * only allocates, so every slot starts null.
	 */
	public static final Creator<MyOrderItem> CREATOR = new Creator<MyOrderItem>() {
		@Override
		public MyOrderItem createFromParcel(Parcel in) {
			return new MyOrderItem(in);
		}

		@Override
		public MyOrderItem[] newArray(int size) {
			return new MyOrderItem[size];
		}
	};

	/**
	 * Returns zero because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores flags. Any new field must be written here and read at the same position in the
	 * Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(productPropDesc);
		dest.writeString(productItemId);
		dest.writeString(productStatus);
		dest.writeDouble(salePrice);
		dest.writeInt(quantity);
		dest.writeString(productName);
		dest.writeInt(id);
		dest.writeString(skuPic);
		dest.writeString(combineOrderId);
		dest.writeString(subOrderId);
	}
}
