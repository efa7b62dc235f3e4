/*
 * Requests runtime permissions through one shared instance that holds a single pending request.
 * request() asks the system only for permissions not yet granted and stores both arrays with the
 * callback. The activity must pass its onRequestPermissionsResult data to
 * handlePermissionsResult(), which reports whether every required and every extra permission is
 * granted and then clears the pending state.
 */
package com.zalravia.base.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalravia.base.YQBaseActivity;
import com.zalravia.core.config.ConfigHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请：向系统申请未授予的权限，再把 onRequestPermissionsResult 的结果交给回调，
 * 分别报告必需权限与附加权限是否全部授予
 */
public class PermissionHandler {

    public interface CancelCallback {
        void onCancel();
    }

    private static final int REQUEST_CODE = 1101;
    private static final PermissionHandler INSTANCE = new PermissionHandler();

    private String[] pendingPermissions;
    private String[] pendingExtraPermissions;
    private YQBaseActivity.ResultCallback pendingCallback;

    public static PermissionHandler getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, String[] permissions, String[] extraPermissions,
                        YQBaseActivity.ResultCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : concat(permissions, extraPermissions)) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        // Nothing is left to ask, so the callback gets (true, true) at once and no pending state
        // is kept.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onResult(true, true);
            }
            return;
        }
        // A second request before the result arrives replaces the first callback.
        pendingPermissions = permissions;
        pendingExtraPermissions = extraPermissions;
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void handlePermissionsResult(String[] permissions, int[] grantResults) {
        // Results after cancel(), or with nothing pending, are dropped. The request code is not
        // checked here.
        if (pendingCallback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        YQBaseActivity.ResultCallback callback = pendingCallback;
        // Example: a required CAMERA already granted and an extra LOCATION requested and denied
        // give (true, false). CAMERA counts through isGranted because it was not part of the
        // system request.
        boolean allGranted = allGranted(pendingPermissions, granted);
        boolean extraGranted = allGranted(pendingExtraPermissions, granted);
        // State is cleared before the callback runs, so the callback may start a new request.
        cancel();
        callback.onResult(allGranted, extraGranted);
    }

    /** 放弃等待中的申请，之后的结果不再回调 */
    public void cancel() {
        pendingPermissions = null;
        pendingExtraPermissions = null;
        pendingCallback = null;
    }

    private boolean allGranted(String[] permissions, List<String> granted) {
        // A null array counts as all granted.
        for (String permission : concat(permissions, null)) {
            if (!granted.contains(permission) && !isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private boolean isGranted(String permission) {
        Context context = ConfigHolder.getInstance().getContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Null arrays count as empty; duplicates are kept.
     */
    private static List<String> concat(String[] first, String[] second) {
        List<String> all = new ArrayList<>();
        if (first != null) {
            all.addAll(Arrays.asList(first));
        }
        if (second != null) {
            all.addAll(Arrays.asList(second));
        }
        return all;
    }
}
