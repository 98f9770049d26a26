/*
 * Starts the resident notification service with an int origin flag stored as an intent extra under
 * a decoded key.
 */
package app.hook;

import app.referrer.Strings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalvevan.cleaner.notification.ResidentNotificationService;

/**
 * 常驻通知服务启动工具类
 */
public class ResidentNotificationStarter {

    /**
     * 启动常驻通知服务
     * @param context 上下文
     */
    public static void start(Context context) {
        // Passes 0 as the origin flag.
        startWithFlag(context, 0);
    }

    /**
     * 启动常驻通知服务
     * @param context 上下文
     * @param from    标志
     */
    public static void startWithFlag(Context context, int from) {
        Intent intent = new Intent(context, ResidentNotificationService.class);
        intent.putExtra(Strings.decode(""), from);
        // Below Android O a plain start is used; from O on a foreground start is used instead, and
        // any exception it throws is printed and swallowed, so callers never see a failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            try {
                context.startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
