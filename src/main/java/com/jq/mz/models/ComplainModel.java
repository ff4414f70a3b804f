/*
 * Holds a value and a text, both fixed by the constructor, since the class offers no setters.
 */
package com.jq.mz.models;

public class ComplainModel {
    private String value;
    private String text;

    public ComplainModel(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
