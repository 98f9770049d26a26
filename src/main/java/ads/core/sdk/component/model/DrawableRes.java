/*
 * Maps the fixed load error codes -1 to -4 to messages for callbacks.
 */
package ads.core.sdk.component.model;

/**
 * Messages of the ad load error codes.
 */
public class DrawableRes {

    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "Data parsing failed";
            case -2:
                return "Network error";
            case -3:
                return "No ad returned";
            case -4:
                return "Video cache failed";
            default:
                // Any other code, e.g. 40001, gives "Unknown error 40001".
                return "Unknown error " + code;
        }
    }
}
