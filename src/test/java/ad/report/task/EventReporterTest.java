/*
 * Checks that EventReporter places events in the network manager's outbox. setUp enables
 * BuildInfo.testMode, resets AdRuntime and keeps its NetworkManagerImpl, so tests can read outbox
 * entries directly. One test covers custom events with an empty type or a null extra being
 * dropped, the JSON fields of a stored event, and the seconds-based timestamp of a timed event.
 * The other runs the creative registration tasks directly and counts the entries of each type.
 */
package ad.report.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.openadsdk.h.a.b;

import ad.reward.view.AdRuntime;
import adsdk.core.base.stats.env.BuildInfo;
import adsdk.core.base.stats.network.client.NetworkManagerImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventReporterTest {
    NetworkManagerImpl network;

    @Before
    public void setUp() {
        BuildInfo.testMode = true;
        AdRuntime.resetInstances();
        AdRuntime.initContext(RuntimeEnvironment.getApplication());
        network = (NetworkManagerImpl) AdRuntime.getNetworkManager();
    }

    JSONObject last() {
        // Returns the newest entry as JSON; it throws IndexOutOfBoundsException if the outbox is
        // empty.
        return network.outbox.get(network.outbox.size() - 1).event.toJson();
    }

    @Test
    public void customAndTimedEventsReachTheOutbox() throws Exception {
        EventReporter.getInstance().reportCustomEvent("", new JSONObject());
        EventReporter.getInstance().reportCustomEvent("open", null);
        // Neither the empty type nor the null extra produced an entry.
        assertEquals(0, network.outbox.size());

        EventReporter.getInstance().reportCustomEvent("open", new JSONObject().put("k", 1));
        assertEquals("open", last().getString("type"));
        // The extra is stored as its JSON string form, not as a nested object.
        assertEquals("{\"k\":1}", last().getString("event_extra"));

        EventReporter.getInstance().reportTimedEvent(b.O000000o().O000000o("render"));
        // The timestamp is in seconds, and the delta of 2 allows for the second rolling over
        // between the report and this check.
        assertEquals(System.currentTimeMillis() / 1000, last().getLong("timestamp"), 2);
    }

    @Test
    public void creativeRegistrationIsReportedOnlyWhenItChanges() throws Exception {
        EventReporter reporter = EventReporter.getInstance();
        // the tasks the reporter's pool runs, one after another
        new RegCreativeTask(reporter, b.O000000o().O00000o0("901")).run();
        new RegCreativeTask(reporter, b.O000000o().O00000o0("901")).run();
        new NoRegCreativeTask(reporter, b.O000000o().O00000o0("901")).run();
        // Counts by type across the whole outbox, because other entries may be queued between the
        // tasks.
        int reg = 0, noReg = 0;
        for (NetworkManagerImpl.StatsEvent e : network.outbox) {
            String type = e.event.toJson().optString("type");
            if ("reg_creative".equals(type)) reg++;
            if ("no_reg_creative".equals(type)) noReg++;
        }
        assertEquals(1, reg);
        // Two runs with the same id give one reg_creative, and the following task adds one
        // no_reg_creative.
        assertEquals(1, noReg);
    }
}
