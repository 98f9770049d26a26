/*
 * Requests transient audio focus on the music stream when run. Any failure, including a null
 * manager, is printed instead of thrown.
 */
package app.async;

import android.media.AudioManager;

/**
 * A task that requests an audio focus.
 */
public final class AudioFocusTask implements Runnable {
    public AudioFocusTask(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        AudioManager audioManager = this.audioManager;

        try {
            // The null listener means no focus-change callbacks are delivered for this request.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public AudioManager audioManager;
}
