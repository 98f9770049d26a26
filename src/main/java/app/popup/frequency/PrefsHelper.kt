package app.popup.frequency

import android.content.Context
import android.content.SharedPreferences
import com.special.base.application.BaseApplication

/** The app's key-value store on one SharedPreferences file. */
object PrefsHelper {
    private var prefs: SharedPreferences? = null

    val instance: PrefsHelper
        @JvmName("instance") get() = this

    @JvmStatic
    fun getInstance(): PrefsHelper {
        ensureInit()
        return this
    }

    fun ensureInit() {
        if (prefs == null) {
            prefs = BaseApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        }
    }

    fun prepare() = ensureInit()

    fun checkInit() = ensureInit()

    fun ensureLoaded() = ensureInit()

    fun ensureInitialized() = ensureInit()

    private fun store(): SharedPreferences {
        ensureInit()
        return prefs!!
    }

    fun getInt(key: String, def: Int): Int = store().getInt(key, def)

    fun putInt(key: String, value: Int) = store().edit().putInt(key, value).apply()

    fun getLong(key: String, def: Long): Long = store().getLong(key, def)

    fun putLong(key: String, value: Long) = store().edit().putLong(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = store().getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = store().edit().putBoolean(key, value).apply()

    fun getString(key: String, def: String): String = store().getString(key, def) ?: def

    fun putString(key: String, value: String?) = store().edit().putString(key, value).apply()
}
