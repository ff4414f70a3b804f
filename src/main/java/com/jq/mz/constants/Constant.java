package com.jq.mz.constants;

import android.content.Context;

import com.jq.mz.MyApplication;

import java.io.File;

/**
 * Paths of the files the app keeps, all under its own external files folder (internal files when
 * there is no external storage). Names ending in "/" are folders.
 */
public class Constant {
    private static final String ROOT = root();

    /** The downloaded update package. */
    public static final String SAVEAPPFILEPATH = ROOT + "apk/mz.apk";
    public static final String SEARCH_HISTORY = ROOT + "search/search_history.txt";
    public static final String SEARCH_ADD_GOODS_HISTORY = ROOT + "search/add_goods_history.txt";
    /** Share pictures as saved, compressed, and at normal size. */
    public static final String PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE = ROOT + "share/";
    public static final String PRODUCT_DETAIL_SHARE_PICTURE_SCALE = ROOT + "share_scale/";
    public static final String PRODUCT_DETAIL_SHARE_PICTURE_NORMAL = ROOT + "share_normal/";
    /** Title backgrounds of the home page and of the other pages. */
    public static final String HOME_TITLE_PICTURE = ROOT + "title/home/";
    public static final String OTHER_TITLE_PICTURE = ROOT + "title/other/";

    private static String root() {
        Context context = MyApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
