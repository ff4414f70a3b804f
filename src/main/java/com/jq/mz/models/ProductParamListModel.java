package com.jq.mz.models;

import java.io.Serializable;

/**
 * Serializable, read-only title and content pair, with neither setters nor a constructor.
 */
public class ProductParamListModel implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
