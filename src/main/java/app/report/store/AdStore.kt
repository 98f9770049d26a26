/*
 * Forwards int and long reads and writes to a StoreBackend taken once, at construction, from the
 * SDK manager's listener. The single instance is built on first access, so a listener set later is
 * never picked up. With no listener, reads return the default and writes are dropped.
 */
package app.report.store

import app.ads.core.sdk.AdSdkManager

class AdStore {
    private var backend: StoreBackend?
    constructor() {
        backend = AdSdkManager.getInstance().sdkListener
    }

    fun getInt(key: String, def: Int): Int {
        return if (backend != null) backend!!.getInt(key, def) else def
    }

    fun putInt(key: String, value: Int) {
        if (backend != null) backend!!.putInt(key, value)
    }

    fun getLong(key: String, def: Long): Long {
        return if (backend != null) backend!!.getLong(key, def) else def
    }

    fun putLong(key: String, value: Long) {
        if (backend != null) backend!!.putLong(key, value)
    }

    private object StoreHolder {
        val store = AdStore()
    }

    companion object {
        val instance: AdStore
            get() = StoreHolder.store
    }

}
