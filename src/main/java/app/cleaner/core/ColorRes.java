package app.cleaner.core;

public final class ColorRes {
    public static final int color_10000000 = R.color.color_10000000;
    public static final int color_main = R.color.color_main;
    public static final int white = R.color.white;
}
