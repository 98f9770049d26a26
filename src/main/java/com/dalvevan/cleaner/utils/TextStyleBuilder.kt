/*
 * Builds a SpannableStringBuilder piece by piece: append records where the new text starts, and
 * color, bold and size then span just that last piece. For example, append("12"), bold(), append("
 * MB") leaves " MB" plain.
 */
package com.dalvevan.cleaner.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Builds styled text; each style applies to the text appended last. */
class TextStyleBuilder {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence) {
        start = builder.length
        builder.append(text)
    }

    /**
     * Exclusive-exclusive spans do not stretch over text appended later.
     */
    private fun span(what: Any) = builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    fun color(color: Int) = span(ForegroundColorSpan(color))

    fun bold() = span(StyleSpan(Typeface.BOLD))

    fun size(px: Int) = span(AbsoluteSizeSpan(px))

    fun build(): SpannableStringBuilder = builder
}
