/*
 * Negative-button handler for the permission dialog; its onClick runs no code, so the button only
 * dismisses the dialog.
 */
package app.toolkit.dialog.impl;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final PermissionDialogFragment owner;

    public DialogCancelListener(PermissionDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
