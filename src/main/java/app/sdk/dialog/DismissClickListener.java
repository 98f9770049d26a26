/*
 * Dismisses the dialog on every button click, whatever the button value.
 */
package app.sdk.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
