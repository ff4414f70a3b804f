/*
 * Lookup request naming a table, a column, a type and an order detail id, all four set together by
 * the constructor.
 */
package com.jq.mz.network.models.requests;

/**
 * @包: com.jq.mz.network.models.requests
 */
public class DataDicRequest {

    public String tableName;

    public String colName;

    public String type;

    public String orderDtlId;

    public DataDicRequest(String tableName, String colName, String type, String orderDtlId) {
        this.tableName = tableName;
        this.colName = colName;
        this.type = type;
        this.orderDtlId = orderDtlId;
    }

}
