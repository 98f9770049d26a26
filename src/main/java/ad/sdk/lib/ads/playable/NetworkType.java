package ad.sdk.lib.ads.playable;

/**
 * Connection type as the playable page reads it.
 */
public enum NetworkType {
    TYPE_UNKNOWN(-1), TYPE_2G(2), TYPE_3G(3), TYPE_4G(4), TYPE_5G(5), TYPE_WIFI(1);

    public final int value;

    NetworkType(int value) {
        this.value = value;
    }
}
