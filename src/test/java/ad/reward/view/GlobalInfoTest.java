/*
 * Tests how TTAdSdk.init and GlobalInfo keep configuration. The shared callback appends "success"
 * or "fail" plus the code to calls, so each test can compare the exact callback sequence. Two
 * tests cover init with a valid app id and with an empty one. The third turns on SpGate.enabled so
 * GlobalInfo values are read through the sp_global_info preferences, and tearDown clears that
 * static flag so it does not carry into other tests.
 */
package ad.reward.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.openad.sdk.core.multiprocess.SpGate;
import ad.openad.sdk.core.runtime.model.cache.CacheEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalInfoTest {
    final List<String> calls = new ArrayList<>();
    final TTAdSdk.InitCallback callback = new TTAdSdk.InitCallback() {
        public void success() { calls.add("success"); }
        public void fail(int code, String msg) { calls.add("fail " + code); }
    };
    Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        SpGate.enabled = false;
    }

    @Test
    public void sdkInitKeepsTheConfigInGlobalInfo() {
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("5001").useTextureView(true).coppa(1).build(), callback);
        assertEquals(List.of("success"), calls);
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals("5001", GlobalInfo.getInstance().getAppId());
        assertTrue(GlobalInfo.getInstance().isUseTexture());
        // The -1 default makes the check fail if coppa was never written to tt_sdk_settings under
        // sdk_coppa.
        assertEquals(1, AdRuntime.getAppContext().getSharedPreferences("tt_sdk_settings", Context.MODE_PRIVATE).getInt("sdk_coppa", -1));
        assertEquals(1, GlobalInfo.getInstance().getCoppa());
    }

    @Test
    public void emptyAppIdFailsTheInit() {
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("").build(), callback);
        // An empty app id gives exactly one fail callback with code 4000 and no success.
        assertEquals(List.of("fail 4000"), calls);
        assertFalse(TTAdSdk.isInitSuccess());
    }

    @Test
    public void multiProcessModeReadsFromTheSharedStore() {
        SpGate.enabled = true;
        GlobalInfo.getInstance().setAppName("Cleaner");
        // The in-memory field is overwritten directly; the getter still returns "Cleaner", which
        // shows that the getter reads the shared store while the gate is on.
        GlobalInfo.getInstance().appName = "other";
        assertEquals("Cleaner", GlobalInfo.getInstance().getAppName());
        assertEquals("Cleaner", AdRuntime.getAppContext().getSharedPreferences("sp_global_info", Context.MODE_PRIVATE).getString("name", null));
        // an invalid coppa value is not stored
        GlobalInfo.getInstance().setCoppa(1);
        // Coppa 5 is rejected, so the earlier value of 1 remains.
        GlobalInfo.getInstance().setCoppa(5);
        assertEquals(1, GlobalInfo.getInstance().getCoppa());
        // a cached entry is found where it was put
        CacheEntry entry = new CacheEntry("value", 1L);
        GlobalInfo.getInstance().putCacheEntry("key", entry);
        // assertSame requires the very instance that was put, not an equal copy.
        assertSame(entry, GlobalInfo.getInstance().getCacheEntry("key"));
    }
}
