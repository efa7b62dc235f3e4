/*
 * Shows the privacy summary with agree and disagree buttons. Agreeing clears the stored declined
 * flag that YQBaseActivity.checkPermissions reads, dismisses the fragment and then calls
 * onClickAgree. Disagreeing only calls onClickDisagree and writes nothing.
 */
package com.zalravia.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zalravia.R;
import com.zalravia.base.utils.UserPreferences;

/**
 * 隐私政策概要：同意时记下同意并关闭，不同意交给回调处理
 */
public class YQPersonalDialog extends YQBaseDialogFragment {

    public interface PersonalDialogCallback {
        void onClickAgree();

        void onClickDisagree();
    }

    private PersonalDialogCallback callback;

    public void setCallback(PersonalDialogCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_summary_title)
                .setMessage(R.string.privacy_summary)
                .setPositiveButton(R.string.agree, (dialog, which) -> {
                    // Writing false before the callback means code run from onClickAgree already
                    // sees the policy as accepted and skips the confirmation step.
                    UserPreferences.getInstance().putBoolean("PREFERENCE_HAS_DISAGREE_PRO", false);
                    dismissAllowingStateLoss();
                    callback.onClickAgree();
                })
                .setNegativeButton(R.string.disagree, (dialog, which) -> callback.onClickDisagree())
                .create();
    }
}
