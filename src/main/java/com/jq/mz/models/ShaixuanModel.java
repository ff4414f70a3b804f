/*
 * Serializable holder of two public string lists, listName and listValue; serializing it needs
 * both list instances to be serializable.
 */
package com.jq.mz.models;

import java.io.Serializable;
import java.util.List;

public class ShaixuanModel implements Serializable {
    public List<String>listName;
    public List<String>listValue;

    public ShaixuanModel(List<String> listName, List<String> listValue) {
        this.listName = listName;
        this.listValue = listValue;
    }
}
