/*
 * Holds one Gson with default settings, shared by every caller.
 */
package com.jq.mz.utils;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonInstance {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
