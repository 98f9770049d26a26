package ad.mediation.sdk.common.text.codec.tables.basic;

/** Hidden strings of the SDK: handed back as they are. */
public class StringLookup {
    public static String text(String s) {
        return s;
    }
}
