/*
 * Converts HTML to a Spanned in legacy mode, which separates block elements with blank lines.
 */
package com.zalravia.base.utils;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML 文本转为带样式的文字
 */
public class HtmlUtils {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
