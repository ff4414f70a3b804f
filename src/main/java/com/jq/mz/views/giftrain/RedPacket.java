/*
 * Mutable state of one sprite in the red-packet rain: its position, kind, current image, animation
 * frame counter and fall-speed multiplier. The renderer builds a pool of these as templates and
 * draws clones of them. Each unclicked type has a matching clicked type. isClickable is true only
 * for the two unclicked types. setType resets the frame counter whenever the type actually
 * changes, so every new state animates from its first image.
 */
package com.jq.mz.views.giftrain;

public class RedPacket implements Cloneable {

    /**
     * Each unclicked type value plus one gives its clicked form (10 to 11, 20 to 21); ribbons have
     * no clicked form.
     */
    public static final int TYPE_BOOM_UNCLICKED = 10;
    public static final int TYPE_BOOM_CLICKED = 11;
    public static final int TYPE_GIFT_UNCLICKED = 20;
    public static final int TYPE_GIFT_CLICKED = 21;
    public static final int TYPE_RIBBON = 101;

    public static final String OPEN_TYPE_CLICK = "1";//点击
    public static final String OPEN_TYPE_SLIDE = "2";//滑动

    /**
     * Stays -1 until the renderer stores the template's pool position; clones copy it.
     */
    private int mIndex = -1;
    private int mX;
    private int mY;
    private int mType;
    private int mImageRes;
    /**
     * Counts frames since the type was last changed; the renderer turns it into an image index.
     */
    private int mTypeIndex;
    private int mRedPacketTypeIndex;
    /**
     * Multiplies the renderer's per-frame fall distance, so 2.0 falls twice as fast as 1.0.
     */
    private double mBlockSpeed = 1;
    private String openType = OPEN_TYPE_CLICK;

    public RedPacket(int type, double blockSpeed, int x, int y) {
        mType = type;
        mX = x;
        mY = y;
        this.mBlockSpeed = blockSpeed;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setmY(int mY) {
        this.mY = mY;
    }

    /**
     * Adds the step to x and returns the new value; a step of 0 just reads x.
     */
    public int nextX(int speed) {
        mX += speed;
        return mX;
    }

    public int nextY(int speed) {
        mY += speed;
        return mY;
    }

    public void setXY(int x, int y) {
        mX = x;
        mY = y;
    }

    public int getImageRes() {
        return mImageRes;
    }

    public void setImageRes(int res) {
        mImageRes = res;
    }


    public boolean isClickable() {
        return mType == TYPE_BOOM_UNCLICKED || mType == TYPE_GIFT_UNCLICKED;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        if (mType != type) {
            mTypeIndex = 0;
        }
        mType = type;
    }

    public double getmBlockSpeed() {
        return mBlockSpeed;
    }

    public void setmBlockSpeed(double mBlockSpeed) {
        this.mBlockSpeed = mBlockSpeed;
    }

    public void setTypeIndex(int index) {
        mTypeIndex = index;
    }

    public int addTypeIndex(int step) {
        mTypeIndex += step;
        return mTypeIndex;
    }

    /**
     * Bounds are exclusive, so with mX 100 and width 50 only x from 101 to 149 counts as a hit.
     */
    public boolean isInArea(int x, int y, int imageWidth, int imageHeight) {
        boolean isInX = x > mX && x < (mX + imageWidth);
        boolean isInY = y > mY && y < (mY + imageHeight);

        return isInX && isInY;
    }

    /**
     * Field-by-field copy; every field is a primitive or an immutable String, so moving or
     * retyping a clone leaves its template unchanged.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getmRedPacketTypeIndex() {
        return mRedPacketTypeIndex;
    }

    public void setmRedPacketTypeIndex(int mRedPacketTypeIndex) {
        this.mRedPacketTypeIndex = mRedPacketTypeIndex;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public boolean isInArea(int x, int y) {
        return false;
    }
}
