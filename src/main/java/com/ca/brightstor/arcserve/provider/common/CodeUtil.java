package com.ca.brightstor.arcserve.provider.common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * <p>
 * Utility class for code manipulation.
 * </p>
 * 
 */
public class CodeUtil {

    /**
     * No objects should be instantiated from this class.
     * 
     */
    private CodeUtil() {
    }

    /**
     * Convert UniX native code to ICode.
     * 
     * @param cls
     *            the ICode
     * @param unixCode
     *            the Unix Code
     * @return the convered ICode
     */
    public static ICode convertFromUnixCode(Class cls, int unixCode) {
        return (ICode) convertCode(cls, unixCode, "convertFromUnixCode");
    }

    /**
     * Convert Microsoft Windows native code to ICode.
     * 
     * @param cls
     *            the ICode
     * @param winCode
     *            the Windows code
     * @return the converted ICode
     */
    public static ICode convertFromWinCode(Class cls, int winCode) {
        return (ICode) convertCode(cls, winCode, "convertFromWinCode");
    }

    private static Object convertCode(Class cls, int code, String method) {
        // Classes that do not implement ICodeConvertable, directly or through another interface,
        // get null here without a lookup.
        if (!ICodeConvertable.class.isAssignableFrom(cls)) {
            return null;
        }
        final Method m;
        try {
            // Only a method declared on cls itself with a single int parameter is found, not an
            // inherited one.
            m = cls.getDeclaredMethod(method, new Class[] { int.class });
        } catch (java.lang.SecurityException e) {
            return null;
        } catch (NoSuchMethodException e) {
            return null;
        }
        if (!Modifier.isStatic(m.getModifiers())) {
            return null;
        }

        try {
            // A null target is allowed because the method was checked to be static above.
            return m.invoke(null, new Object[] { new Integer(code) });
        } catch (IllegalArgumentException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Return the name of the public static field of the code's class that holds the code, as the
     * name of an enum constant.
     * 
     * @param code
     *            the ICode
     * @return the field name, or the class name and identity hash when no field holds the code
     */
    public static String getName(ICode code) {
        Field[] fields = code.getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                if (Modifier.isStatic(fields[i].getModifiers()) && fields[i].get(null) == code) {
                    return fields[i].getName();
                }
            } catch (IllegalAccessException e) {
            }
        }
        return code.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(code));
    }

    /**
     * Return the value with the same Windows and Unix codes as the given code, so that a
     * deserialized copy stands for its constant.
     * 
     * @param code
     *            the code
     * @param values
     *            the constants of the code's class
     * @return the matching constant, or the code itself when none matches
     */
    public static Object resolve(ICodeConvertable code, ICodeConvertable[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getWinCode() == code.getWinCode()
                    && values[i].getXnixCode() == code.getXnixCode()) {
                return values[i];
            }
        }
        return code;
    }
}
