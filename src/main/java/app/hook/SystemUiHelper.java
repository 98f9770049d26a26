/*
 * Applies per-activity status bar and navigation bar treatments chosen by the activity's simple
 * class name. applyForActivity checks three name sets in order and gates each with a
 * hashCode-based rollout ratio, then runs applyTranslucent (status bar hidden, bottom padding for
 * a navigation bar) or applyFullscreen (transparent status bar, content shifted under it). Both
 * treatments set flags at once, register a one-shot layout listener and set the flags again 500 ms
 * later. The screen-size, bar-height and manufacturer helpers feed the navigation bar check. The
 * name sets, the ratios and the handled-hash set are static and shared by all activities.
 */
package app.hook;

import app.referrer.Strings;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashSet;
import java.util.Set;

/**
 * 系统UI辅助类
 * 提供状态栏和导航栏的显示/隐藏、透明化等功能
 */
public class SystemUiHelper {

    /**
     * 设置系统UI标志
     * @param view 目标视图
     * @param immersive true 时清除全部标志，false 时隐藏状态栏并启用沉浸模式
     */
    public static void applyImmersive(View view, boolean immersive) {
        // Delegates unchanged to setImmersiveFlags; the layout listeners in this package call this
        // name.
        setImmersiveFlags(view, immersive);
    }

    /**
     * 各类Activity的灰度比例配置类
     */
    public static class Ratio {
        /**
         * All three ratios default to 1.0, and isInRollout's bucket never exceeds 0.99, so every
         * activity passes until a ratio is lowered.
         */
        public float scaleX = 1.0f;  // 隐藏状态栏的Activity灰度比例
        public float scaleY = 1.0f;  // 透明状态栏的Activity灰度比例
        public float scaleZ = 1.0f;  // 全屏状态栏的Activity灰度比例
    }

    public static final Ratio defaultRatio = new Ratio();
    public static final String TAG = Strings.decode("") + SystemUiHelper.class.getSimpleName();

    // 需要隐藏状态栏的Activity列表
    public static final Set<String> hideStatusBarActivities = new HashSet<>();
    // 需要透明状态栏的Activity列表
    public static final Set<String> translucentActivities = new HashSet<>();
    // 需要全屏状态栏的Activity列表
    public static final Set<String> fullscreenActivities = new HashSet<>();
    // 已处理的Activity哈希值集合
    public static final Set<Integer> handledHashes = new HashSet<>();

    static {
        // 添加需要隐藏状态栏的Activity
        hideStatusBarActivities.add(Strings.decode(""));
        // Matching is by simple class name, so same-named activities in different packages are
        // treated alike; duplicate names collapse in the HashSet.
        hideStatusBarActivities.add(Strings.decode(""));
        hideStatusBarActivities.add(Strings.decode(""));
        hideStatusBarActivities.add(Strings.decode(""));
        hideStatusBarActivities.add(Strings.decode(""));
        hideStatusBarActivities.add(Strings.decode(""));

        // 添加需要透明状态栏的Activity
        translucentActivities.add(Strings.decode(""));
        translucentActivities.add(Strings.decode(""));
        translucentActivities.add(Strings.decode(""));
        translucentActivities.add(Strings.decode(""));
        translucentActivities.add(Strings.decode(""));
    }

    /**
     * 获取屏幕高度
     * @param context 上下文
     * @return 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        // The context must be an Activity or the cast throws ClassCastException; Display.getSize
        // leaves out areas reserved for system decorations, which is how it can differ from
        // getScreenRealHeight.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    /**
     * 获取状态栏高度
     * @param context 上下文
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the named resource is absent, and the guard below turns
        // that into a height of 0 instead of an exception.
        int resourceId = resources.getIdentifier(
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode("")
        );
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 获取导航栏高度
     * @param context 上下文
     * @return 导航栏高度（像素）
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode("")
        );
        // There is no resourceId guard here, so a missing resource throws
        // Resources.NotFoundException; in applyTranslucent that exception is absorbed by its
        // catch.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取系统配置的整数资源值
     * @param context 上下文
     * @return 配置值，资源不存在时为0
     */
    public static int getConfigInteger(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode("")
        );
        int value = 0;
        // A missing resource leaves the value at 0, which hasNavigationBar counts as having a
        // navigation bar.
        if (resourceId > 0) {
            value = resources.getInteger(resourceId);
        }
        return value;
    }

    /**
     * 判断设备厂商是否属于第一组厂商
     * @return 是否匹配
     */
    public static boolean isOtherRom() {
        String manufacturer = Strings.decode("");
        return android.os.Build.MANUFACTURER.equalsIgnoreCase(manufacturer)
                || android.os.Build.MANUFACTURER.equalsIgnoreCase(Strings.decode(""));
    }

    /**
     * 判断设备厂商是否属于第二组厂商
     * @return 是否匹配
     */
    public static boolean isLegacyRom() {
        return android.os.Build.MANUFACTURER.equalsIgnoreCase(Strings.decode(""))
                || android.os.Build.MANUFACTURER.equalsIgnoreCase(Strings.decode(""));
    }

    /**
     * 判断设备是否具有虚拟导航栏
     * @param context 上下文
     * @return 是否具有导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        if (context == null) return false;

        // 处理不同ROM的差异
        if (isOtherRom()) {
            // For the first manufacturer group only the configuration integer decides: 0 or 1
            // means a navigation bar, and any other value means none.
            int config = getConfigInteger(context);
            return config == 0 || config == 1;
        } else if (isLegacyRom()) {
            // The second manufacturer group always reports no navigation bar.
            return false;
        } else {
            int realHeight = getScreenRealHeight(context);
            int regularHeight = getScreenHeight(context);
            // Equal heights mean no space is reserved outside the usable area.
            if (regularHeight == realHeight) {
                return false;
            } else {
                // Example: real 2400, usable 2280, status bar 80 gives 2320 >= 2280, so true; with
                // a usable height of 2340 it is false, because the 60 px difference is smaller
                // than the status bar.
                return realHeight - getStatusBarHeight(context) >= regularHeight;
            }
        }
    }

    /**
     * 获取屏幕真实高度
     * @param context 上下文
     * @return 真实屏幕高度（像素）
     */
    public static int getScreenRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        // getRealMetrics includes system decoration areas; as above, the context must be an
        // Activity.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 为Activity应用系统UI效果
     * @param activity 目标Activity
     */
    public static void applyForActivity(Activity activity) {
        // Only one treatment runs: the first set whose membership and rollout check both pass, in
        // the order hidden, translucent, fullscreen.
        String className = activity.getClass().getSimpleName();

        if (hideStatusBarActivities.contains(className)
                && isInRollout(activity, defaultRatio.scaleX)) {
            // Members of hideStatusBarActivities get applyTranslucent, and members of
            // translucentActivities get applyFullscreen.
            applyTranslucent(activity, className, Strings.decode(""));
        } else if (translucentActivities.contains(className)
                && isInRollout(activity, defaultRatio.scaleY)) {
            applyFullscreen(activity, className);
        } else if (fullscreenActivities.contains(className)
                && isInRollout(activity, defaultRatio.scaleZ)) {
            applyTranslucent(activity, className, Strings.decode(""));
        }
    }

    /**
     * 应用透明状态栏效果
     * @param activity 目标Activity
     * @param className Activity类名（未使用）
     * @param fullscreenFlag 未使用
     */
    public static void applyTranslucent(Activity activity, String className, String fullscreenFlag) {
        // Any exception, including one from the navigation bar lookups, is caught and ignored, so
        // a failure can leave the activity partly styled.
        try {
            Window window = activity.getWindow();
            final View rootView = window.getDecorView();

            if (rootView == null) return;

            rootView.setFitsSystemWindows(false);

            // 设置导航栏内边距
            int paddingBottom = 0;
            // Bottom padding equals the navigation bar height only when a bar is detected, keeping
            // content above it; otherwise every padding side is reset to 0.
            if (hasNavigationBar(activity)) {
                paddingBottom = getNavigationBarHeight(activity);
            }
            rootView.setPadding(0, 0, 0, paddingBottom);

            rootView.getSystemUiVisibility();
            setImmersiveFlags(rootView, false);

            // 避免重复处理同一个Activity
            int activityHash = activity.hashCode();
            // handledHashes keeps each hash for the life of the process, so the layout listener is
            // added at most once per hash, and two activities with equal hash codes share one
            // entry.
            if (!handledHashes.contains(activityHash)) {
                handledHashes.add(activityHash);
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new FitsWindowsLayoutListener(rootView)
                );
            }

            // 延迟再次设置标志，确保生效
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The same flags are set again 500 ms after posting, on the UI thread through
                    // the view's handler.
                    setImmersiveFlags(rootView, false);
                }
            }, 500);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 应用全屏效果
     * @param activity 目标Activity
     * @param className Activity类名（未使用）
     */
    public static void applyFullscreen(Activity activity, String className) {
        Window window = activity.getWindow();
        try {
            // 设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);

            final View rootView = window.getDecorView();
            if (rootView != null) {
                // Flags are first reset to visible, and setImmersiveFlags(true) then writes 0 as
                // well; the black background lasts until the layout listener makes it transparent.
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                rootView.setFitsSystemWindows(false);
                rootView.setBackgroundColor(Color.BLACK);
                rootView.setPadding(0, 0, 0, 0);
                setImmersiveFlags(rootView, true);

                // The root view's first child must be a ViewGroup with FrameLayout.LayoutParams,
                // as StatusBarOffsetListener casts them; a missing child makes the next call
                // throw, and the catch below prints that exception.
                ViewGroup decorChild = (ViewGroup) ((ViewGroup) rootView.getRootView()).getChildAt(0);

                // 添加系统UI变化监听器
                rootView.setOnSystemUiVisibilityChangeListener(new VisibilityListener());

                // 添加布局监听，处理状态栏偏移
                decorChild.getViewTreeObserver().addOnGlobalLayoutListener(
                        new StatusBarOffsetListener(rootView, decorChild, activity)
                );

                // 延迟再次设置标志
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setImmersiveFlags(rootView, true);
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置系统UI标志
     * @param view 目标视图
     * @param immersive true 时清除全部标志，false 时隐藏状态栏并启用沉浸模式
     */
    public static void setImmersiveFlags(View view, boolean immersive) {
        int flags = view.getSystemUiVisibility();

        if (immersive) {
            // The true branch discards every existing flag, including layout flags.
            flags = 0;
        } else {
            // 隐藏状态栏，保持导航栏可见
            flags = (flags
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE)
                    & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        view.setSystemUiVisibility(flags);
    }

    /**
     * 判断Activity是否在灰度发布范围内
     * @param activity 目标Activity
     * @param ratio 灰度比例（0.0-1.0）
     * @return 是否在灰度范围内
     */
    public static boolean isInRollout(final Activity activity, float ratio) {
        // Example: hashCode 12345 gives bucket 0.45, which passes with a ratio of 0.5 but not 0.4;
        // the bucket comes from the instance hash, so a new instance of the same activity can land
        // in a different bucket.
        return (Math.abs(activity.hashCode()) % 100) / 100f <= ratio;
    }
}
