/*
 * Builds display text from a string resource by putting a target in place of a placeholder and
 * coloring the inserted target.
 */
package app.util.executor;

import app.util.common.StringDecryptor;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class HighlightUtil {
    public static SpannableStringBuilder buildHighlightedText(Context context, int msgResId, String target, int colorResId) {
        String sampleMsg = context.getString(msgResId);
        // This index stays valid after replacement because no text before the first placeholder
        // changes.
        int startMsgIndex = sampleMsg.indexOf(StringDecryptor.decrypt(""));
        SpannableStringBuilder style = new SpannableStringBuilder(sampleMsg.replace(StringDecryptor.decrypt(""), target));
        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE. With start 6 and a three-character target, the span
        // covers 6 to 9.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorResId)), startMsgIndex, target.length() + startMsgIndex, 18);
        return style;
    }
}
