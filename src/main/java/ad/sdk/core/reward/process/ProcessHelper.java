package ad.sdk.core.reward.process;

import ad.openad.sdk.core.multiprocess.SpGate;

/** Whether the SDK's callbacks go to the app's main process (the SDK runs in several processes). */
public class ProcessHelper {
    public static boolean useRemoteCallback() {
        return SpGate.isEnabled();
    }
}
