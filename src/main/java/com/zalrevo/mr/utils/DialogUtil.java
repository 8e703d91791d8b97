package com.zalrevo.mr.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * The dialog shown after a permission is denied for good. It names the permissions and offers the
 * app's page in the system settings. While it shows, isIsDialogShowing() is true, so the callers
 * do not ask for permissions again underneath it.
 */
public class DialogUtil {

    private static boolean isDialogShowing = false;

    public static boolean isIsDialogShowing() {
        return isDialogShowing;
    }

    /**
     * @param permissionNames the names of the denied permissions, e.g. "录音、文件"
     */
    public static void showPermissionManagerDialog(final Activity activity, String permissionNames) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("缺少" + permissionNames + "权限，部分功能将无法使用。请到“设置-应用-权限”中开启。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
            }
        });
        isDialogShowing = true;
        dialog.show();
    }
}
