/*
 * Maps a slot type number to its string through AppInfoUtil.toSlotType.
 */
package sdk.openad.core.ads.helper;

import ads.core.sdk.component.util.AppInfoUtil;

public class SlotTypeHelper {

    public static String getSlotType(int durationSlotType) {
        return AppInfoUtil.toSlotType(durationSlotType);
    }
}
