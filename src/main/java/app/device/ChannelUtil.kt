/*
 * Reads the app's channel number from the application meta-data and caches it in cachedChannel.
 * Each isChannelNNN check calls getChannel and compares the result to one fixed number.
 * ContextHolder.appContext must be set before the first lookup.
 */
package app.device

import android.content.pm.PackageManager
import app.StringDecryptor
import app.context.ContextHolder

/**
 * desc   : 用户渠道
 */

object ChannelUtil {

    @JvmField
    val TAG: String = StringDecryptor.decrypt("")
    @JvmField
    val channelKey: String = StringDecryptor.decrypt("")
    /**
     * A value of -1 means the channel has not been read yet. It stays -1 when the meta-data bundle
     * is missing or the package lookup fails, so the next call tries again.
     */
    @JvmField
    var cachedChannel: Int = -1

    /**
     * The first call to any of these checks triggers the meta-data lookup.
     */
    fun isChannel100(): Boolean {
        if (getChannel() == 100) {
            return true
        }
        return false
    }

    fun isChannel107(): Boolean {
        if (getChannel() == 107) {
            return true
        }
        return false
    }

    fun isChannel108(): Boolean {
        if (getChannel() == 108) {
            return true
        }
        return false
    }

    fun isChannel102(): Boolean {
        if (getChannel() == 102) {
            return true
        }
        return false

    }

    fun isChannel109(): Boolean {
        if (getChannel() == 109) {
            return true
        }
        return false
    }

    fun isChannel104(): Boolean {
        if (getChannel() == 104) {
            return true
        }
        return false
    }

    fun isChannel101(): Boolean {
        if (getChannel() == 101) {
            return true
        }
        return false
    }

    /**
     * 获取渠道
     */
    fun getChannel(): Int {
        // Once a channel is cached, this returns it without touching the package manager.
        if (cachedChannel.toInt() != -1) return cachedChannel.toInt()
        try {
            val context = ContextHolder.appContext!!
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // 无 meta-data 时保持 -1
            if (appInfo.metaData != null) {
                // If the bundle exists but has no entry under channelKey, the channel becomes 100.
                // In that case isChannel100 returns true.
                cachedChannel = appInfo.metaData.getInt(channelKey, 100)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return cachedChannel.toInt()
    }
}
