/*
 * Drives the result-page interstitial and native ads through AdManagers: preload by placement id,
 * fetch, show and click. The listener turns callbacks into strings in events, and the checks
 * compare them with the show and click counters kept in MmkvStore and PrefsHelper. A shown
 * interstitial starts AdActivity, and the checks build that activity from the started intent to
 * play out its display and close. The second method launches ResultPageActivity itself and closes
 * the interstitial without a tap.
 */
package app.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.nativead.style.CtaButtonStyle;
import app.ad.logic.InterstitialLogic;
import app.ads.core.AdManagers;
import app.ads.core.R;
import app.ads.core.listener.AdShowListener;
import app.ads.core.listener.CacheableAd;
import app.ads.ids.AdPositionIds;
import app.popup.frequency.PrefsHelper;
import app.referrer.StringResources;
import app.storage.mmkv.MmkvStore;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalvevan.cleaner.ui.activitys.ResultPageActivity;
import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The result page: its interstitial, then its native ad in the function's theme colour. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageAdTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Callbacks are logged in order; an error is logged with its code appended.
     */
    private final AdShowListener listener = new AdShowListener() {
        public void onAdShown() { events.add("shown"); }
        public void onError(int code, String msg) { events.add("error" + code); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdClicked() { events.add("clicked"); }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialThenNativeAdShowAndReport() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The app start set up both SDKs with the ids from resources.
        assertEquals(page.getString(StringResources.app_id_pangle), TTAdSdk.config.getAppId());
        // The daily show count is reset so the cap cannot block the fetch below.
        MmkvStore.INSTANCE.putInt2("ad_show_times", 0);
        String interId = AdPositionIds.INSTANCE.getResultPageInterstitialId();
        String nativeId = AdPositionIds.INSTANCE.getResultPageNativeId();
        AdManagers.getInterstitialManager().preloadAd(page, interId);
        AdManagers.getNativeManager().preloadAd(page, nativeId);
        idle();

        // The preload has filled the cache, so a fetch without a listener returns the ad directly.
        CacheableAd inter = AdManagers.getInterstitialManager().fetchAd(page, interId, null);
        assertNotNull(inter);
        AdManagers.getInterstitialManager().showAd(page, inter, listener);
        // Showing marks the ad used, so it now reports itself as expired and will not be handed
        // out again.
        assertTrue(inter.isExpired());
        Intent shown = shadowOf(page).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        // Building AdActivity from the started intent is what displays the ad: "shown" arrives,
        // and both ad_show_times and af_show_ad_count_life rise to 1.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, shown).setup().get();
        assertEquals(List.of("shown"), events);
        assertEquals(1, MmkvStore.INSTANCE.getInt2("ad_show_times", 0));
        assertEquals(1, PrefsHelper.INSTANCE.getInt("af_show_ad_count_life", 0));
        // a tap on the ad's image, then its close
        ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Finishing the activity and then draining the looper delivers "closed" after the click.
        ad.finish();
        idle();
        assertEquals(List.of("shown", "clicked", "closed"), events);
        events.clear();

        CacheableAd nativeAd = AdManagers.getNativeManager().fetchAd(page, nativeId, null);
        View view = AdManagers.getNativeManager().createAdView(page, nativeAd, new CtaButtonStyle((byte) 5), listener);
        View cta = view.findViewById(R.id.ad_call_to_action);
        // The CTA background must be a GradientDrawable filled with the color_fun_virus_scan_theme
        // colour.
        assertEquals(page.getColor(R.color.color_fun_virus_scan_theme),
                ((GradientDrawable) cta.getBackground()).getColor().getDefaultColor());
        ((FrameLayout) page.findViewById(android.R.id.content)).addView(view);
        idle();
        assertEquals(List.of("shown"), events);
        assertTrue(nativeAd.isExpired());
        assertEquals(2, PrefsHelper.INSTANCE.getInt("af_show_ad_count_life", 0));

        cta.performClick();
        assertEquals(List.of("shown", "clicked"), events);
        // The expected 2 counts the earlier tap on the interstitial plus this CTA click.
        assertEquals(2, PrefsHelper.INSTANCE.getInt("af_click_ad_count_today", 0));
    }

    @Test
    public void closingTheInterstitialWithoutATapShowsTheResultAndRefillsButCountsNoClick() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        MmkvStore.INSTANCE.putInt2("ad_show_times", 0);
        MmkvStore.INSTANCE.putInt2("ad_click_times", 0);
        String interId = AdPositionIds.INSTANCE.getResultPageInterstitialId();
        AdManagers.getInterstitialManager().preloadAd(app, interId);
        AdManagers.getNativeManager().preloadAd(app, AdPositionIds.INSTANCE.getResultPageNativeId());
        idle();
        InterstitialLogic logic = (InterstitialLogic) AdManagers.getInterstitialManager().adsByPlace.get(interId);
        // Clearing lastLoadTime lets the refill preload that follows the close pass the ten-second
        // throttle.
        logic.lastLoadTime = 0; // the preload's ten seconds are over

        // The bundle the speed page hands on
        Bundle extras = new Bundle();
        extras.putString("", "");
        // Creating the page starts the interstitial at once, as the started intent shows.
        ResultPageActivity page = Robolectric.buildActivity(ResultPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResultPageActivity.class).putExtras(extras)).setup().get();
        Intent shown = shadowOf(page).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        // The ad is finished without any click on it.
        Robolectric.buildActivity(AdActivity.class, shown).setup().get().finish();
        idle();

        // After the close, the native ad is placed in fl_ad_incre, the click counter stays at 0
        // and the interstitial cache holds one refilled ad.
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.fl_ad_incre)).getChildCount());
        assertEquals(0, MmkvStore.INSTANCE.getInt2("ad_click_times", -1));
        assertEquals(1, logic.mAdCacheList.size());
    }
}
