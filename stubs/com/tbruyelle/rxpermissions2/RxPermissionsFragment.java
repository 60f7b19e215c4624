// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which no registry here serves: the
// headless fragment that makes the runtime permission request and publishes each answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @SuppressWarnings("deprecation")
    void requestPermissions(@NonNull String[] permissions) {
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // An answer with no waiting subject is skipped without a log line, where the library
            // logs an error for it.
            PublishSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }

    PublishSubject<Permission> getSubjectByPermission(@NonNull String permission) {
        return subjects.get(permission);
    }

    void setSubjectForPermission(@NonNull String permission, @NonNull PublishSubject<Permission> subject) {
        subjects.put(permission, subject);
    }
}
