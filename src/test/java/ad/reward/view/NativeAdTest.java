/*
 * Loads two feed ads through the SDK, binds the first one to a small view tree, and checks the
 * show and click callbacks. The test polls for the load result instead of draining the looper
 * once. It sleeps 10 ms and drains the main looper up to 200 times, about two seconds, until the
 * listener has added something. The title view is registered as the click view and the creative
 * list is empty. A tap on the title must therefore report onAdClicked and never onAdCreativeClick.
 */
package ad.reward.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdTest {
    final List<Object> results = new ArrayList<>();
    final List<String> events = new ArrayList<>();

    @Test
    public void feedAdLoadsShowsAndTakesClicks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId("5001").build(), null);
        // setAdCount(2) is why two ads are expected in results.
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeAd(new AdSlot.Builder().setCodeId("946001").setAdCount(2).build(),
                new TTAdNative.NativeAdListener() {
                    public void onError(int code, String message) { results.add(code); }
                    public void onNativeAdLoad(List<TTNativeAd> ads) { results.addAll(ads); }
                });
        // The loop stops early as soon as results holds either ads or an error code.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, results.size());
        TTNativeAd ad = (TTNativeAd) results.get(0);
        // The first ad is expected to carry the title "Ad 1".
        assertEquals("Ad 1", ad.getTitle());

        FrameLayout container = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        container.addView(title);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(container);
        ad.registerViewForInteraction(container, List.of(title), new ArrayList<>(), new TTNativeAd.AdInteractionListener() {
            public void onAdClicked(View view, TTNativeAd a) { events.add("click"); }
            public void onAdCreativeClick(View view, TTNativeAd a) { events.add("creative"); }
            public void onAdShow(TTNativeAd a) { events.add("show"); }
        });
        // Draining here lets the show be recorded before the click, which fixes the expected
        // order.
        shadowOf(Looper.getMainLooper()).idle();
        title.performClick();
        // Exactly show then click; any creative event would break this equality.
        assertEquals(List.of("show", "click"), events);
    }
}
