/*
 * Information dialog built from three string resource ids in the arguments. The button has no
 * listener, so tapping it only closes the dialog.
 */
package com.zalravia.base.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 通用提示框：ARG_PARAM4 为标题、ARG_PARAM1 为内容、ARG_PARAM2 为按钮文字（均为字符串资源）
 */
public class YQCommonConfirmDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getInt("ARG_PARAM4"))
                .setMessage(args.getInt("ARG_PARAM1"))
                .setPositiveButton(args.getInt("ARG_PARAM2"), null)
                .create();
    }
}
