/*
 * Runnable that abandons audio focus on the stored AudioManager when it runs.
 */
package app.async;

import android.media.AudioManager;

public final class AudioFocusReleaseTask implements Runnable {
    public AudioManager audioManager;

    public AudioFocusReleaseTask(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioManager audioManager = this.audioManager;
        // Any throwable is printed and swallowed, including a NullPointerException from a null
        // manager, so it never reaches the thread that runs the task.
        try {
            audioManager.abandonAudioFocus(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
