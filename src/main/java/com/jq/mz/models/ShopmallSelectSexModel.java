package com.jq.mz.models;

public class ShopmallSelectSexModel {
    private String name;

    public String getName() {
        return name;
    }
}
