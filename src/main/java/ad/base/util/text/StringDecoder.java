package ad.base.util.text;

/** Hidden strings of the SDK: handed back as they are. */
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
