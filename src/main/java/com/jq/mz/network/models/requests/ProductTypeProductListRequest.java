/*
 * Holds a product type id and an int page number, which is 0 unless set.
 */
package com.jq.mz.network.models.requests;

public class ProductTypeProductListRequest
{

    public String productTypeId;

    public int currentPage;

}
