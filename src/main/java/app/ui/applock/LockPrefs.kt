package app.ui.applock

import android.content.Context
import app.referrer.Strings

object LockPrefs {
    val instance: LockPrefs get() = this

    @JvmField
    val PREFS_NAME = Strings.decode("")
    @JvmField
    val KEY_ENABLE = Strings.decode("")
    @JvmField
    val KEY_LOCKED_APPS = Strings.decode("")
    @JvmField
    val KEY_ANSWER = Strings.decode("")

    fun setEnabled(context: Context, enabled: Boolean): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        prefs.edit().putBoolean(KEY_ENABLE, enabled).apply()
        return true
    }

    fun saveAnswer(context: Context, answer: IntArray?): Boolean {
        if (answer == null) return false
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        var answerValue = ""
        for (i in answer.indices) {
            answerValue += answer[i].toString() + Strings.decode("")
        }
        answerValue = answerValue.removeSuffix(Strings.decode(""))
        prefs.edit().putString(KEY_ANSWER, answerValue).apply()
        return true
    }

    fun getAnswer(context: Context): IntArray? {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        val saveValue = prefs.getString(KEY_ANSWER, "")
        val answerStringList = saveValue!!.split(Strings.decode("")).filter { it.isNotEmpty() }
        var idx = IntArray(answerStringList.size)
        try {
            for (i in idx.indices) {
                idx[i] = Integer.parseInt(answerStringList[i])
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        return idx
    }

    fun isEnabled(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        return prefs.getBoolean(KEY_ENABLE, false)
    }

    fun getLockedApps(context: Context): List<String> {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        val saveValue = prefs.getString(KEY_LOCKED_APPS, "")
        val appList = saveValue!!.split(Strings.decode(""))
        val pkgList = ArrayList<String>()
        try {
            for (i in appList.indices) {
                pkgList.add(appList[i])
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ArrayList()
        }
        return pkgList
    }
}
