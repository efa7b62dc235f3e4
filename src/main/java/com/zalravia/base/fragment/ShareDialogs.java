/*
 * Static helpers that the share dialog fragments call to build their text lines, their channel
 * list and the dialog itself. Text starts from a fixed set of string argument keys, and each
 * fragment appends its own lines before calling create. create takes a dismiss callback, so the
 * owning fragment closes itself. Nothing is kept between calls.
 */
package com.zalravia.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分享弹窗的公共部分：分享内容（文字，或海报、卡片图片），每个分享渠道一个按钮，以及取消按钮。
 * 点渠道时交给渠道监听（没有监听时用系统分享发出文字）再报告已分享，取消时报告未分享，两者都会关闭弹窗。
 */
public final class ShareDialogs {

    public interface ChannelListener {
        void onChannelClick(String channel);
    }

    public interface ResultListener {
        void onShareResult(boolean shared);
    }

    /**
     * Used when the arguments give no channel list or an empty one. The list is fixed-size, so
     * callers must not add to it.
     */
    static final List<String> DEFAULT_CHANNELS = Arrays.asList("微信", "朋友圈", "QQ", "微博");

    /**
     * The order of these keys is the order the lines appear in the dialog.
     */
    private static final String[] TEXT_KEYS = {"SHARE_WEB_VIEW_TITLE", "SHARE_WEB_VIEW_DESC",
            "SHARE_WEB_VIEW_URL", "SHARE_WEB_VIEW_IMG", "SHARE_NOTICE_NAME", "SHARE_NOTICE_URL",
            "INTENT_QUESTION_NAME"};

    private ShareDialogs() {
    }

    /** 参数中非空的分享标题、描述、链接、图片地址与通知 */
    public static List<String> argumentLines(Bundle args) {
        List<String> lines = new ArrayList<>();
        if (args != null) {
            for (String key : TEXT_KEYS) {
                // Null and empty values are skipped. The result is always a fresh ArrayList, so
                // callers may append to it.
                if (!TextUtils.isEmpty(args.getString(key))) {
                    lines.add(args.getString(key));
                }
            }
        }
        return lines;
    }

    /** 参数中的分享文字；没有时分享所在页面的标题 */
    public static List<String> argumentLinesOrTitle(Bundle args, Activity activity) {
        List<String> lines = argumentLines(args);
        if (lines.isEmpty()) {
            // Applies only when no key had text. For example, an empty Bundle yields one line
            // holding the activity title.
            lines.add(activity.getTitle().toString());
        }
        return lines;
    }

    /** 参数给出的分享渠道，没有时用默认渠道 */
    public static List<String> channels(Bundle args) {
        List<String> channels = args == null ? null : args.getStringArrayList("SHARE_WEB_VIEW_CHANNEL");
        // A null Bundle, a missing key and an empty list all fall back to the default channels.
        return channels == null || channels.isEmpty() ? DEFAULT_CHANNELS : channels;
    }

    public static Dialog create(Context context, List<String> lines, Bitmap image, List<String> channels,
                                ChannelListener channelListener, ResultListener resultListener, Runnable dismiss) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels, for example 48 px at density 3.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        if (image != null) {
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(image);
            content.addView(imageView);
        }
        // Text lines follow the image, in list order.
        for (String line : lines) {
            TextView text = new TextView(context);
            text.setText(line);
            content.addView(text);
        }
        for (String channel : channels) {
            Button button = new Button(context);
            button.setText(channel);
            button.setOnClickListener(v -> {
                // The dismiss callback runs first, before the channel action and before the result
                // report.
                dismiss.run();
                if (channelListener != null) {
                    channelListener.onChannelClick(channel);
                } else {
                    // Without a channel listener, the channel name only becomes the chooser title.
                    // The lines are joined with newlines, for example a title and a URL on two
                    // lines.
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", lines));
                    context.startActivity(Intent.createChooser(send, channel));
                }
                // Reported as shared as soon as the channel action starts, not when a target app
                // confirms.
                if (resultListener != null) {
                    resultListener.onShareResult(true);
                }
            });
            content.addView(button);
        }
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            // Cancel closes the dialog and reports false, with no channel action.
            dismiss.run();
            if (resultListener != null) {
                resultListener.onShareResult(false);
            }
        });
        content.addView(cancel);
        // 内容在 onCreate 中设置，弹窗的无标题样式才能在此之前生效
        return new Dialog(context) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                setContentView(content);
            }
        };
    }
}
