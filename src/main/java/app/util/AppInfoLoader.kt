/*
 * Builds AppInfo records from the package manager, either for an APK file on disk or for an
 * installed package, keeping the launcher logo and empty strings as defaults when lookup or
 * loading fails. It also lists the names of installed non-system packages and hands the full
 * installed-app scan to InstalledAppsTask, whose results arrive later through AppListCallback.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.device.BackgroundThread
import app.referrer.MainApplication
import app.referrer.Res
import apps.AppInfo
import app.util.PackageNameHandler
import java.io.File

object AppInfoLoader {

    fun loadApkInfo(context: Context, path: String): AppInfo {
        var label = ""
        var pkg = ""
        var icon: Drawable = context.getDrawable(Res.ic_launcher_logo)!!
        val pm = context.packageManager
        // getPackageArchiveInfo parses the archive without installing it and returns null if it
        // cannot be parsed; in that case only the size and tag are filled in.
        val pi = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
        if (pi != null) {
            val appInfo = pi.applicationInfo!!
            // Pointing both source dirs at the archive path lets loadIcon and loadLabel read
            // resources from the APK file itself rather than from an installed location.
            appInfo.sourceDir = path
            appInfo.publicSourceDir = path
            // On OutOfMemoryError, the values loaded so far are kept and the rest stay at their defaults
            try {
                icon = appInfo.loadIcon(pm)
                label = appInfo.loadLabel(pm).toString()
                pkg = appInfo.packageName
            } catch (e: OutOfMemoryError) {
                LogUtils.logError(e)
            }

        }
        val file = File(path)
        // File.length returns 0 for a missing file, so a bad path yields a record with empty
        // strings, the default icon and size 0.
        val size = file.length()

        val appInfo = AppInfo(pkg, label, icon, size)
        appInfo.tag = path
        return appInfo
    }

    fun loadInstalledAppInfo(context: Context, packageName: String): AppInfo {
        var icon: Drawable = context.getDrawable(Res.ic_launcher_logo)!!
        var label = ""
        val pkg = packageName
        // The shared application's package manager is used here, so the passed context only
        // supplies the fallback icon.
        val app = MainApplication.getSharedApp()
        val pm = app.packageManager
        var pi: PackageInfo? = null
        // A name that is not installed makes getPackageInfo throw NameNotFoundException; it is
        // caught, the defaults remain, and the size is always 0.
        try {
            pi = pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (pi != null) {
            val appInfo = pi.applicationInfo!!
            try {
                icon = appInfo.loadIcon(pm)
                label = appInfo.loadLabel(pm).toString()
            } catch (e: OutOfMemoryError) {
                LogUtils.logError(e)
            }

        }

        return AppInfo(packageName, label, icon, 0)
    }

    fun getUserPackageNames(context: Context): List<String> {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(0)

        val result = ArrayList<String>()
        for (packageInfo in packages) {
            // Only FLAG_SYSTEM is tested here, unlike InstalledAppsTask, which also tests
            // FLAG_UPDATED_SYSTEM_APP; a null package name is added as an empty string.
            if (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                // This is a user application (not a system app)
                result.add(packageInfo.packageName ?: "")
            }
        }
        return result
    }

    fun forEachUserPackage(context: Context) {
        for (name in getUserPackageNames(context)) {
            PackageNameHandler.handle(name)
        }
    }

    /**
     * Returns at once; the app list is delivered only later, through callback.onAppsLoaded from
     * the posted task.
     */
    fun loadInstalledApps(context: Context, callback: AppListCallback) {
        val runnable = InstalledAppsTask(context, callback)
        BackgroundThread.postTask(runnable)
    }

    /**
     * Callback invoked once the installed apps have been loaded.
     */
    interface AppListCallback {
        fun onAppsLoaded(apps: List<AppInfo>)
    }
}
