package O00000o.O000O00o.O000000o.O00000Oo;

import java.io.Serializable;

/** One scanned app: its package name and the threat score the scan service gave it. */
public class O00000Oo_2 implements Serializable {
    public String packageName;
    public int score;

    public String O00000o() {
        return packageName;
    }

    public int O0000OOo() {
        return score;
    }
}
