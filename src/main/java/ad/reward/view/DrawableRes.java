package ad.reward.view;

/** Messages of the native loader's error codes. */
public class DrawableRes {
    public static String getErrorMessage(int code) {
        switch (code) {
            case -3: return "no ad returned";
            case -4: return "no valid ad in the answer";
            default: return "error code " + code;
        }
    }
}
