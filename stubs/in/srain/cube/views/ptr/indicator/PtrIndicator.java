// Stands in for ultra-ptr's PtrIndicator: where the current pull is (header or footer, how far).
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
    private boolean mIsHeader = true;
    private float mPos;
    private float mOffsetY;
    private int mOffsetToRefresh;

    /** True while the header is pulled (down), false while the footer is pulled (up). */
    public boolean isHeader() {
        return mIsHeader;
    }

    public void setIsHeader(boolean isHeader) {
        mIsHeader = isHeader;
    }

    /** Pulled distance in px, >= 0. */
    public int getCurrentPosY() {
        return (int) mPos;
    }

    /** Step of the last move in px. */
    public float getOffsetY() {
        return mOffsetY;
    }

    public void setCurrentPos(float pos) {
        mOffsetY = pos - mPos;
        mPos = pos;
    }

    public void setOffsetToRefresh(int offsetToRefresh) {
        mOffsetToRefresh = offsetToRefresh;
    }

    public boolean isOverOffsetToRefresh() {
        return getCurrentPosY() >= mOffsetToRefresh;
    }
}
