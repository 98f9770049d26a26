/*
 * Base fragment that shows an alert dialog with the given text formatted into a permission
 * message, offering a cancel button and a settings button handled by SettingsClickListener.
 */
package app.toolkit.dialog.impl;

import app.referrer.StringResources;
import app.ui.base.BaseFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public abstract class PermissionDialogFragment extends BaseFragment {

    public  void onItemClick(String text){

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(StringResources.notifyTitle);
            builder.setMessage(getString(StringResources.permission_mission_tips, text));
            builder.setNegativeButton(StringResources.cancel, new DialogCancelListener(this));
            builder.setPositiveButton(StringResources.setting, new SettingsClickListener(this));
            // Back presses and outside taps don't close it; the user must pick one of the two
            // buttons.
            builder.setCancelable(false);
            builder.show();

    }

    public Context getHostContext() {
        return getContext();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so the dialog and settings listener work with the activity as
        // their context.
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
