/*
 * Builds styled text piece by piece: append marks where its piece begins, and each setter spans
 * from that mark to the current end.
 */
package app.base.referrer.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/** Builds styled text; each setter styles the piece appended last. */
class TextBuilder {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): TextBuilder {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setColor(color: Int): TextBuilder {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setSize(px: Int): TextBuilder {
        builder.setSpan(AbsoluteSizeSpan(px), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Returns the builder itself, not a copy, so later appends on this TextBuilder still change
     * text already handed out.
     */
    fun build(): CharSequence = builder
}
