/*
 * Performs one HTTP request over HttpURLConnection: a GET, or a JSON POST when postBody is set,
 * with 10-second connect and read timeouts. enqueue runs execute on a shared two-thread pool and
 * hands either the response or the IOException to the callback on that pool thread. A 2xx body is
 * either read as UTF-8 text or streamed into target through a temporary file; other status codes
 * return no body.
 */
package ad.base.net.request;

import ad.base.net.DownloadCallback;
import ad.base.net.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One SDK http call: a GET (or a POST when a body is set), optionally saved into a file; answered on a worker thread. */
public class HttpCall {
    /**
     * Shared by every call, so at most two requests run at once and further ones wait in the
     * queue.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public final String url;
    public final Map<String, Object> extras = new HashMap<>();
    public String postBody;
    public File target;

    public HttpCall(String url) {
        this.url = url;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void enqueue(final DownloadCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response;
                try {
                    // Only an IOException goes to onFailure; other exceptions from execute or from
                    // onResponse itself leave the runnable.
                    response = execute();
                } catch (IOException e) {
                    callback.onFailure(HttpCall.this, e);
                    return;
                }
                callback.onResponse(HttpCall.this, response);
            }
        });
    }

    public HttpResponse execute() throws IOException {
        long start = System.currentTimeMillis();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (postBody != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(postBody.getBytes("UTF-8"));
                }
            }
            int code = conn.getResponseCode();
            String body = null;
            File file = null;
            if (code >= 200 && code < 300) {
                try (InputStream in = conn.getInputStream()) {
                    if (target != null) {
                        // Bytes go to the target path plus .tmp first, so a partial download never
                        // sits at the target path.
                        if (target.getParentFile() != null) target.getParentFile().mkdirs();
                        File tmp = new File(target.getPath() + ".tmp");
                        try (OutputStream out = new FileOutputStream(tmp)) {
                            copy(in, out);
                        }
                        // If the rename fails, file stays null, and the response carries neither
                        // body nor file despite a 2xx code.
                        if (tmp.renameTo(target)) file = target;
                    } else {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        copy(in, out);
                        body = out.toString("UTF-8");
                    }
                }
            }
            return new HttpResponse(code, conn.getResponseMessage(), body, file, System.currentTimeMillis() - start);
        } finally {
            // disconnect runs on every path, including exceptions thrown while writing the body or
            // reading the stream.
            conn.disconnect();
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
