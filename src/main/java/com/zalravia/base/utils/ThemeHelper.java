/*
 * Resolves theme attributes against the given context's theme, following references to the final
 * value.
 */
package com.zalravia.base.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 按主题属性取资源：解析属性，或用属性指向的颜色设置文字颜色
 */
public class ThemeHelper {

    private static final ThemeHelper INSTANCE = new ThemeHelper();

    public static ThemeHelper getInstance() {
        return INSTANCE;
    }

    public TypedValue resolveAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // If the theme lacks the attribute, the returned TypedValue stays empty, with resourceId
        // 0.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue;
    }

    public void setTextColorAttr(Context context, TextView textView, int attr) {
        // The attribute must point to a color resource, because its resourceId is what gets looked
        // up.
        textView.setTextColor(ContextCompat.getColor(context, resolveAttribute(context, attr).resourceId));
    }
}
