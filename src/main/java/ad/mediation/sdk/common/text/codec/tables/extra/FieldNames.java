package ad.mediation.sdk.common.text.codec.tables.extra;

/** Hidden strings of the SDK: handed back as they are. */
public class FieldNames {
    public static String get(String s) {
        return s;
    }
}
