/*
 * Debug dialog for replacing the current user's token by hand: an edit field prefilled from
 * UserInfoManager, written back when confirmed.
 */
package com.zalravia.login.moduleSplash;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalravia.R;
import com.zalravia.base.model.UserInfoManager;

/**
 * 调试用：输入测试账号的 token，确定后作为当前用户的 token
 */
public class YQTestTokenDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText tokenInput = new EditText(requireContext());
        tokenInput.setHint(R.string.test_token_hint);
        // Because of this prefill, confirming without edits stores the same token again.
        tokenInput.setText(UserInfoManager.getInstance().getToken());
        return new AlertDialog.Builder(requireContext())
                .setTitle("Token")
                .setView(tokenInput)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Trimming turns input of only spaces into an empty string, which the check
                    // below ignores, so the old token stays; cancel has no listener and just
                    // closes the dialog.
                    String token = tokenInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(token)) {
                        UserInfoManager.getInstance().setToken(token);
                    }
                })
                .create();
    }
}
