package ad.reward.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Event parameters of an ad's video.
 */
public class AppInfoUtil {

    // where the video was left: played position (ms) and share played (0 to 100)
    public static Map<String, Object> buildVideoParams(Object ad, long position, int percent) {
        Map<String, Object> params = new HashMap<>();
        params.put("duration", position);
        params.put("percent", percent);
        return params;
    }
}
