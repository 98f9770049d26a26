/*
 * Wraps creative bytes without copying them; getData returns the same array the constructor
 * stored.
 */
package ad.sdk.core.component.data.material;

/**
 * The bytes of an ad's creative.
 */
public class Material {
    public final byte[] data;

    public Material(byte[] data) {
        this.data = data;
    }

    public boolean isValid() {
        // Null and zero-length arrays both count as invalid.
        return data != null && data.length > 0;
    }

    public byte[] getData() {
        return data;
    }
}
