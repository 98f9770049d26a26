/*
 * Permission-group handler for the splash screen. It stores whether every permission in the group
 * was granted in guideShown, ignores both name lists, and asks the activity to check permissions
 * again.
 */
package app.ui.listeners;

import app.permission.core.callback.PermissionGroupCallback;

import com.dalvevan.cleaner.ui.activitys.SplashActivity;

import java.util.List;

public class ResultCallback2 implements PermissionGroupCallback {
    public final SplashActivity activity;

    public ResultCallback2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onGroupResult(boolean allGranted, List<String> list, List<String> list2) {
        this.activity.guideShown = allGranted;
        SplashActivity.checkPermissions(this.activity);
    }
}
