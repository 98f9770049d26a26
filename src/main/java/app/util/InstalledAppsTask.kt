/*
 * Scans the installed packages and keeps those that have neither FLAG_SYSTEM nor
 * FLAG_UPDATED_SYSTEM_APP set. For each kept package it loads the label and icon, and it passes
 * the whole list, with every size set to 0, to the callback in a single call.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import apps.AppInfo

internal class InstalledAppsTask(val context: Context, val callback: AppInfoLoader.AppListCallback?) : Runnable {

    override fun run() {
        val apps = ArrayList<AppInfo>()
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(0)

        val pkgNames = ArrayList<String>()
        for (p in packages) {
            val flags = p.applicationInfo!!.flags
            val isSystem = flags and ApplicationInfo.FLAG_SYSTEM != 0
            val isUpdatedSystem = flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0

            // For example, a package with only FLAG_SYSTEM set is skipped, while a package with
            // neither flag set is kept.
            if (!isSystem && !isUpdatedSystem) {
                pkgNames.add(p.packageName ?: "")
                val packageName = p.packageName
                val label = p.applicationInfo!!.loadLabel(context.packageManager)
                val icon = p.applicationInfo!!.loadIcon(context.packageManager)

                val info = AppInfo(packageName, label.toString(), icon, 0)

                apps.add(info)
            }
        }

        // With a null callback the scan still runs but its result is dropped; when no package
        // qualifies, an empty list is still delivered.
        if (callback != null) {
            callback.onAppsLoaded(apps)
        }
    }
}
