/*
 * Serializable holder of a type, a name and a list of NameAndValueMode entries, plus a showoing
 * flag.
 */
package com.jq.mz.models;

import java.io.Serializable;
import java.util.List;

public class CondutionModel implements Serializable {
    /**
     * The one field with a setter; it is false until setShowoing is called, as no constructor
     * writes it.
     */
    private boolean showoing;
    private String type;
    private List<NameAndValueMode> productList;
    private String name;

    public String getType() {
        return type;
    }

    public List<NameAndValueMode> getProductList() {
        return productList;
    }

    public String getName() {
        return name;
    }

    public boolean isShowoing() {
        return showoing;
    }

    public void setShowoing(boolean showoing) {
        this.showoing = showoing;
    }
}
