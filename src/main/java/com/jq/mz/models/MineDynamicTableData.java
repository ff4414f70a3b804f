package com.jq.mz.models;

import java.util.List;

/**
 * Wraps a list of strings named table, null until filled.
 */
public class MineDynamicTableData {
    private List<String> table;

    public List<String> getTable() {
        return table;
    }
}
