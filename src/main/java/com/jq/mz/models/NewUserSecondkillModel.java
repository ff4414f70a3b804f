/*
 * Groups two string lists, a title, a summary and a nested NewuserSecKillChildModel, plus a flag
 * that starts true. The constructor fills everything except that flag and stores the lists and the
 * child object by reference.
 */
package com.jq.mz.models;

import java.util.List;

public class NewUserSecondkillModel {
    /**
     * Package-private, unlike the other fields, so code in this package can write it directly. It
     * stays true until setHasNewProduct(false) or a direct write.
     */
    boolean isHasNewProduct=true;
    private  List<String> topPic;
    private List<String> topAdId;
    private String summary;
    private String title;
    private NewuserSecKillChildModel secKill;

    /**
     * Takes title before summary, the reverse of field order. Both are Strings, so swapped
     * arguments still compile.
     */
    public NewUserSecondkillModel(List<String> topPic, List<String> topAdId, String title, String summary, NewuserSecKillChildModel secKill) {
        this.topPic = topPic;
        this.topAdId = topAdId;
        this.title = title;
        this.summary = summary;
        this.secKill = secKill;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<String> getTopPic() {
        return topPic;
    }

    public void setTopPic(List<String> topPic) {
        this.topPic = topPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewuserSecKillChildModel getSecKill() {
        return secKill;
    }

    public void setSecKill(NewuserSecKillChildModel secKill) {
        this.secKill = secKill;
    }

    public List<String> getTopAdId() {
        return topAdId;
    }

    public void setTopAdId(List<String> topAdId) {
        this.topAdId = topAdId;
    }

    public boolean isHasNewProduct() {
        return isHasNewProduct;
    }

    public void setHasNewProduct(boolean hasNewProduct) {
        isHasNewProduct = hasNewProduct;
    }
}
