/*
 * Looks up a resource identifier by name in the app's own package, with the resource type decoded
 * at run time. Both methods make the same call and return 0 when nothing matches.
 */
package app.device;

import app.core.common.StringDecryptor;

import android.content.Context;

public class ResourceIdUtil {
    public static int getResourceIdCompat(final Context context, final String idName) {
        return context.getResources().getIdentifier(idName, StringDecryptor.decrypt(""), context.getPackageName());
    }

    public static int getResourceId(final Context context, final String idName) {
        return context.getResources().getIdentifier(idName, StringDecryptor.decrypt(""), context.getPackageName());
    }
}
