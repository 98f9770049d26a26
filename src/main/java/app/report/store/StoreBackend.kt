/*
 * Int and long key-value storage that AdStore forwards every read and write to.
 */
package app.report.store

/**
 * 用于持久化存储数据需要的代理方法。
 *
 */
interface StoreBackend {
    fun getInt(key: String, def: Int): Int
    fun putInt(key: String, value: Int)
    fun getLong(key: String, def: Long): Long
    fun putLong(key: String, value: Long)
}
