/*
 * Delivers scan events on the looper it is given. Each message's what code picks an engine
 * dispatch method, and obj carries the payload. Codes 1, 3, 4, 5 and 7 map to start, progress,
 * error, complete and finish, and any other code is ignored.
 */
package app.scan.engine.core;

import app.scan.engine.model.ScanResult2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public class ScanHandler extends Handler {
    public final ScanEngine engine;

    public ScanHandler(ScanEngine scanEngine, Looper looper) {
        super(looper);
        this.engine = scanEngine;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ScanEngine.dispatchStart(this.engine);
                return;
            case 3:
                // Status 1 is set before every progress dispatch. Progress and total come from the
                // engine, and only the result comes from the message.
                ScanEngine.setStatus(this.engine, 1);
                ScanEngine.dispatchProgress(this.engine, ScanEngine.getProgress(this.engine), ScanEngine.getTotal(this.engine), (ScanResult2) msg.obj);
                return;
            case 4:
                // An Integer payload is an error code with empty text. Any other payload is
                // reported as code 0 with the payload's string.
                if (msg.obj instanceof Integer) {
                    ScanEngine.dispatchError(this.engine, ((Integer) msg.obj).intValue(), "");
                    return;
                } else {
                    ScanEngine.dispatchError(this.engine, 0, msg.obj.toString());
                    return;
                }
            case 5:
                ScanEngine.dispatchComplete(this.engine, (List) msg.obj);
                return;
            case 7:
                ScanEngine.dispatchFinish(this.engine);
                return;
            default:
                return;
        }
    }
}
