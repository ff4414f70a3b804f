/*
 * Pairs a total page count with a list of items of any type in two public fields.
 */
package com.jq.mz.network.models.responses;

import java.util.List;

public class FirstChild<T> {

    public FirstChild(int totalPage, List<T> dataMapList) {
        this.totalPage = totalPage;
        this.dataMapList = dataMapList;
    }

    public int totalPage;
    public List<T> dataMapList;
}
