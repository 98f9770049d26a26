/*
 * Callbacks for seek requests, progress changes and reward bar show, hide and click events.
 */
package app.video.controller;

import android.view.View;

public interface VideoControlListener
{
    boolean onSeekRequest(long position, boolean forceStart);

    void onProgressChange(int progress);

    void onRewardBarShow();

    void onRewardBarHide();

    void onRewardBarClick(View view);
}
