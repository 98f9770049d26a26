/*
 * Runs a cloud virus scan of installed packages. scan starts a worker thread for each call.
 * scanItems hashes each package's APK with MD5, posts the package/hash pairs to the scan service
 * and reads back a score per hash, sending each scored result to a main-looper Handler as message
 * 3; finishScan sends message 7. The static helpers share the engine's fields between threads, and
 * the dispatch methods forward to the callback only while it is set.
 */
package app.scan.engine.core;

import app.scan.engine.model.ScanResult2;
import app.scan.engine.model.ScanResultItem;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Cloud virus scan: the service checks the API key, then scores each package by its APK digest. */
public class ScanEngine {
    public final Context context;
    public final Handler handler;
    public final int timeout;
    public ScanCallback callback;
    public Boolean running = Boolean.FALSE;
    public Thread scanTask;
    public int progress;
    public int total;
    public int status;

    public ScanEngine(Context context, int timeout) {
        // The engine keeps the application context, so a worker thread holding the engine does not
        // keep an Activity alive.
        this.context = context.getApplicationContext();
        this.timeout = timeout;
        this.handler = new ScanHandler(this, Looper.getMainLooper());
    }

    // The service address is a setting; it points at this machine only
    public static String serverUrl() {
        return System.getProperty("scan.server", "http://127.0.0.1:8731");
    }

    public void scan(List<String> packages, ScanCallback scanCallback) {
        // Each call starts a new thread, and ScanRunnable receives this engine, the callback and
        // the package list.
        new Thread(new ScanRunnable(this, scanCallback, packages)).start();
    }

    public void cancel() {
        // Dropping the callback makes any later dispatch reach nobody, and running TRUE ends the
        // scoring loop in scanItems at its next check.
        running = Boolean.TRUE;
        callback = null;
    }

    public static Thread getScanTask(ScanEngine engine) {
        return engine.scanTask;
    }

    public static void setCallback(ScanEngine engine, ScanCallback callback) {
        engine.callback = callback;
    }

    public static void setRunning(ScanEngine engine, Boolean running) {
        engine.running = running;
    }

    public static Context getContext(ScanEngine engine) {
        return engine.context;
    }

    public static void setTotal(ScanEngine engine, int total) {
        engine.total = total;
    }

    public static int getTotal(ScanEngine engine) {
        return engine.total;
    }

    public static void setProgress(ScanEngine engine, int progress) {
        engine.progress = progress;
    }

    public static int getProgress(ScanEngine engine) {
        return engine.progress;
    }

    public static void setStatus(ScanEngine engine, int status) {
        engine.status = status;
    }

    public static void sendMessage(ScanEngine engine, int what, Object obj) {
        // what 3 carries one ScanResult2 and what 7 carries null. The Handler processes both on
        // the main thread, whichever thread sends them.
        Message message = engine.handler.obtainMessage(what, obj);
        engine.handler.sendMessage(message);
    }

    public static HttpURLConnection post(ScanEngine engine, String path, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl() + path).openConnection();
        // Both limits use the constructor's timeout in milliseconds, so connecting and each read
        // may separately take that long.
        conn.setConnectTimeout(engine.timeout);
        conn.setReadTimeout(engine.timeout);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("X-Api-Key", ScanHelper.readApiKey(engine.context));
        OutputStream out = conn.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        // The body is already written but no response has been read, so the caller must read the
        // code and disconnect.
        return conn;
    }

    // Asks the service to accept the API key of the manifest meta-data
    public static int getResponseCode(ScanEngine engine) throws Exception {
        JSONObject body = new JSONObject();
        // Each item becomes a top-level JSON field named by item.name. An item whose value is null
        // adds no field, because JSONObject.put with null removes the key.
        for (ScanResultItem item : ScanHelper.buildScanItems(engine.context, Collections.singletonList("device_id"))) {
            body.put(item.name, item.getValue());
        }
        HttpURLConnection conn = post(engine, "/auth", body.toString());
        // getResponseCode sends the request and returns only the status, such as 200; the response
        // body is never read.
        int code = conn.getResponseCode();
        conn.disconnect();
        return code;
    }

    public static List<ScanResult2> scanItems(ScanEngine engine, List items, boolean upload) throws Exception {
        engine.scanTask = Thread.currentThread();
        PackageManager pm = engine.context.getPackageManager();
        ArrayList<ScanResult2> results = new ArrayList<>();
        JSONArray request = new JSONArray();
        for (Object item : items) {
            ScanResult2 result = new ScanResult2((String) item);
            try {
                ApplicationInfo info = pm.getApplicationInfo(result.packageName, 0);
                result.appName = pm.getApplicationLabel(info).toString();
                // A package without a sourceDir is still sent, with an empty md5 string.
                result.md5 = info.sourceDir == null ? "" : md5(info.sourceDir);
            } catch (PackageManager.NameNotFoundException e) {
                // Packages that are not installed are left out of both the results and the
                // request, so the results can be shorter than items.
                continue;
            }
            results.add(result);
            request.put(new JSONObject().put("pkg", result.packageName).put("md5", result.md5));
        }
        HttpURLConnection conn = post(engine, "/scan", request.toString());
        int code = conn.getResponseCode();
        // Any status other than 200 ends the scan with an IOException, which handleException maps
        // to 3.
        if (code != 200) {
            conn.disconnect();
            throw new IOException("scan service answered " + code);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            InputStream in = conn.getInputStream();
            try {
                byte[] chunk = new byte[4096];
                int len;
                // The response body is copied in 4096-byte chunks. The inner finally closes the
                // stream, and the outer one disconnects even if reading fails.
                while ((len = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, len);
                }
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        // The reply must be a single JSON object keyed by md5. A hash the reply lacks scores 0.
        JSONObject scores = new JSONObject(buffer.toString("UTF-8"));
        for (ScanResult2 result : results) {
            // Once running is TRUE, the remaining results are returned without a score set and
            // without progress messages.
            if (engine.running) {
                break;
            }
            result.score = scores.optInt(result.md5, 0);
            // progress continues from its current value, because this method never resets it. For
            // example, starting from 0 with three packages, it ends at 3.
            engine.progress++;
            sendMessage(engine, 3, result);
        }
        return results;
    }

    public static String md5(String path) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(path);
        byte[] chunk = new byte[8192];
        int len;
        while ((len = in.read(chunk)) != -1) {
            digest.update(chunk, 0, len);
        }
        in.close();
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x writes each byte as two lowercase hex digits and negative bytes as their
            // unsigned value (-1 gives ff), so the 16-byte digest becomes 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static void finishScan(ScanEngine engine) {
        engine.scanTask = null;
        // Message 7 with no object marks the end of the scan for the handler.
        sendMessage(engine, 7, null);
    }

    // Network failures report 3, as a failing service does; anything else reports its message
    public static int handleException(ScanEngine engine, Exception e) {
        engine.scanTask = null;
        // For example, a SocketTimeoutException, which is an IOException, gives 3, while a
        // JSONException from a malformed reply gives 0.
        return e instanceof IOException ? 3 : 0;
    }

    public static void dispatchStart(ScanEngine engine) {
        if (engine.callback != null) {
            engine.callback.onStart();
        }
    }

    public static void dispatchProgress(ScanEngine engine, int progress, int total, ScanResult2 result) {
        if (engine.callback != null) {
            engine.callback.onProgress(progress, total, result);
        }
    }

    public static void dispatchError(ScanEngine engine, int code, String message) {
        if (engine.callback != null) {
            engine.callback.onError(code, message);
        }
        // Because the callback is cleared after an error, later complete or finish dispatches
        // reach nobody.
        engine.callback = null;
    }

    public static void dispatchComplete(ScanEngine engine, List<ScanResult2> results) {
        if (engine.callback != null) {
            engine.callback.onComplete(results);
        }
    }

    public static void dispatchFinish(ScanEngine engine) {
        if (engine.callback != null) {
            engine.callback.onFinish();
        }
        // Clearing the callback here means each callback receives at most one onFinish from this
        // path.
        engine.callback = null;
    }
}
