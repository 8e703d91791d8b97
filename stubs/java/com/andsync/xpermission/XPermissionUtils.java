// Stand-in for XPermissionUtils: asks for runtime permissions through the platform and answers
// the listener, at once when everything is already granted, otherwise when the activity passes
// the platform's answer on through onRequestPermissionsResult.
package com.andsync.xpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class XPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        /**
         * @param deniedPermissions the permissions refused
         * @param alwaysDenied      true when at least one of them was refused for good ("don't
         *                          ask again"), so only the system settings can grant it now
         */
        void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied);
    }

    private static class PendingRequest {
        final String[] permissions;
        final OnPermissionListener listener;

        PendingRequest(String[] permissions, OnPermissionListener listener) {
            this.permissions = permissions;
            this.listener = listener;
        }
    }

    /**
     * Requests waiting for the platform's answer, by request code. A new request under the same
     * code replaces the waiting one.
     */
    private static final SparseArray<PendingRequest> PENDING = new SparseArray<>();

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        PENDING.put(requestCode, new PendingRequest(permissions, listener));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        PendingRequest request = PENDING.get(requestCode);
        if (request == null) {
            return;
        }
        PENDING.remove(requestCode);
        // An interrupted request comes back with no results: what was asked for stays denied.
        if (permissions == null || permissions.length == 0 || grantResults == null) {
            List<String> denied = new ArrayList<>();
            for (String permission : request.permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            answer(activity, request.listener, denied);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        answer(activity, request.listener, denied);
    }

    private static void answer(Activity activity, OnPermissionListener listener, List<String> denied) {
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // The platform stops offering an explanation once the user chose "don't ask again".
        boolean alwaysDenied = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                alwaysDenied = true;
            }
        }
        listener.onPermissionDenied(denied.toArray(new String[0]), alwaysDenied);
    }
}
