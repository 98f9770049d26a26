/*
 * Opens a uri in another activity, and falls back to the system settings screen when that cannot
 * happen.
 */
package app.hook;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

public class IntentLauncher {

    /** Opens the uri in a new task; an empty or unhandled uri opens the system settings. */
    public static void openUriOrSettingsNewTask(Context context, String uri) {
        try {
            // Throwing here sends an empty or null uri to the same settings fallback as a uri that
            // no app can open.
            if (TextUtils.isEmpty(uri)) {
                throw new IllegalArgumentException();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // NEW_TASK lets a context that is not an activity, such as the application, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        }
    }
}
