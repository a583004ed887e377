/*
 * Builds ARGB color ints by replacing a color's alpha byte and keeping its RGB bits. The
 * companion's withAlpha overloads clamp an Int byte or a Float fraction into 0..255, and the
 * applyAlpha extensions forward to them.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import hybrid.HybridExport
import kotlin.math.max
import kotlin.math.min

class ColorUtil {
    /**
     * Member extension: it is callable only with a ColorUtil instance as receiver in scope, e.g.
     * inside with(ColorUtil()) { color.applyAlpha(128) }.
     */
    fun Int.applyAlpha(@IntRange(from = 0, to = 255) alpha: Int): Int {
        return withAlpha(this, alpha)
    }

    fun Int.applyAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        return withAlpha(this, alpha)
    }

    companion object {
        /**
         * 设置颜色透明度（0~255）
         */
        @HybridExport
        @JvmStatic
        fun withAlpha(
            @ColorInt color: Int,
            @IntRange(from = 0, to = 255) alpha: Int
        ): Int {
            // Clamping before the shift keeps alpha to one byte: 300 becomes 255, giving
            // 0xFF000000, which is negative as an Int.
            val a = min(255, max(0, alpha)) shl 24
            val rgb = 0x00ffffff and color
            // Adding acts as OR because the shifted alpha and masked RGB share no bits, so any
            // alpha in color is dropped.
            return a + rgb
        }

        /**
         * 使用 已存在颜色 和透明度生成 新颜色
         *
         * @param color 不包含透明度的颜色
         * @param alpha 透明度[0,1], 0为完全透明, 1为完全不透明
         * @return 包含透明度的新颜色
         */
        @HybridExport
        @JvmStatic
        fun withAlpha(
            @ColorInt color: Int,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float
        ): Int {
            // The fraction is scaled and truncated, so 0.5 gives 127 (0x7F000000), and values
            // outside 0..1 clamp to 0 or 255.
            val a = min(255, max(0, (alpha * 255).toInt())) shl 24
            val rgb = 0x00ffffff and color
            return a + rgb
        }
    }
}
