/*
 * Turns app-level signals into b instances and hands each one, wrapped in a ReportTask, to the
 * network manager from AdRuntime. Most methods pass a fixed label string and a seconds value from
 * the clock to O000000o before enqueueing. The two creative reports instead go through a
 * five-thread pool, where checkAndMarkRecord consults PrefsStore off the caller's thread. Callers
 * reach the lazily created singleton through getInstance.
 */
package ad.report.task;

import ad.reward.view.AdRuntime;
import ad.report.core.PrefsStore;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.h.a.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EventReporter {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed reporter.
     */
    public static volatile EventReporter instance;
    /**
     * Only reportNoRegCreative and reportRegCreative use this pool, so up to five of their checks
     * can run at once; that is why checkAndMarkRecord is synchronized.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a reporter.
     */
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    public final boolean isNull(b event) {
        return event == null;
    }

    public void reportTimedEvent(b event) {
        if (isNull(event)) {
            return;
        }
        // The value is whole seconds, because integer division drops the milliseconds: 1234567 ms
        // becomes 1234.
        event.O000000o(System.currentTimeMillis() / 1000);
        AdRuntime.getNetworkManager().enqueue(new TimedEventTask(this, event));
    }

    public void reportCustomEvent(String eventName, JSONObject params) {
        // An empty or null name, or null params, returns silently and nothing is queued.
        if (TextUtils.isEmpty(eventName) || params == null) {
            return;
        }
        b event = b.O000000o().O000000o(eventName).O00000Oo(params.toString());
        AdRuntime.getNetworkManager().enqueue(new CustomEventTask(this, event), false);
    }

    public void reportGeneralLabel(long startTime, long endTime, int startType) {
        // The duration is computed here as endTime - startTime, so 1500 and 2000 give 500. A start
        // later than the end gives a negative value, which is passed on as is.
        AdRuntime.getNetworkManager().enqueue(new GeneralLabelTask(this, startTime, endTime, startType, endTime - startTime), false);
    }

    public void clickPlayableTestTool(String url) {
        AdRuntime.getNetworkManager().enqueue(new ClickPlayableTask(this, url), false);
    }

    public void closePlayableTestTool(String url) {
        // Unlike clickPlayableTestTool, the JSON is built now, on the caller's thread, rather than
        // inside the task's build().
        JSONObject object = new JSONObject();
        try {
            object.put("playable_url", url);
        } catch (Throwable ignored) {
        }
        b event = b.O000000o().O000000o("close_playable_test_tool").O00000Oo(object.toString());
        AdRuntime.getNetworkManager().enqueue(new ClosePlayableTask(this, event), false);
    }

    public void reportPlayableError(String url, int errorCode, String errorMessage) {
        JSONObject object = new JSONObject();
        // If a put throws, the keys after it are skipped and the partial object is still sent.
        try {
            object.put("playable_url", url);
            object.put("error_code", errorCode);
            object.put("error_message", errorMessage);
        } catch (Throwable ignored) {
        }
        b event = b.O000000o().O000000o("use_playable_test_tool_error").O00000Oo(object.toString());
        AdRuntime.getNetworkManager().enqueue(new PlayableErrorTask(this, event), false);
    }

    public void reportAppEnv(JSONObject env) {
        if (env == null) {
            return;
        }
        b event = b.O000000o()
                .O000000o("app_env")
                .O000000o(System.currentTimeMillis() / 1000)
                .O00000Oo(env.toString());
        AdRuntime.getNetworkManager().enqueue(new AppEnvTask(this, event));
    }

    public static boolean shouldRecord(EventReporter reporter, String key, int flag) {
        return reporter.checkAndMarkRecord(key, flag);
    }

    /**
     * Returns true and stores flag + 2 whenever the key was never recorded or last held the other
     * flag. With flag 1, stored 0 gives true and writes 3. A repeat then sees 3, with the 2 bit
     * set and 3&1 equal to the flag, so it returns false. A later call with flag 0 sees 3&1 = 1,
     * returns true and writes 2.
     */
    public final synchronized boolean checkAndMarkRecord(String key, int flag) {
        boolean changed = false;
        PrefsStore prefs = PrefsStore.getInstance(AdRuntime.getAppContext());
        int stored = prefs.getInt(key, 0);
        // bit 2 marks the key as recorded, bit 1 holds the flag recorded last
        if ((stored & 2) == 0 || (stored & 1) != flag) {
            changed = true;
        }
        if (changed) {
            prefs.putInt(key, flag + 2);
        }
        return changed;
    }

    public void reportBackupEndcard(b event) {
        if (isNull(event)) {
            return;
        }
        // The fixed string replaces whatever the caller passed to this O000000o overload earlier.
        event.O000000o("show_backup_endcard");
        event.O000000o(System.currentTimeMillis() / 1000);
        AdRuntime.getNetworkManager().enqueue(new BackupEndcardTask(this, event));
    }

    public static boolean isNullEvent(EventReporter reporter, b event) {
        return reporter.isNull(event);
    }

    public void reportLoadIconError(b event) {
        if (isNull(event)) {
            return;
        }
        event.O000000o("load_icon_error");
        AdRuntime.getNetworkManager().enqueue(new LoadIconErrorTask(this, event));
    }

    public void reportNoRegCreative(b event) {
        if (isNull(event)) {
            return;
        }
        // The event is not touched here; its label and the record check happen later, on a pool
        // thread, in NoRegCreativeTask.
        executor.execute(new NoRegCreativeTask(this, event));
    }

    public void reportRegCreative(b event) {
        if (isNull(event)) {
            return;
        }
        executor.execute(new RegCreativeTask(this, event));
    }

    public void reportExpressRender(b event) {
        if (isNull(event)) {
            return;
        }
        event.O000000o("express_ad_render");
        event.O000000o(System.currentTimeMillis() / 1000);
        AdRuntime.getNetworkManager().enqueue(new ExpressRenderTask(this, event));
    }

    /**
     * Lets callers enqueue any prebuilt ReportTask with the same false argument that the custom
     * and playable reports pass.
     */
    public void submit(ReportTask task) {
        AdRuntime.getNetworkManager().enqueue(task, false);
    }
}
