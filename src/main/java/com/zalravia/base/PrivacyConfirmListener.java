/*
 * Holds every argument of an interrupted permission check so that a confirm dialog can resume or
 * abandon it. The negative button reports cancellation and (false, false). The positive button
 * marks the personal dialog as shown in StatisticsManager and opens a non-cancelable
 * YQPersonalDialog, whose PersonalDialogListener reads these same fields back.
 */
package com.zalravia.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalravia.base.dialog.YQBaseDialogFragment;
import com.zalravia.base.dialog.YQConfirmDialog.ConfirmDialogListener;
import com.zalravia.base.dialog.YQPersonalDialog;
import com.zalravia.base.utils.StatisticsManager;
import com.zalravia.base.utils.permissions.PermissionHandler;

/**
 * 隐私拒绝提示确认弹框回调
 *
 */
class PrivacyConfirmListener implements ConfirmDialogListener {

    final YQBaseActivity activity;
    final String[] permissions;
    final YQBaseActivity.ResultCallback resultCallback;
    final Context context;
    final String[] extraPermissions;
    final String requestKey;
    final String requestValue;
    final PermissionHandler.CancelCallback cancelCallback;

    PrivacyConfirmListener(YQBaseActivity activity, String[] permissions, YQBaseActivity.ResultCallback resultCallback, Context context, String[] extraPermissions, String requestKey, String requestValue, PermissionHandler.CancelCallback cancelCallback) {
        this.activity = activity;
        this.permissions = permissions;
        this.resultCallback = resultCallback;
        this.context = context;
        this.extraPermissions = extraPermissions;
        this.requestKey = requestKey;
        this.requestValue = requestValue;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onNegativeClick(YQBaseDialogFragment dialogFragment) {
        // Cancel runs before the result callback, matching the order in
        // PersonalDialogListener.onClickDisagree.
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
        if (resultCallback != null) {
            resultCallback.onResult(false, false);
        }
        dialogFragment.dismiss();
    }

    @Override
    public void onPositiveClick(YQBaseDialogFragment dialog) {
        // The confirm dialog is dismissed first, so it is already gone even if creating the
        // personal dialog below throws.
        dialog.dismiss();
        try {
            StatisticsManager.getInstance().setPersonalDialogShown(true);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            YQPersonalDialog personalDialog = new YQPersonalDialog();
            // Non-cancelable, so the user can only leave through the agree or disagree callbacks.
            personalDialog.setCancelable(false);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(personalDialog, "personalDialog");
            transaction.commitAllowingStateLoss();
            // commitAllowingStateLoss only schedules the add, so the callback set right after is
            // attached before the fragment's lifecycle runs on the main thread.
            personalDialog.setCallback(new PersonalDialogListener(this, personalDialog));
        } catch (Exception e) {
            // Any exception is printed and swallowed; in that case neither resultCallback nor
            // cancelCallback is called.
            e.printStackTrace();
        }
    }
}
