package app.ads.ids

import app.referrer.MainApplication
import app.referrer.StringResources

/** Ad position identifiers, read from string resources when this object is initialized. */
object AdPositionIds {
    /** Native ad unit for the result page. */
    val resultPageNativeId: String = MainApplication.getSharedApp().getString(StringResources.pos_id_result_page_native)

    /** Interstitial ad unit for the splash screen. */
    val splashInterstitialId: String = MainApplication.getSharedApp().getString(StringResources.pos_id_splash_interstitial)

    /** App-open ad unit for the splash screen. */
    val splashAppOpenId: String = MainApplication.getSharedApp().getString(StringResources.pos_id_splash_app_open)

    /** Interstitial ad unit for the result page. */
    val resultPageInterstitialId: String = MainApplication.getSharedApp().getString(StringResources.pos_id_result_page_interstitial)

    /** Backup native ad unit. */
    val backupNativeId: String = MainApplication.getSharedApp().getString(StringResources.pos_id_backup_native)
}
