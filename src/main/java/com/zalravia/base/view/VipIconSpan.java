/*
 * Draws a drawable in place of the spanned characters, aligned with the bottom of the text line.
 */
package com.zalravia.base.view;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 会员图标，替换所覆盖的字符，与文字底部对齐
 */
public class VipIconSpan extends ImageSpan {

    public VipIconSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
