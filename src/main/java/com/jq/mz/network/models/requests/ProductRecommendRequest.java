/*
 * Plain holder with no constructor; currentPage is an int and is 0 until set.
 */
package com.jq.mz.network.models.requests;

public class ProductRecommendRequest
{
    public String productRecommendedMenuId;

    public String isSetMenu;
    
    public int currentPage;
}
