/*
 * Zero-argument function returning the main activity's AudioManager, fetched by a decoded service
 * name.
 */
package app.ui.listeners

import android.media.AudioManager
import app.referrer.Strings
import com.dalvevan.cleaner.ui.activitys.MainActivity
import kotlin.jvm.internal.Lambda

class AudioManagerProvider(private val activity: MainActivity) : Lambda<AudioManager>(0),
    () -> AudioManager {

    override fun invoke(): AudioManager {
        // The non-null cast throws if the lookup returns null or a service of another type.
        return activity.getSystemService(Strings.decode("")) as AudioManager
    }

}
