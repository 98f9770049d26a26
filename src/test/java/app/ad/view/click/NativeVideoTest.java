/*
 * Checks NativeVideoTsView with its NativeVideoController under Robolectric's ShadowMediaPlayer.
 * Each check registers duration info, a load exception or a scheduled error for a data source,
 * then attaches the view through show() and advances the main looper by fixed durations to move
 * playback along. The view's listeners append playing states to progress and click areas to
 * clicks, and count() tallies entries in e.events by label. The checks cover tap-to-pause, the
 * finish cover, draw-ad click gating, load and midway errors, and the mobile-data tip.
 */
package app.ad.view.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.c.e;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeVideoTest {
    Activity activity;
    final List<String> progress = new ArrayList<>();
    final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialised before any view is built, and e.events is cleared so each label
        // count starts at zero.
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build(), null);
        e.events.clear();
    }

    AdData videoAd(String url) {
        // A minimal video ad. Its title is the one the finish cover must show.
        AdData ad = new AdData();
        ad.title = "Video ad";
        ad.interactionType = 3;
        ad.videoInfo = new AdData.VideoInfo();
        ad.videoInfo.videoUrl = url;
        ad.videoInfo.duration = 3;
        return ad;
    }

    String videoFile() throws IOException {
        // Writes a short fixed byte sequence so the path names a real file. ShadowMediaPlayer
        // plays from the media info registered for the path, not from the file's contents.
        File file = new File(activity.getCacheDir(), "ad.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file.getAbsolutePath();
    }

    NativeVideoTsView show(AdData ad) {
        NativeVideoTsView view = new NativeVideoTsView(activity, ad, new VideoConfig());
        // Each callback is logged as "true" or "false" for playing, with " completed" appended
        // when playback has ended.
        view.setVideoAdInteractionListener((playing, position, duration, played, completed) ->
                progress.add(playing + (completed ? " completed" : "")));
        view.setVideoAdClickListener((v, clickArea) -> clicks.add(clickArea));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);
        // Attaching the view and idling 300 ms lets preparation finish and playback start.
        idle(Duration.ofMillis(300));
        return view;
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static int count(String label) throws Exception {
        int n = 0;
        // The label is matched in quotes, so "click" counts only entries whose value is exactly
        // "click", not longer labels that contain it.
        for (JSONObject event : e.events) if (event.toString().contains("\"" + label + "\"")) n++;
        return n;
    }

    @Test
    public void feedVideoPlaysPausesAndCompletesWithItsCover() throws Exception {
        String path = videoFile();
        // MediaInfo(3000, 100) gives a 3 s duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 100));
        NativeVideoTsView view = show(videoAd(path));
        NativeVideoController controller = (NativeVideoController) view.O00000oO;
        assertTrue(controller.isVideoPlaying());
        assertEquals(View.VISIBLE, controller.layout.videoView.getView().getVisibility());
        assertEquals("true", progress.get(0));

        View videoArea = NativeVideoTsView.O000000o(view);
        // The first tap pauses playback; five seconds later the position has not moved.
        videoArea.performClick();
        long pausedAt = controller.getCurrentPosition();
        idle(Duration.ofSeconds(5));
        assertFalse(controller.isVideoPlaying());
        assertEquals(pausedAt, controller.getCurrentPosition());

        // The second tap resumes, and 4 s is more than the time left. Playback therefore
        // completes, the last callback is "false completed", and the finish cover shows the title
        // and "View details".
        videoArea.performClick();
        idle(Duration.ofSeconds(4));
        assertFalse(controller.isVideoPlaying());
        assertEquals("false completed", progress.get(progress.size() - 1));
        assertEquals(View.VISIBLE, controller.layout.adFinishCover.getVisibility());
        assertEquals("Video ad", controller.layout.adNameText.getText().toString());
        assertEquals("View details", controller.layout.adButton.getText().toString());
        // feed_play is reported only once, even though playback was paused and resumed.
        assertEquals(1, count("feed_play"));

        // A tap on the cover button is reported once, with click area 1.
        controller.layout.adButton.performClick();
        assertEquals(1, count("click"));
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void drawAdCountsClicksOnTheVideoOnlyWhileItsCoverShows() throws Exception {
        String path = videoFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 100));
        AdData ad = videoAd(path);
        // With showType 1, a tap on the root while the 2 s video plays adds no click. After 3 s
        // the video has ended and the cover is shown, so the same tap counts once.
        ad.showType = 1;
        NativeVideoTsView view = show(ad);
        NativeVideoController controller = (NativeVideoController) view.O00000oO;
        assertTrue(controller.isVideoPlaying());
        controller.layout.rootView.performClick();
        assertEquals(0, count("click"));

        idle(Duration.ofSeconds(3));
        controller.layout.rootView.performClick();
        assertEquals(1, count("click"));
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void videoThatFailsToLoadShowsTheCoverAndReportsOnce() throws Exception {
        String path = videoFile();
        // addException makes setting the data source fail. The controller then marks its result
        // shown, shows the cover with the title, reports play_error once and ends on "false".
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("broken"));
        NativeVideoTsView view = show(videoAd(path));
        NativeVideoController controller = (NativeVideoController) view.O00000oO;
        assertFalse(controller.isVideoPlaying());
        assertTrue(controller.resultShown);
        assertEquals(View.VISIBLE, controller.layout.adFinishCover.getVisibility());
        assertEquals("Video ad", controller.layout.adNameText.getText().toString());
        assertEquals(1, count("play_error"));
        assertEquals("false", progress.get(progress.size() - 1));
    }

    @Test
    public void anErrorMidwayReportsThePlayPositionAndItsShare() throws Exception {
        String path = videoFile();
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 100);
        // The error fires 1000 ms into the 2000 ms video.
        info.scheduleErrorAtOffset(1000, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        NativeVideoController controller = (NativeVideoController) show(videoAd(path)).O00000oO;
        idle(Duration.ofSeconds(2));
        JSONObject report = null;
        // The last play_error entry is kept as the report.
        for (JSONObject event : e.events) if ("play_error".equals(event.optString("label"))) report = event;
        // The report's value is comma-separated: index 2 holds the play position and index 3 its
        // percentage of the 2000 ms duration. For example, a position of 1000 gives 1000 * 100 /
        // 2000 = 50.
        String[] values = report.getString("value").split(",");
        long position = Long.parseLong(values[2]);
        assertEquals(controller.h(), position);
        assertTrue(position > 0);
        assertEquals(String.valueOf(position * 100 / 2000), values[3]);
    }

    @Test
    public void remoteVideoOverMobileDataWaitsForTheTrafficTip() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected LTE mobile connection. Combined with a remote URL,
        // this makes the view show the traffic tip instead of starting playback.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        String url = "http://127.0.0.1/ad.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 100));
        NativeVideoTsView view = show(videoAd(url));
        NativeVideoController controller = (NativeVideoController) view.O00000oO;
        assertFalse(controller.isVideoPlaying());
        assertTrue(controller.layout.isTrafficTipShown());

        // Tapping the tip hides it, and after 300 ms of looper time the video is playing.
        controller.layout.trafficTipLayout.tipView.performClick();
        idle(Duration.ofMillis(300));
        assertFalse(controller.layout.isTrafficTipShown());
        assertTrue(controller.isVideoPlaying());
    }
}
