/*
 * Lazily creates and returns a shared AppStore from the first Context supplied, using
 * double-checked locking on a volatile field; otherwise the class only passes its context to
 * BaseStore.
 */
package ad.reward.view;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppStore extends BaseStore {

    @SuppressLint("StaticFieldLeak")
    public static volatile AppStore instance;

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static AppStore getInstance(Context context) {
        if (null == instance) {
            synchronized (AppStore.class) {
                if (null == instance) {
                    instance = new AppStore(context);
                }
            }
        }
        return instance;
    }


    public AppStore(Context context) {
        super(context);
    }


}
