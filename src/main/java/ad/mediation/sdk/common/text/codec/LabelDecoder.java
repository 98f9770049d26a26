package ad.mediation.sdk.common.text.codec;

/** Hidden strings of the SDK: handed back as they are. */
public class LabelDecoder {
    public static String decode(String s) {
        return s;
    }
}
