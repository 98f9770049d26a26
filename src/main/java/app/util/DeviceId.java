/*
 * Produces a single process-wide device UUID, kept in a static field and persisted in
 * SharedPreferences. The constructor fills it on first use with double-checked locking on the
 * class. A stored string is reused if present. Otherwise a name-based UUID is derived from a
 * Settings.Secure value; if that value is empty or equals a decoded constant, the TelephonyManager
 * device id is used instead, and if that is null a random UUID is made. getDeviceId returns the
 * UUID as text, or an empty string while no instance has been built.
 */
package app.util;

import app.referrer.MainApplication;
import app.referrer.Strings;
import android.text.TextUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备ID获取工具类、ID存储在SP中；
 * 优先使用 Settings.Secure 中读取的值，其次使用 TelephonyManager 的设备号，都不可用时随机生成 uuid；
 */
public class DeviceId {

    public static final String firstTag = Strings.decode("");

    public static final String secondTag = Strings.decode("");

    public static UUID deviceUuid;

    public String getDeviceId() {
        return (deviceUuid == null) ? "" : deviceUuid.toString();
    }

    public DeviceId() {
        ContextWrapper wrapper = MainApplication.getSharedApp();
        // 已经获取到uuid，则直接返回
        if (deviceUuid != null) {
            return;
        }
        // 需要重新生成一个uuid
        synchronized (DeviceId.class) {
            if (deviceUuid != null) {
                return;
            }
            final SharedPreferences prefs = wrapper.getSharedPreferences(Strings.decode(""), Context.MODE_PRIVATE);
            final String id = prefs.getString(Strings.decode(""), null);
            // 如果有缓存的UUID，直接使用
            if (id != null) {
                // UUID.fromString throws IllegalArgumentException if the stored text is malformed.
                deviceUuid = UUID.fromString(id);
                return;
            }

            // 读取 Settings.Secure 中的值
            final String secureValue = Settings.Secure.getString(wrapper.getContentResolver(),
                    Strings.decode(""));
            try {
                if (!TextUtils.isEmpty(secureValue)
                        && !Strings.decode("").equals(secureValue)) {
                    // 以该值为基础生成设备UUID
                    deviceUuid = UUID.nameUUIDFromBytes(secureValue.getBytes(Strings.decode("")));
                } else {
                    // 该值不可用，则取 TelephonyManager 的设备号
                    final TelephonyManager tm = (TelephonyManager) wrapper
                            .getSystemService(Strings.decode(""));
                    final String imei = (tm != null) ? tm.getDeviceId() : null;
                    // 根据设备号生成设备UUID，取不到则随机生成
                    deviceUuid = imei != null ? UUID.nameUUIDFromBytes(imei.getBytes(Strings.decode(""))) : UUID
                            .randomUUID();
                }
            } catch (final UnsupportedEncodingException e) {
                // Wraps the checked encoding exception, so the constructor needs no throws clause.
                throw new RuntimeException(e);
            }
            // commit writes synchronously, so the id is stored before the lock is released and
            // later constructions read it back.
            prefs.edit().putString(Strings.decode(""), deviceUuid.toString()).commit();
        }
    }
}
