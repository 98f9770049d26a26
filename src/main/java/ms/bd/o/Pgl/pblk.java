package ms.bd.o.Pgl;

/** Hidden-string lookup of this package: hands the text back as it is. */
public class pblk {
    public static Object a(int id, int flags, long key, String text, byte[] data) {
        return text;
    }
}
