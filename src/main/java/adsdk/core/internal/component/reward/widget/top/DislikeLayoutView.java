/*
 * Contract for a top-bar view that shows, hides and resets itself, toggles its dislike, skip and
 * sound controls, sets two texts and reports clicks to a DislikeListener.
 */
package adsdk.core.internal.component.reward.widget.top;

import android.view.View;

public interface DislikeLayoutView<T extends View> {
    void hide();

    void reset();

    void setListener(DislikeListener listener);

    void setShowDislike(boolean show);

    void setShowSkip(boolean show);

    void setShowSound(boolean show);

    void setSkipEnable(boolean enable);

    void setSoundMute(boolean mute);

    void setTexts(CharSequence first, CharSequence second);

    void show();
}
