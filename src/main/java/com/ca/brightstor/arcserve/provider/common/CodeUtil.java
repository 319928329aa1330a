package com.ca.brightstor.arcserve.provider.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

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
        // Classes that implement ICodeConvertable directly get null here without a lookup;
        // inherited interfaces are not seen by getInterfaces().
        if (Arrays.asList(cls.getInterfaces()).contains(ICodeConvertable.class)) {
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

        Object res = null;
        try {
            // A null target is allowed because the method was checked to be static above.
            res = m.invoke(null, new Object[] { new Integer(code) });
        } catch (IllegalArgumentException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        }
        return res;
    }
}
