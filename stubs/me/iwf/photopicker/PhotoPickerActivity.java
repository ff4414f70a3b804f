// Stand-in for PhotoPicker's screen: the media-store grid, answering the caller with the chosen paths.
package me.iwf.photopicker;

import android.content.Intent;

import cn.finalteam.rxgalleryfinal.MediaActivity;

import java.util.ArrayList;

public class PhotoPickerActivity extends MediaActivity {

    @Override
    protected void onPicked(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
    }
}
