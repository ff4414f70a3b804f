// Stand-in for PhotoPicker: picks images from the media store and returns their paths under KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.MediaActivity;

public class PhotoPicker {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        private int count = 1;
        private boolean gif = true;

        public PhotoPickerBuilder setPhotoCount(int count) {
            this.count = count;
            return this;
        }

        /** The picker offers no camera tile. */
        public PhotoPickerBuilder setShowCamera(boolean show) {
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean show) {
            this.gif = show;
            return this;
        }

        /** The picker has no preview page. */
        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class)
                    .putExtra(MediaActivity.EXTRA_MAX, count)
                    .putExtra(MediaActivity.EXTRA_GIF, gif);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
