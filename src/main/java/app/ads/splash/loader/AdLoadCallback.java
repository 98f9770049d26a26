/*
 * Receives splash ad outcomes; AdManager and its listeners choose the numeric codes.
 */
package app.ads.splash.loader;

import android.view.View;

public interface AdLoadCallback {
    void onAdProgress( int type);
    void onAdFailed( int type );
    void onAdReady();
    void onViewReady( View view);
}
