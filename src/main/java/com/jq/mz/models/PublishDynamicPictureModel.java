/*
 * Outer class with no members of its own that groups two nested mutable records, Picture and
 * Video. Each holds a status int, a url, a local path and a gotoDownLoad flag. Picture adds max
 * and has counters, while Video adds a pogress value, a cover and a time. Neither class checks
 * values when they are set, so keeping them in range is left to callers.
 */
package com.jq.mz.models;

public class PublishDynamicPictureModel {

    /**
     * One picture slot; every field has both a getter and a setter.
     */
    public static class Picture {
        private int status;
        private String url;
        /**
         * max and has are plain ints; nothing here keeps has at or below max, so code comparing
         * them must handle has above max.
         */
        private int max;
        private int has;
        /**
         * False until setGotoDownLoad is called.
         */
        private boolean gotoDownLoad;
        private String path;

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }

        public int getHas() {
            return has;
        }

        public int getMax() {
            return max;
        }

        public boolean isGotoDownLoad() {
            return gotoDownLoad;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setGotoDownLoad(boolean gotoDownLoad) {
            this.gotoDownLoad = gotoDownLoad;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * One video slot; its url can be set but this class has no getter for it.
     */
    public static class Video {
        private int status;
        private String url;
        /**
         * Stored exactly as given; no range such as 0 to 100 is enforced here.
         */
        private int pogress;
        private String videoCover;
        private boolean gotoDownLoad;
        private String path;
        /**
         * Has a getter only, so it reads 0 unless the object is filled another way.
         */
        private int time;

        public String getPath() {
            return path;
        }

        public int getStatus() {
            return status;
        }

        public int getPogress() {
            return pogress;
        }

        public int getTime() {
            return time;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public boolean isGotoDownLoad() {
            return gotoDownLoad;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPogress(int pogress) {
            this.pogress = pogress;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public void setGotoDownLoad(boolean gotoDownLoad) {
            this.gotoDownLoad = gotoDownLoad;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
