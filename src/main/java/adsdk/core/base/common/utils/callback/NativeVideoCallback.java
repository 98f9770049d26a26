package adsdk.core.base.common.utils.callback;

import android.os.Message;

/**
 * Messages of the native video's handler.
 */
public interface NativeVideoCallback {
    void handleMessage(Message msg);
}
