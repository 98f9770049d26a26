package ad.reward.view;

import android.content.Context;

/** A store that lives as long as the app. */
public class BaseStore {
    public final Context context;

    public BaseStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
