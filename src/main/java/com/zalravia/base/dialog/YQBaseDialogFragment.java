package com.zalravia.base.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * 对话框基类：按钮回调把对话框本身交给监听方，由监听方决定何时关闭
 */
public class YQBaseDialogFragment extends DialogFragment {
}
