/*
 * Splits the requested permission names into two sets: names listed by ManifestPermissions, and
 * all the rest. Both sets go to PermissionResult together with whichever activity or fragment the
 * constructor received. One case is moved between the sets: background location on Android 10, and
 * on Android 11 when the app targets below 30, is placed in the normal set.
 */
package app.permission

import android.Manifest
import android.os.Build
import app.permission.manifest.ManifestPermissions
import app.permission.request.PermissionResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionBuilder {
    var fragment: Fragment? = null
    var activity: FragmentActivity? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun build(permissions: List<String>): PermissionResult {
        // Sets drop duplicate permission names.
        val normalPermission = mutableSetOf<String>()
        val manifestPermission = mutableSetOf<String>()
        // 1.获取 targetSdk 和 Build.VERSION.SDK_INT 运行时对比
        val androidOSVersion = Build.VERSION.SDK_INT
        // The activity is preferred. The fragment branch uses requireContext, so the fragment must
        // be attached.
        val targetSdkVersion: Int = if (activity != null) {
            activity!!.applicationInfo.targetSdkVersion
        } else {
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in permissions) {
            // 将 permissions 内容分发，确定其是否是 Manifest 权限
            if (ManifestPermissions.getPermissions().contains(permission)) {
                manifestPermission.add(permission)
            } else {
                normalPermission.add(permission)
            }
        }

        // 2. 适配 Android 10 后台权限
        if (manifestPermission.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // Android 10，或 Android 11 且 targetSdk 低于 30 时，后台定位权限归入普通权限
            if (androidOSVersion == Build.VERSION_CODES.Q || (androidOSVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
                manifestPermission.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermission.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        return PermissionResult(activity, fragment, normalPermission, manifestPermission)
    }

    /**
     * Spreads the varargs into a list and sorts them with the list overload.
     */
    fun build(vararg permissions: String): PermissionResult {
        return build(listOf(*permissions))
    }
}
