package app.referrer;

public final class LayoutRes {
    public static final int activity_apk = R.layout.activity_apk;
    public static final int activity_main = R.layout.activity_main;
    public static final int dialog_power = R.layout.dialog_power;
    public static final int toast_view = R.layout.toast_view;
}
