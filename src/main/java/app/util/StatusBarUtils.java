/*
 * Adjusts an Android window's system bars: immersive fullscreen, a transparent status bar, and
 * dark status-bar icons. setStatusBatMode tries strategies in order: a reflected window method, a
 * reflected LayoutParams flag, the platform light-status-bar flag on API 23+, and finally
 * ImmersionBar. It returns a code for the first one that worked. Each reflected class, field and
 * method is named by a Strings.decode value; if one is missing on a device, that step returns
 * false and the next step is tried.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.referrer.Strings;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static void setImmersive(Window window) {
        if (window == null) return;
        View decorView = window.getDecorView();
        // These flags hide the status and navigation bars and lay the content out as if both were
        // absent, so the layout does not jump when the bars reappear.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Cutout modes exist only from API 28; short edges lets the content extend into the
        // display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setImmersiveActivity(Activity activity) {
        setTransparentStatusBarWindow(activity.getWindow());
    }


    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or the
        // transparent colour set at the end has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The new bits are ORed into the current flags so that existing ones are kept;
        // LIGHT_STATUS_BAR makes the status-bar icons dark.
        int flags = window.getDecorView().getSystemUiVisibility();
        flags = flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBarWindow(Window window) {
        if (window == null) return;
        // From Lollipop the bar colour is set to transparent; on KitKat only the translucent flag
        // is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all existing visibility flags instead of ORing into them as
            // setTransparentStatusBar does.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    public static int setStatusBarModeActivity(Activity activity) {
        return setStatusBatMode(activity.getWindow(), activity);
    }


    public static int setStatusBatMode(Window window, Activity activity) {
        // Returns 1 for the window-method path, 2 for the LayoutParams path and 3 for the platform
        // flag; it returns 0 for a null window, an API below KitKat, or the ImmersionBar path.
        int result = 0;
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setDarkStatusBarByWindowMethod(window, true)) {
                result = 1;
            } else if (setDarkStatusBarByLayoutParams(window, true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {  //6.0
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                result = 3;
            } else if (activity != null) { //其他
                // This last resort leaves result at 0, so callers cannot tell it apart from no
                // change.
                ImmersionBar bar = ImmersionBar.with(activity);
                bar.statusBarDarkFont(true, 0.5f);
                bar.init();
            }
        }
        return result;
    }


    public static boolean setDarkStatusBarByWindowMethod(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Reads a static int from a class found by name; because the field is static, the
                // argument passed to getInt is ignored.
                Class flagClass = Class.forName(Strings.decode(""));
                Field field = flagClass.getField(Strings.decode(""));
                darkModeFlag = field.getInt(flagClass);
                // Looks up a two-int method on the window's runtime class. It is called with
                // (flag, flag) to set the bits and with (0, flag) to clear them, so the second
                // argument acts as the mask.
                Method flagMethod = clazz.getMethod(Strings.decode(""), int.class, int.class);
                if (dark) {
                    flagMethod.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    flagMethod.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                // Any reflection failure returns false at once and skips the API 23 step below.
                return false;
            }
            try {
                // After the reflected call succeeds, M and later also set the platform flag; the
                // light case sets LIGHT_STATUS_BAR with LAYOUT_FULLSCREEN, while clearing writes
                // 0, which wipes every visibility flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(0);
                    }
                    result = true;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }


    public static boolean setDarkStatusBarByLayoutParams(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // The first field is static and holds the bit, so getInt(null) works; the second
                // is a per-instance int holding lp's current flags.
                Field bitField = WindowManager.LayoutParams.class.getDeclaredField(Strings.decode(""));
                Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(Strings.decode(""));
                bitField.setAccessible(true);
                flagsField.setAccessible(true);
                int bit = bitField.getInt(null);
                int value = flagsField.getInt(lp);
                // Setting uses OR and clearing uses AND NOT, so only that one bit changes.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                flagsField.setInt(lp, value);
                // The changed lp takes effect only once it is passed back through setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

}
