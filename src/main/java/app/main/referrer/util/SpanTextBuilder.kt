package app.main.referrer.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/** Builds the result page title; bold applies to the text appended last. */
class SpanTextBuilder {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence) {
        start = builder.length
        builder.append(text)
    }

    fun applyBold() = builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    fun build(): SpannableStringBuilder = builder
}
