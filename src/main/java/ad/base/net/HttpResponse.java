/*
 * Immutable result of one HTTP call: status code and message, a text body or a saved file, and the
 * elapsed milliseconds.
 */
package ad.base.net;

import java.io.File;

/** Response of one SDK http call: status, body (or the downloaded file) and its duration. */
public class HttpResponse {
    public final int code;
    public final String message;
    /**
     * HttpCall sets this only for a 2xx answer without a target file; otherwise it is null.
     */
    public final String body;
    public final File file;
    public final long duration;

    public HttpResponse(int code, String message, String body, File file, long duration) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.file = file;
        this.duration = duration;
    }

    /**
     * Success means any 2xx code; isSuccessful is the same check under another name.
     */
    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }

    public File getFile() {
        return file;
    }

    public long getDuration() {
        return duration;
    }
}
