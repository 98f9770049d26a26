/*
 * Connects SeekBar events to the AdController. Progress changes, touch start and touch stop each
 * reach the matching callback method only while the controller is available. Touch start and stop
 * also swap the thumb between pressed and normal drawables, unless seeking is locked or no thumb
 * state is set.
 */
package app.ad.view.click;

import ad.core.utils.ResourceHelper;
import ad.reward.view.AdRuntime;

import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final AdController owner;

    public ProgressSeekListener(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.isAvailable()) {
            owner.callback.handleSeekProgress(owner, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The thumb swap does not depend on availability, so the drawable can change even when the
        // callback is not called.
        if (!AdController.isSeekLocked(owner) && owner.seekThumbState != null) {
            Drawable thumb = ResourceHelper.getDrawable(AdRuntime.getAppContext(), "tt_seek_thumb_press");
            seekBar.setThumb(thumb);
        }
        if (owner.isAvailable()) {
            // setThumb can change the thumb offset, so it is set back to 0 before the progress is
            // reported.
            seekBar.setThumbOffset(0);
            owner.callback.handleSeekStart(owner, seekBar.getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!AdController.isSeekLocked(owner) && owner.seekThumbState != null) {
            Drawable thumb = ResourceHelper.getDrawable(AdRuntime.getAppContext(), "tt_seek_thumb_normal");
            seekBar.setThumb(thumb);
        }
        if (owner.isAvailable()) {
            seekBar.setThumbOffset(0);
            owner.callback.handleSeekStop(owner, seekBar.getProgress());
        }
    }
}
