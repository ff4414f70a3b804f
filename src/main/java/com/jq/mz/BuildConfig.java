package com.jq.mz;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.jq.mz";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 90;
    public static final String VERSION_NAME = "1.0.0";
    public static final String BASE_URL = "http://api.shop.example/appService/";
    public static final String BASE_CHATWEBSOCKET = "ws://chat.shop.example/chatService/chatWebsocket/";
}
