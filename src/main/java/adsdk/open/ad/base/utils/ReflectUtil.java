package adsdk.open.ad.base.utils;

import java.lang.reflect.Method;

public class ReflectUtil {
    /** The public method of the named class, or null when the class or method is not there. */
    public static Method getMethod(String className, String name, Class<?>... types) {
        try {
            return Class.forName(className).getMethod(name, types);
        } catch (Throwable t) {
            return null;
        }
    }
}
