/*
 * Mutable record describing one image download: where it comes from, where it is stored, its type
 * and whether it succeeded.
 */
package com.jq.mz.models;

public class ImageDownLoadBean {
    private String type;
    private String path;
    /**
     * False until setDownLoadSuccess is called, so a record stays marked unsuccessful until a
     * caller records success.
     */
    private boolean downLoadSuccess;
    private String url;
    /**
     * needCompress and pathScale have setters but no getters here, so nothing in this class reads
     * them back.
     */
    private boolean needCompress;
    private String pathScale;

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownLoadSuccess() {
        return downLoadSuccess;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDownLoadSuccess(boolean downLoadSuccess) {
        this.downLoadSuccess = downLoadSuccess;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public void setPathScale(String pathScale) {
        this.pathScale = pathScale;
    }
}
