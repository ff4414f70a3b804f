// Stand-in for the Banner 1.x item base (not served here): an item shown by Banner; type 1 marks a video page, any other an image page.
package com.youth.banner;

public class BaseObjectBanner {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
