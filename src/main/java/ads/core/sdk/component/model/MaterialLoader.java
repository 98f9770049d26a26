/*
 * load hands the work to one background thread, so loads run one after another. That thread either
 * parses the slot's bid answer or sends a JSON request to AdServer.answer and parses its reply.
 * Either outcome is posted to a main-looper handler, where the status code picks between the two
 * MaterialCallback methods and a good answer becomes an AdGroup.
 */
package ads.core.sdk.component.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.AdServer;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gets the ads of a slot: from the bid answer the slot carries, else from the ad server; the
 * callback hears on the main thread.
 */
public class MaterialLoader {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void load(final Context context, final AdSlot slot, final int adType, final MaterialCallback callback) {
        // Built on the calling thread but bound to the main looper, so neither callback method
        // runs on the executor thread.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject response;
                try {
                    // A non-empty bid answer skips the network request entirely.
                    if (!TextUtils.isEmpty(slot.getBidAdm())) {
                        response = new JSONObject(slot.getBidAdm());
                    } else {
                        JSONObject request = new JSONObject();
                        request.put("rit", slot.getCodeId());
                        request.put("ad_type", adType);
                        request.put("ad_count", slot.getAdCount());
                        response = new JSONObject(AdServer.answer(context, request.toString()));
                    }
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMaterialError(-1, DrawableRes.getMessage(-1));
                        }
                    });
                    return;
                }
                final JSONObject answer = response;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // An answer without status_code counts as 20000, which is success;
                        // {"status_code":40001,"message":"x"} gives onMaterialError(40001, "x").
                        int status = answer.optInt("status_code", 20000);
                        if (status != 20000) {
                            callback.onMaterialError(status, answer.optString("message"));
                        } else {
                            callback.onMaterialLoaded(AdGroup.fromJson(answer));
                        }
                    }
                });
            }
        });
    }

    public interface MaterialCallback {
        void onMaterialError(int code, String message);

        void onMaterialLoaded(AdGroup adGroup);
    }
}
