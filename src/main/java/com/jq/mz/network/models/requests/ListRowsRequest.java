/*
 * Wraps a list of CatageroyRsponse rows; the list reference is stored as given, with no copy and
 * no null check.
 */
package com.jq.mz.network.models.requests;

import java.util.List;

public class ListRowsRequest {
    private List<CatageroyRsponse> Rows;

    public ListRowsRequest(List<CatageroyRsponse> rows) {
        Rows = rows;
    }

    public List<CatageroyRsponse> getRows() {
        return Rows;
    }

    public void setRows(List<CatageroyRsponse> rows) {
        Rows = rows;
    }
}
