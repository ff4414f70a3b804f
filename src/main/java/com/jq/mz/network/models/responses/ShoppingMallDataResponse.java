/*
 * Holds one display module: a name, a redirect address, a decoration id, a forbidden flag and a
 * list of item models. The constructor fills name, redirect, decoration id and list but not
 * forbidden, which stays null until setForbidden is called; getForbidden then supplies "0" in its
 * place.
 */
package com.jq.mz.network.models.responses;

import android.text.TextUtils;

import com.jq.mz.models.ShoppingMallDataMode;

import java.util.List;

public class ShoppingMallDataResponse {
    /**
     * name : 模块2
     * redictUrl :
     * decorateIndoId : 0502e3e2b3f6455688fdea694c595d05
     * forbidden : 0 允许banner跳转
     */
    private String forbidden;
    /**
     * name : 模块2
     */
    private String name;
    /**
     * redictUrl :
     */
    private String redictUrl;
    /**
     * decorateIndoId : 0502e3e2b3f6455688fdea694c595d05
     */
    private String decorateIndoId;
    /**
     * outAdvertisementId : 078db70394ad4d12879ad2876d61e27e
     * totalNumber : 0
     * info : 6addc98b2c404b988b4405619638af4b
     * pictureLength : 348
     * redirectUrl :
     * name : 12
     * pictureWidth : 319
     */
    private List<ShoppingMallDataMode> dataList;


    /**
     * Argument order is redirect, decoration id, name, list, which differs from the field order;
     * the three strings share a type, so a swapped call still compiles.
     */
    public ShoppingMallDataResponse(String redictUrl, String decorateIndoId,
                                    String name,
                                    List<ShoppingMallDataMode> dataList) {
        this.redictUrl = redictUrl;
        this.decorateIndoId = decorateIndoId;
        this.name = name;
        this.dataList = dataList;
    }

    /**
     * A null or empty forbidden reads as "0", the value the field note ties to allowing the banner
     * jump; the field itself is not changed, so later reads keep defaulting until a non-empty
     * value is set.
     */
    public String getForbidden() {
        return TextUtils.isEmpty(forbidden) ? "0" : forbidden;
    }

    public void setForbidden(String forbidden) {
        this.forbidden = forbidden;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedictUrl() {
        return redictUrl;
    }

    public void setRedictUrl(String redictUrl) {
        this.redictUrl = redictUrl;
    }

    public String getDecorateIndoId() {
        return decorateIndoId;
    }

    public void setDecorateIndoId(String decorateIndoId) {
        this.decorateIndoId = decorateIndoId;
    }

    public List<ShoppingMallDataMode> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShoppingMallDataMode> dataList) {
        this.dataList = dataList;
    }
}
