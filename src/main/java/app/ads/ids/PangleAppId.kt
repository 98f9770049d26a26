package app.ads.ids

import app.referrer.MainApplication
import app.referrer.StringResources

/** Pangle ad network app ID retrieved from string resources. */
object PangleAppId {
    /** The Pangle app ID, read once when this object is initialized. */
    val appId: String = MainApplication.getSharedApp().getString(StringResources.app_id_pangle)
}
