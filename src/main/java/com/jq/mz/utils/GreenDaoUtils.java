/*
 * Opens the "mz.db" database through greenDAO's DevOpenHelper on the first request and keeps one
 * DaoSession for the process; getSingleTon is synchronized, so concurrent first calls build just
 * one instance.
 */
package com.jq.mz.utils;

import com.jq.greendao.DaoMaster;
import com.jq.greendao.DaoSession;
import com.jq.mz.MyApplication;

/**
 * Opens the app database once and hands out its DAO session.
 */
public class GreenDaoUtils {

    private static GreenDaoUtils instance;
    private final DaoSession mDaoSession;

    private GreenDaoUtils() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), "mz.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoUtils getSingleTon() {
        if (instance == null) {
            instance = new GreenDaoUtils();
        }
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
