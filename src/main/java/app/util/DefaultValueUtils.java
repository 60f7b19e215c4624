package app.util;

import java.util.concurrent.ConcurrentHashMap;

public class DefaultValueUtils {

    private static ConcurrentHashMap<Class<?>, Object> defaults = new ConcurrentHashMap<Class<?>, Object>();

    /**
     * Boolean types give false, void and reference types give null. Every other primitive or
     * Number subtype gets 0 of its own type (Integer 0 for int and other Number subtypes).
     */
    public static Object getDefaultValue(Class<?> returnType) {

        if (returnType == boolean.class || returnType == Boolean.class) {
            return Boolean.FALSE;
        } else if (returnType == void.class) {
            return null;
        } else if (returnType == long.class || returnType == Long.class) {
            return 0L;
        } else if (returnType == double.class || returnType == Double.class) {
            return 0d;
        } else if (returnType == float.class || returnType == Float.class) {
            return 0f;
        } else if (returnType == short.class || returnType == Short.class) {
            return (short) 0;
        } else if (returnType == byte.class || returnType == Byte.class) {
            return (byte) 0;
        } else if (returnType == char.class) {
            return '\0';
        } else if (returnType.isPrimitive()
                || Number.class.isAssignableFrom(returnType)) {
            return 0;
        } else {
            return null;
        }
    }


}
