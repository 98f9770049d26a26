/*
 * Positive-button handler that builds an intent from a decoded action, sets its data to a decoded
 * URI prefix followed by this app's package name, and starts it from the owning fragment.
 */
package app.toolkit.dialog.impl;

import app.referrer.Strings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionDialogFragment owner;

    public SettingsClickListener(PermissionDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Strings.decode(""));
        intent.setData(Uri.parse(Strings.decode("") + owner.getContext().getPackageName()));
        owner.startActivity(intent);
    }
}
