package app.ad.view.click;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import adsdk.core.base.common.utils.ResourceHelper;
import adsdk.core.base.component.util.DensityUtils;
import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;

import java.util.EnumSet;

/**
 * The video layout with the player's own controls (play, pause, next, seek bar, detail). It
 * skips NativeVideoLayout's setup and binds its controls itself; each control goes to the
 * callback only while one is set.
 */
public class AdController extends NativeVideoLayout {
    public SeekBar seekBar;
    // the seek bar's own thumb, kept while the bar takes the pressed one
    public Drawable seekThumbState;
    public boolean seekLocked;
    // the last touch on the seek bar moved under 10px: a click, not a swipe
    public boolean clickEnabled = true;

    public AdController(Context context, View root, AdData adData, VideoConfig videoConfig) {
        super(context, root, true, null, adData, videoConfig, false);
        this.context = context;
        this.rootView = root;
        this.adModel = adData;
        this.videoConfig = videoConfig;
        this.features = EnumSet.noneOf(Feature.class);
        playButton = (ImageView) find("tt_video_play");
        if (playButton != null) {
            playButton.setOnClickListener(new PlayButtonClickListener(this));
        }
        listen(find("tt_video_ad_play"), new PlayerPlayClickListener(this));
        listen(find("tt_video_ad_pause"), new PlayerPauseClickListener(this));
        listen(find("tt_video_ad_next"), new PlayerNextClickListener(this));
        listen(find("tt_video_ad_detail"), new DetailClickListener(this));
        seekBar = (SeekBar) find("tt_video_seekbar");
        if (seekBar != null) {
            seekThumbState = seekBar.getThumb();
            seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
            seekBar.setOnTouchListener(new SwipeTouchListener(this));
        }
    }

    public final View find(String idName) {
        int id = ResourceHelper.getId(context, idName);
        return id == 0 || rootView == null ? null : rootView.findViewById(id);
    }

    public static void listen(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public boolean isAvailable() {
        return isCallbackAvailable();
    }

    public boolean isClickEnabled() {
        return clickEnabled && isCallbackAvailable();
    }

    public static boolean isSeekLocked(AdController controller) {
        return controller.seekLocked;
    }

    public static void setSwipeTriggered(AdController controller, boolean click) {
        controller.clickEnabled = click;
    }

    public void setPlayVisible(boolean visible, boolean isPlay) {
        DensityUtils.setViewVisibility(playButton, visible ? View.VISIBLE : View.GONE);
    }

    // the button shows pause while the video plays
    public void refreshPlayState() {
        updatePlayButton(false, true);
    }

    public void hideCover() {
        DensityUtils.hideView(adFinishCover);
        DensityUtils.hideView(adFinishCoverImage);
    }
}
