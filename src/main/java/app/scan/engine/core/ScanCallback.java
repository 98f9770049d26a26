package app.scan.engine.core;

import app.scan.engine.model.ScanResult;

import java.util.List;

public abstract class ScanCallback {
    public abstract void onComplete(List<ScanResult> results);

    public abstract void onError(int code, String message);

    public abstract void onFinish();

    public abstract void onProgress(int progress, int total, ScanResult result);

    public abstract void onStart();
}
