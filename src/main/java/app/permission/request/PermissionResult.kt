/*
 * Splits the requested permissions into settings-page ones, which are only checked, and runtime
 * ones, which go through the system dialog. request() sorts each permission into a granted or a
 * denied list and ends with one onGroupResult call, whose flag is true only when nothing was
 * denied. Runtime permissions still missing are asked through a headless RequestFragment added to
 * the host; its result is merged into the lists and the fragment then removes itself.
 */
package app.permission.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permission.core.callback.PermissionGroupCallback

/** A built permission request: asks for the runtime permissions and reports granted and denied ones. */
class PermissionResult(
    private val activity: FragmentActivity?,
    private val fragment: Fragment?,
    private val normalPermissions: MutableSet<String>,
    private val manifestPermissions: MutableSet<String>,
) {

    fun request(callback: PermissionGroupCallback) {
        // The activity wins; without one the fragment must be attached, or requireActivity throws.
        val host: FragmentActivity = activity ?: fragment!!.requireActivity()
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        // Settings-page permissions are only checked; the user turns them on in settings.
        for (permission in manifestPermissions) {
            if (isManifestGranted(host, permission)) granted.add(permission) else denied.add(permission)
        }
        // As the system does, a permission the manifest does not declare is denied without asking.
        val declared = host.packageManager.getPackageInfo(host.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions.orEmpty().toSet()
        // With normal {CAMERA, RECORD_AUDIO}, only CAMERA declared and not yet granted,
        // RECORD_AUDIO is denied here, CAMERA goes to ask, and nothing is added to granted.
        denied.addAll(normalPermissions.filter { it !in declared })
        val ask = normalPermissions.filter {
            it in declared && ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED
        }
        granted.addAll(normalPermissions.filter { it in declared && it !in ask })
        // With nothing to ask, the callback runs before request returns.
        if (ask.isEmpty()) {
            callback.onGroupResult(denied.isEmpty(), granted, denied)
            return
        }
        val requestFragment = RequestFragment()
        requestFragment.onResult = { result ->
            for ((permission, ok) in result) {
                if (ok) granted.add(permission) else denied.add(permission)
            }
            host.supportFragmentManager.beginTransaction().remove(requestFragment).commitAllowingStateLoss()
            callback.onGroupResult(denied.isEmpty(), granted, denied)
        }
        // commitNow attaches the fragment at once, because a fragment's launcher cannot launch
        // before the fragment has been created.
        host.supportFragmentManager.beginTransaction().add(requestFragment, TAG).commitNowAllowingStateLoss()
        requestFragment.launcher.launch(ask.toTypedArray())
    }

    private fun isManifestGranted(context: Context, permission: String): Boolean = when (permission) {
        Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(context)
        Manifest.permission.WRITE_SETTINGS -> Settings.System.canWrite(context)
        // Below Android 11 (R) this permission does not exist, so it counts as granted.
        Manifest.permission.MANAGE_EXTERNAL_STORAGE ->
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
        Manifest.permission.REQUEST_INSTALL_PACKAGES -> context.packageManager.canRequestPackageInstalls()
        // Checks whether the app's notifications are enabled rather than the runtime grant.
        Manifest.permission.POST_NOTIFICATIONS -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** Headless fragment that runs the system permission dialog. */
    class RequestFragment : Fragment() {
        /**
         * Must be set before launch; while it is null the dialog's result goes nowhere.
         */
        var onResult: ((Map<String, Boolean>) -> Unit)? = null
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onResult?.invoke(it)
        }
    }

    companion object {
        /**
         * Tag under which the RequestFragment is added.
         */
        private const val TAG = "permission_request"
    }
}
