package ad.shared.lib.common.base.core.util.init;

import android.content.Context;

/** Keeps the application context for the SDK's shared libraries. */
public class AppContextInitializer {
    public static volatile Context context;

    public static void initialize(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
