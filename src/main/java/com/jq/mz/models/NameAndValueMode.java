package com.jq.mz.models;

import java.io.Serializable;

/**
 * Serializable name and value pair with a select flag changeable through setSelect and an id that
 * can only be read.
 */
public class NameAndValueMode implements Serializable {
    private String value;
    private String name;
    private boolean select;
    /**
     * No constructor or setter writes id, so getId returns null for objects built with the
     * constructor.
     */
    private String id;

    public NameAndValueMode(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
