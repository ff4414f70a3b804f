// Stand-in for rxpermissions2's headless fragment that receives the platform's permission answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

/**
 * One pending emitter only: a second request before the answer orphans the first; the library
 * keeps a subject per permission.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;
    private ObservableEmitter<Permission> emitter;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        this.emitter = emitter;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || emitter == null) {
            return;
        }
        ObservableEmitter<Permission> e = emitter;
        emitter = null;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            e.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        e.onComplete();
    }
}
