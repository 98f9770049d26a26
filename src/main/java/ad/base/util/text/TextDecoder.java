package ad.base.util.text;

/** Hidden strings of the SDK: handed back as they are. */
public class TextDecoder {
    public static class Codec {
        public static String decode(String s) {
            return s;
        }
    }
}
