/*
 * Resolves the privacy dialog for a pending permission check. On agree, it reports (true, true)
 * when no permissions were pending, or re-runs checkPermissions with the stored arguments. On
 * disagree, it cancels, reports (false, false) and dismisses the dialog.
 */
package com.zalravia.base;

import com.zalravia.base.dialog.YQPersonalDialog;

/**
 *  开启隐私权限回调
 *
 */
class PersonalDialogListener implements YQPersonalDialog.PersonalDialogCallback {

    final private PrivacyConfirmListener owner;
    final private YQPersonalDialog personalDialog;

    PersonalDialogListener(PrivacyConfirmListener owner, YQPersonalDialog personalDialog) {
        this.owner = owner;
        this.personalDialog = personalDialog;
    }

    @Override
    public void onClickAgree() {
        // The agree path shows a toast but does not dismiss personalDialog here.
        owner.activity.showMessage("授权成功，请再次点击功能去使用");
        if (owner.permissions == null) {
            if (owner.resultCallback != null) {
                owner.resultCallback.onResult(true, true);
            }
        } else {
            owner.activity.checkPermissions(owner.context, owner.permissions,
                    owner.extraPermissions, owner.requestKey, owner.requestValue, owner.resultCallback);
        }
    }

    @Override
    public void onClickDisagree() {
        if (owner.cancelCallback != null) {
            owner.cancelCallback.onCancel();
        }
        if (owner.resultCallback != null) {
            owner.resultCallback.onResult(false, false);
        }
        personalDialog.dismissAllowingStateLoss();
    }
}
