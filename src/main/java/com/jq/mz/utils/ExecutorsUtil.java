/*
 * Gives the platform's shared AsyncTask thread pool out as a plain Executor for background work.
 */
package com.jq.mz.utils;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class ExecutorsUtil {

    public static Executor getExecutorsThreadPool() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

}
