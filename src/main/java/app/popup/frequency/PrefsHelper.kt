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

    private var owner: Context? = null

    fun ensureInit() {
        // Reloaded when the application context changes (a new process, or a new test application).
        val context = BaseApplication.getContext()
        if (prefs == null || owner !== context) {
            owner = context
            prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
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

    // Each type keeps its own slot of a key, so an int and a boolean stored under one key never clash.
    fun getInt(key: String, def: Int): Int = store().getInt("i_$key", def)

    fun putInt(key: String, value: Int) = store().edit().putInt("i_$key", value).apply()

    fun getLong(key: String, def: Long): Long = store().getLong("l_$key", def)

    fun putLong(key: String, value: Long) = store().edit().putLong("l_$key", value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = store().getBoolean("b_$key", def)

    fun putBoolean(key: String, value: Boolean) = store().edit().putBoolean("b_$key", value).apply()

    fun getString(key: String, def: String): String = store().getString("s_$key", def) ?: def

    fun putString(key: String, value: String?) = store().edit().putString("s_$key", value).apply()
}
