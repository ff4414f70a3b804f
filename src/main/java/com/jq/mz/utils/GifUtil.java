package com.jq.mz.utils;

import android.util.LruCache;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Decoded GIFs kept by URL.
 */
public class GifUtil {

    public static final LruCache<String, GifDrawable> cache = new LruCache<>(20);
}
