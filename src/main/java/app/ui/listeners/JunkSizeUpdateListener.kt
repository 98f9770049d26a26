/*
 * Animator update listener that rewrites the tvClean text on every frame with the current animated
 * size. The animated value is multiplied by 1024, formatted as a file size, and shown below a
 * description chosen by the activity's type. The size text is bold, colored and 30 dp. A type that
 * matches neither branch leaves the text unchanged.
 */
package app.ui.listeners

import com.dalvevan.cleaner.ColorRes
import com.dalvevan.cleaner.IdRes
import app.referrer.StringResources
import app.referrer.Strings
import app.util.FileSizeUtils
import com.dalvevan.cleaner.utils.TextStyleBuilder
import app.device.ResourceUtil
import androidx.core.content.ContextCompat

import android.animation.ValueAnimator
import android.widget.TextView
import com.dalvevan.cleaner.ui.activitys.OneCleanActivity

class JunkSizeUpdateListener(
    private val activity: OneCleanActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        // Example: an animated value of 2.7 is cut to 2 by toLong before the multiplication, so
        // the formatter receives 2048.0 and fractions of the value never show.
        val textView = FileSizeUtils.formatFileSize((animatedValue.toLong() * 1024).toFloat(), true)
        // If the formatted text holds no space, split returns a single element, and textArray[1]
        // below throws.
        val textArray = textView.split(" ")
        val type = OneCleanActivity.getType(activity)
        val hashCode = type.hashCode()
        // The hash code is compared first and the string equality then confirms it, since
        // different strings can share a hash. Each of the two constants leads to one description,
        // junk or boost.
        if (hashCode != 63384451) {
            if (hashCode == 64208425 && type == Strings.decode("")) {
                val textView = activity.findCachedViewById(IdRes.tvClean) as TextView
                val builder = TextStyleBuilder()
                val foundJunk = activity.getString(StringResources.desc_found_junk_cleaned_up)
                builder.append(foundJunk)
                builder.append("\n")
                builder.append(textArray[0] + textArray[1])
                builder.color(ContextCompat.getColor(OneCleanActivity.getHostContext(activity), ColorRes.color_FDEB98))
                builder.bold()
                builder.size(ResourceUtil.dpToPx(30))
                textView.text = builder.build()
            }
        } else if (type == Strings.decode("")) {
            val textView = activity.findCachedViewById(IdRes.tvClean) as TextView
            val builder = TextStyleBuilder()
            val foundBoost = activity.getString(StringResources.desc_found_boost_cleaned_up)
            builder.append(foundBoost)
            builder.append("\n")
            builder.append(textArray[0] + textArray[1])
            builder.color(ContextCompat.getColor(OneCleanActivity.getHostContext(activity), ColorRes.color_FDEB98))
            builder.bold()
            builder.size(ResourceUtil.dpToPx(30))
            textView.text = builder.build()
        }
    }

}
