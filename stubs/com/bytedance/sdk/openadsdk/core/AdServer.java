// Stand-in for the Pangle ad server: answers each load on this machine with plain local ads (placeholder text and image).
package com.bytedance.sdk.openadsdk.core;

import ad.sdk.lib.ads.core.AdEntities;
import ad.sdk.lib.ads.core.request.RequestCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdServer {
    // the reward verify server (a test points it at loopback)
    public static volatile String rewardVerifyUrl;

    /**
     * Asks for more ads of a slot on a worker thread; the callback hears the answer on the main thread.
     * A failed request clears releaseOnError (when given) before the callback hears of it.
     */
    public static void requestMore(final Context context, final String codeId, final AtomicBoolean releaseOnError,
                                   final RequestCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String answer = null;
            int code = -2;
            try {
                JSONObject request = new JSONObject().put("rit", codeId).put("ad_type", 5).put("ad_count", 3);
                answer = answer(context, request.toString());
                code = new JSONObject(answer).optInt("status_code");
            } catch (Exception e) {
            }
            final String raw = answer;
            final int status = code;
            main.post(() -> {
                if (status != 20000) {
                    if (releaseOnError != null) releaseOnError.set(false);
                    callback.onError(status, "no ad");
                } else {
                    callback.onSuccess(new AdEntities.AdGroup(raw));
                }
            });
        }).start();
    }

    public static String answer(Context context, String request) {
        JSONObject response = new JSONObject();
        try {
            JSONObject req = new JSONObject(request);
            String codeId = req.optString("rit");
            int adType = req.optInt("ad_type");
            int count = Math.max(1, req.optInt("ad_count", 1));
            if (TextUtils.isEmpty(codeId)) {
                response.put("status_code", 40006);
                response.put("message", "invalid slot id");
                return response.toString();
            }
            String image = placeholderImage(context);
            JSONArray creatives = new JSONArray();
            for (int i = 0; i < count; i++) {
                JSONObject ad = new JSONObject();
                ad.put("ad_id", codeId + "_" + (i + 1));
                ad.put("ad_type", adType);
                ad.put("interaction_type", 3);
                ad.put("title", "Ad " + (i + 1));
                ad.put("description", "Placeholder ad for slot " + codeId);
                ad.put("target_url", "http://127.0.0.1/ad/" + codeId);
                JSONObject img = new JSONObject();
                img.put("url", image);
                img.put("width", 600);
                img.put("height", 600);
                ad.put("image", new JSONArray().put(img));
                creatives.put(ad);
            }
            response.put("status_code", 20000);
            response.put("request_id", codeId + "_" + System.currentTimeMillis());
            response.put("creatives", creatives);
        } catch (Throwable t) {
            return "{\"status_code\":-1,\"message\":\"bad request\"}";
        }
        return response.toString();
    }

    public static synchronized String placeholderImage(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "tt_ad_placeholder.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x3d, 0x7e, 0xd8));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return "file://" + file.getAbsolutePath();
    }
}
