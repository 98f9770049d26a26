/*
 * Click listener that holds a BackupEndcardViews reference; clicking it does nothing.
 */
package adsdk.core.internal.component.reward.widget.view;

import app.reward.endcard.BackupEndcardViews;

import android.view.View;

public class FullScreenVideoLoader implements View.OnClickListener {
    public final BackupEndcardViews backupViews;

    public FullScreenVideoLoader(BackupEndcardViews backupViews) {
        this.backupViews = backupViews;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
