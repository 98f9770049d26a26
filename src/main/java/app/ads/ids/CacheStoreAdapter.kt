/*
 * Implements StoreBackend by forwarding each int and long read and write to the PrefsHelper
 * singleton, which is fetched again on every call, and passes the caller's default d through to
 * the getters unchanged.
 */
package app.ads.ids

import app.popup.frequency.PrefsHelper
import app.report.store.StoreBackend

/** [StoreBackend] backed by [PrefsHelper] key-value storage. */
class CacheStoreAdapter : StoreBackend {
    override fun putInt(k: String, v: Int) { PrefsHelper.getInstance().putInt(k, v) }
    override fun getInt(k: String, d: Int) = PrefsHelper.getInstance().getInt(k, d)
    override fun getLong(k: String, d: Long) = PrefsHelper.getInstance().getLong(k, d)
    override fun putLong(k: String, v: Long) { PrefsHelper.getInstance().putLong(k, v) }
}
