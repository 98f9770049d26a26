/*
 * Decides which analytics event names may be reported, using an allow list kept encrypted in a
 * string resource. isAllowed lets everything through when the name is empty or a cloud switch
 * turns filtering off. Otherwise it loads the list on first use: loadConfig reads the resource,
 * decodeConfig decrypts it with ConfigCipher and a key from KeyHelper, and the text is split into
 * names. The list is held by the shared loader, so once loaded it serves every caller.
 */
package app.analytics

import android.content.Context
import android.text.TextUtils
import app.R
import app.cloud.config.CloudConfigManager
import app.crypto.ConfigCipher
import app.core.common.StringDecryptor
import app.context.ContextHolder
import app.device.KeyHelper
import app.util.LogUtils

/**
 * 报告渠道配置加载器
 */
class ReportConfigLoader {
    // 允许上报的事件名列表（null 表示未加载）
    var allowedNetworks: List<String>? = null
        /**
         * Only loadConfig assigns it. It stays null when the resource is empty, decryption yields
         * nothing or loading throws.
         */
        private set

    companion object {
        val TAG = StringDecryptor.decrypt("")
        val loader: ReportConfigLoader
            get() = Holder.loader
    }


    /**
     * 判断指定 eventName 是否允许上报
     */
    fun isAllowed(eventName: String): Boolean {
        if (TextUtils.isEmpty(eventName)) {
            LogUtils.debug(TAG, StringDecryptor.decrypt(""))
            return true
        }

        if (!isEnabled()) {
            LogUtils.debug(TAG, StringDecryptor.decrypt(""))
            return true
        }

        // 确保已加载配置
        if (allowedNetworks == null) {
            // Without a context the event is refused rather than allowed. Because a failed load
            // leaves the list null, loading is tried again on each call until it succeeds.
            if (ContextHolder.appContext == null) return false
            loadConfig(ContextHolder.appContext!!)
        }

        val rules = allowedNetworks
        // A missing or empty list fails open, so every event is allowed.
        if (rules == null || rules.isEmpty()) {
            LogUtils.debug(TAG, StringDecryptor.decrypt(""))
            return true
        }

        LogUtils.debug(
            TAG,
            StringDecryptor.decrypt("") + rules.size + StringDecryptor.decrypt(""))

        // 检查是否在允许列表中（完全匹配）
        for (networkConfig in rules) {
            // Matching is whole-string and case-sensitive: a list holding "purchase" admits
            // "purchase" but not "Purchase" or "purchase_done".
            if (eventName == networkConfig) return true
        }


        LogUtils.debug(TAG, eventName + StringDecryptor.decrypt(""))
        return false
    }

    /**
     * 是否启用渠道配置
     */
    fun isEnabled(): Boolean {
        // True is passed as the default, so filtering stays on unless the cloud config switches it
        // off.
        return CloudConfigManager.getInstance()
            .getBoolean(StringDecryptor.decrypt(""), true)
    }

    fun readReportConfig(context: Context): String {
        return context.getString(R.string.report_config)
    }

    /**
     * Any exception is printed and swallowed, leaving the earlier list, null on the first load, in
     * place.
     */
    fun loadConfig(context: Context) {
        try {
            val decryptedConfig = readReportConfig(context)

            LogUtils.debug(TAG, StringDecryptor.decrypt("") + decryptedConfig)

            if (TextUtils.isEmpty(decryptedConfig)) {
                LogUtils.debug(TAG, StringDecryptor.decrypt(""))
                return
            }

            val configJson = decodeConfig(decryptedConfig)
            LogUtils.debug(TAG, StringDecryptor.decrypt("") + configJson)

            if (TextUtils.isEmpty(configJson)) {
                LogUtils.debug(TAG, StringDecryptor.decrypt(""))
                return
            }

            // Pieces are not trimmed, so whitespace around a separator becomes part of a name and
            // then fails the exact match.
            allowedNetworks = configJson.split(StringDecryptor.decrypt(""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun decodeConfig(decryptedConfig: String): String {
        val configJson =
            ConfigCipher().decrypt(decryptedConfig, KeyHelper.buildKey())

        LogUtils.debug(TAG, StringDecryptor.decrypt("") + configJson)
        return configJson
    }


    private object Holder {
        val loader: ReportConfigLoader = ReportConfigLoader()
    }
}
