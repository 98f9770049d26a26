/*
 * Wraps a scan engine that is created from a context and a timeout. The builder defaults to INTL
 * mode, a timeout of 30000 and an interval of 0. scan hands the package list and callback to the
 * engine, and cancel stops it. Mode and interval are kept as fields for readers of this object.
 */
package app.virus.engine.scanner;

import app.scan.engine.core.ScanCallback;
import app.scan.engine.core.ScanEngine;
import app.virus.engine.model.ScanMode;

import android.content.Context;

import java.util.List;

/** Virus scanner the scan screen builds; the work is done by the scan engine. */
public class ScanResult2 {
    public final ScanEngine engine;
    public final ScanMode mode;
    public final int interval;

    public ScanResult2(Builder builder) {
        // The engine is created when the object is built, so later changes to the builder do not
        // reach it.
        this.engine = new ScanEngine(builder.context, builder.timeout);
        this.mode = builder.mode;
        this.interval = builder.interval;
    }

    public void scan(List<String> packages, ScanCallback callback, boolean upload) {
        engine.scan(packages, callback);
    }

    public void cancel() {
        engine.cancel();
    }

    public static class Builder {
        public final Context context;
        public ScanMode mode = ScanMode.INTL;
        /**
         * Passed to the engine unchanged; ScanEngine decides its unit.
         */
        public int timeout = 30000;
        public int interval;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each setter returns the builder so calls chain, as in new
         * Builder(ctx).setMode(ScanMode.CHN).setTimeout(5000).build().
         */
        public Builder setMode(ScanMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public ScanResult2 build() {
            return new ScanResult2(this);
        }
    }
}
