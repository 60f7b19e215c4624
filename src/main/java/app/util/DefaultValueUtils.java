package app.util;

import java.util.concurrent.ConcurrentHashMap;

public class DefaultValueUtils {

    private static ConcurrentHashMap<Class<?>, Object> defaults = new ConcurrentHashMap<Class<?>, Object>();

    /**
     * Boolean types give false, void and reference types give null. Every other primitive or
     * Number subtype gets Integer 0, even long or double.
     */
    public static Object getDefaultValue(Class<?> returnType) {

        if (returnType == boolean.class || returnType == Boolean.class) {
            return Boolean.FALSE;
        } else if (returnType == void.class) {
            return null;
        } else if (returnType.isPrimitive()
                || Number.class.isAssignableFrom(returnType)) {
            return 0;
        } else {
            return null;
        }
    }


}
