/*
 * Confirmation dialog whose three texts travel in the fragment arguments under the keys message,
 * negative and positive, so they are rebuilt with the fragment. The listener is held only in a
 * field set after newInstance. Each button hands this fragment to the listener.
 */
package com.zalravia.base.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 确认对话框：一段提示文字，取消与确认两个按钮交给 ConfirmDialogListener
 */
public class YQConfirmDialog extends YQBaseDialogFragment {

    public interface ConfirmDialogListener {
        void onNegativeClick(YQBaseDialogFragment dialogFragment);

        void onPositiveClick(YQBaseDialogFragment dialogFragment);
    }

    private ConfirmDialogListener listener;

    public static YQConfirmDialog newInstance(String message, String negativeText, String positiveText) {
        YQConfirmDialog dialog = new YQConfirmDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("negative", negativeText);
        args.putString("positive", positiveText);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when no arguments are set, so build this dialog through
        // newInstance.
        Bundle args = requireArguments();
        // The AlertDialog closes itself after either button by default; the listener additionally
        // receives this fragment.
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString("message"))
                .setNegativeButton(args.getString("negative"), (dialog, which) -> listener.onNegativeClick(this))
                .setPositiveButton(args.getString("positive"), (dialog, which) -> listener.onPositiveClick(this))
                .create();
    }
}
