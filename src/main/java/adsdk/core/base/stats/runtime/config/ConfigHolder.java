package adsdk.core.base.stats.runtime.config;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Runtime ad settings: reward seconds per slot and the slots allowed to cache express materials. */
public class ConfigHolder {
    public final Map<String, Integer> rewardSeconds = new ConcurrentHashMap<>();
    public final Set<String> supportedSlots = new HashSet<>();
    public boolean enabled = true;
    public boolean debug;
    // false: the server's "no ad for this user" code (40029) is handed on as -100
    public boolean rawErrorCode;

    public boolean isDebug() {
        return debug;
    }

    public boolean isRawErrorCodeEnabled() {
        return rawErrorCode;
    }
    public int defaultRewardSeconds = 30;

    public int getRewardSeconds(String slotId) {
        Integer seconds = rewardSeconds.get(slotId);
        return seconds != null ? seconds : defaultRewardSeconds;
    }

    public boolean isSupported(String slotId) {
        return supportedSlots.isEmpty() || supportedSlots.contains(slotId);
    }

    public boolean isEnabled() {
        return enabled;
    }

    // per-slot settings (rewardweb: reward preload)
    public final Map<String, SlotConfig> slotConfigs = new ConcurrentHashMap<>();

    public SlotConfig getSlotConfig(String slotId) {
        SlotConfig config = slotId == null ? null : slotConfigs.get(slotId);
        return config != null ? config : new SlotConfig();
    }

    public static class SlotConfig {
        // 1: preload a slot's video only on Wi-Fi
        public int preloadMode;
    }
}
