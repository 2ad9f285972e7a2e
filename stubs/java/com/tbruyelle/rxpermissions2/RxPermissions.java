// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, RxJava 2 line): the real library
// is not served here. Written from this app's callers: it shows no system dialog and answers, at
// subscription time, from the activity's current permission state (checkSelfPermission and
// shouldShowRequestPermissionRationale).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    private boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String p : permissions) {
                    if (!isGranted(p)) return false;
                }
                return true;
            }
        });
    }

    /** Emits one Permission per requested permission, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> list = new ArrayList<>();
                for (String p : permissions) {
                    list.add(new Permission(p, isGranted(p), activity.shouldShowRequestPermissionRationale(p)));
                }
                return Observable.fromIterable(list);
            }
        });
    }
}
