package app.storage.mmkv

import app.StringDecryptor
import app.context.ContextHolder
import app.util.LogUtils
import com.tencent.mmkv.MMKV

object MmkvStore {

    @JvmField
    var mmkv: MMKV? = null

    fun getMmkv(): MMKV {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(
                StringDecryptor.decrypt(""), MMKV.MULTI_PROCESS_MODE
            )
        }
        return mmkv as MMKV
    }

    fun backup() {
        val backup = MMKV.initialize(ContextHolder.appContext!!)
        LogUtils.logDebug(StringDecryptor.decrypt("") + backup)
        getMmkv()
    }

    fun putBoolean2(key: String, value: Boolean) {
        getMmkv().putBoolean(key, value)
    }

    fun putLong2(key: String, value: Long) {
        getMmkv().putLong(key, value)
    }

    fun putInt2(key: String, value: Int) {
        getMmkv().putInt(key, value)
    }

    fun getLong2(key: String, defaultValue: Long): Long {
        return getMmkv().getLong(key, defaultValue)
    }

    fun encodeBoolean(key: String, value: Boolean) {
        getMmkv().encode(key, value)
    }

    fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
        return getMmkv().getBoolean(key, defaultValue)
    }

    fun encodeInt(key: String, value: Int) {
        getMmkv().encode(key, value)
    }

    fun getInt2(key: String, defaultValue: Int): Int {
        return getMmkv().getInt(key, defaultValue)
    }

    fun encodeLong(key: String, value: Long) {
        getMmkv().encode(key, value)
    }

    fun getString2(key: String, defaultValue: String?): String? {
        return getMmkv().getString(key, defaultValue)
    }

    fun encodeString(key: String, value: String?) {
        getMmkv().encode(key, value)
    }
}
