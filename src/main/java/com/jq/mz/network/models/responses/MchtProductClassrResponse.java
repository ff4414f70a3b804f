/*
 * Collects the filter data for a merchant's products: three ProductTypeMapModel maps and one
 * AliasMapModel. Each is stored and returned unchanged through its own getter and setter, and is
 * null until set.
 */
package com.jq.mz.network.models.responses;

import com.jq.mz.models.AliasMapModel;
import com.jq.mz.models.ProductTypeMapModel;

public class MchtProductClassrResponse {
   private ProductTypeMapModel productTypeMap;
   /**
    * productTypeMap, productBrandMap and sexNameMap share one type, so mixing up their setters
    * compiles without error and only shows up as the wrong data.
    */
   private ProductTypeMapModel productBrandMap;
   private ProductTypeMapModel sexNameMap;
   private AliasMapModel aliasMap;

    public ProductTypeMapModel getProductTypeMap() {
        return productTypeMap;
    }

    public void setProductTypeMap(ProductTypeMapModel productTypeMap) {
        this.productTypeMap = productTypeMap;
    }

    public AliasMapModel getAliasMap() {
        return aliasMap;
    }

    public void setAliasMap(AliasMapModel aliasMap) {
        this.aliasMap = aliasMap;
    }

    public ProductTypeMapModel getProductBrandMap() {
        return productBrandMap;
    }

    public void setProductBrandMap(ProductTypeMapModel productBrandMap) {
        this.productBrandMap = productBrandMap;
    }

    public ProductTypeMapModel getSexNameMap() {
        return sexNameMap;
    }

    public void setSexNameMap(ProductTypeMapModel sexNameMap) {
        this.sexNameMap = sexNameMap;
    }
}
