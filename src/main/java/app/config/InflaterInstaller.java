package app.config;

import android.content.Context;
import android.view.LayoutInflater;

/** Hands out the inflater for a context. */
public final class InflaterInstaller {
    public static LayoutInflater install(Context context, ClassLoader classLoader) {
        return LayoutInflater.from(context);
    }
}
