// Stand-in for the video cache proxy: no local proxy or cache is run, so videos stream from their own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    /** Returns the URL to play: here always the original one (nothing is cached). */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
