package com.jq.mz.models;

import java.util.List;

/**
 * Read-only permission type holding names, ids, a description, a purchaseBtn flag and a list of
 * LivingPermissionsTypePicBean entries.
 */
public class LivingPermissionsTypeBean {
    /**
     * False when not filled, since no setter or constructor writes it.
     */
    private boolean purchaseBtn;
    private List<LivingPermissionsTypePicBean> permissionsPicList;
    private String name;
    private String description;
    private String productId;
    private String permissionsTypeId;

    public List<LivingPermissionsTypePicBean> getPermissionsPicList() {
        return permissionsPicList;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getProductId() {
        return productId;
    }

    public String getPermissionsTypeId() {
        return permissionsTypeId;
    }

    public boolean isPurchaseBtn() {
        return purchaseBtn;
    }
}
