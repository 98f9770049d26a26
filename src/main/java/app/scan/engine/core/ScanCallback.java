/*
 * Abstract receiver of scan events: start, per-item progress with counts and result, completion
 * with all results, an error as code plus text, and finish.
 */
package app.scan.engine.core;

import app.scan.engine.model.ScanResult2;

import java.util.List;

public abstract class ScanCallback {
    public abstract void onComplete(List<ScanResult2> results);

    public abstract void onError(int code, String message);

    public abstract void onFinish();

    public abstract void onProgress(int progress, int total, ScanResult2 result);

    public abstract void onStart();
}
