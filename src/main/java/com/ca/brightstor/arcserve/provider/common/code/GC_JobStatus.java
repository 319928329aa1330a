/*
 * Maps job queue status codes between a Windows numbering and a Unix numbering, using five public
 * static final instances that each carry one code per platform. values() gathers those instances
 * by reflection, and the two convertFrom methods search that array for an exact code after
 * refusing Integer.MIN_VALUE. Display text is looked up in a resource bundle under the US locale
 * with a key made of the class and constant names, and the constant name itself is the fallback.
 */
package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.CodeUtil;
import com.ca.brightstor.arcserve.provider.common.ICommonCode;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class GC_JobStatus implements ICommonCode, Serializable {
    private static final long serialVersionUID = -3873884743167887701L;

    /**
     * The Unix numbering gives UNKNOWN the value -1, so an unknown status can be expressed on Unix
     * but not on Windows.
     */
    private static class UCode {
        static final int QJS_UNKNOWN = -1;
        static final int QJS_READY   = 0;
        static final int QJS_HOLD    = 1;
        static final int QJS_ACTIVE  = 2;
        static final int QJS_DONE    = 3;
    }

    /**
     * The Windows numbering has no value for unknown; the other four match the Unix values one for
     * one.
     */
    private static class WCode {
        static final int QJS_READY   = 0;
        static final int QJS_HOLD    = 1;
        static final int QJS_ACTIVE  = 2;
        static final int QJS_DONE    = 3;
    }
    /**
     * Unknown
     */
    public static final GC_JobStatus UNKNOWN = new GC_JobStatus(
            Integer.MIN_VALUE,
            UCode.QJS_UNKNOWN);

    /**
     * JobStatus was ready
     */
    public static final GC_JobStatus READY = new GC_JobStatus(
            WCode.QJS_READY,
            UCode.QJS_READY);

    /**
     * JobStatus was active
     */
    public static final GC_JobStatus ACTIVE = new GC_JobStatus(
            WCode.QJS_ACTIVE,
            UCode.QJS_ACTIVE);

    /**
     * JobStatus was hold
     */
    public static final GC_JobStatus HOLD = new GC_JobStatus(
            WCode.QJS_HOLD,
            UCode.QJS_HOLD);

    /**
     * JobStatus was done
     */
    public static final GC_JobStatus DONE = new GC_JobStatus(
            WCode.QJS_DONE,
            UCode.QJS_DONE);

    /**
     * Set by the constructor; Integer.MIN_VALUE kept as a value means no code on that platform,
     * which here holds only for UNKNOWN on Windows.
     */
    int win_code  = Integer.MIN_VALUE;
    int unix_code = Integer.MIN_VALUE;

    GC_JobStatus(int wcode, int ucode) {
        win_code = wcode;
        unix_code = ucode;
    }

    /**
     * Each Unix code from -1 to 3 belongs to exactly one constant: -1 returns UNKNOWN, 1 returns
     * HOLD, and 4 throws IllegalArgumentException.
     */
    public static GC_JobStatus convertFromUnixCode(int unixCode) {
        if (unixCode == Integer.MIN_VALUE) {
            throw new IllegalArgumentException();
        }

        GC_JobStatus[] values = GC_JobStatus.values();

        for (int i = 0; i < values.length; i++) {
            GC_JobStatus status = values[i];
            if (status.unix_code == unixCode) {
                return status;
            }
        }

        throw new IllegalArgumentException();
    }

    public static GC_JobStatus convertFromWinCode (int winCode) {
        // UNKNOWN holds Integer.MIN_VALUE on Windows, so this guard leaves only 0 to 3 resolvable;
        // for example 2 returns ACTIVE.
        if (winCode == Integer.MIN_VALUE) {
            throw new IllegalArgumentException();
        }

        GC_JobStatus[] values = GC_JobStatus.values();

        for (int i = 0; i < values.length; i++) {
            GC_JobStatus status = values[i];
            if (status.win_code == winCode) {
                return status;
            }
        }

        throw new IllegalArgumentException();
    }

    @Override
    public int getWinCode() {
        return win_code;
    }

    @Override
    public int getXnixCode() {
        return unix_code;
    }

    @Override
    public String getDefaultResource() {
        // The constant name is the fallback when the bundle or key is absent.
        String   result = toString();
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(
                RES_BUNDLE_NAME,
                Locale.US
                );
            result = bundle.getString(getResourceKey());
        }
        catch (MissingResourceException e) {
            // do nothing: using default one.
        }

        return result;
    }

    @Override
    public String getResourceBundleName() {
        return RES_BUNDLE_NAME;
    }

    @Override
    public String getResourceKey() {
        // If toString() gives DONE, the key ends in GC_JobStatus_DONE after the full package name.
        return getClass().getName() + "_" + toString();
    }

    /**
     * The name of the constant, as the resource key needs it.
     */
    @Override
    public String toString() {
        return CodeUtil.getName(this);
    }

    /**
     * A deserialized copy stands for the constant with the same codes.
     */
    private Object readResolve() {
        // values() supplies the set of constants that CodeUtil.resolve chooses from.
        return CodeUtil.resolve(this, values());
    }

    public static GC_JobStatus[] values() {
        // Collects the public static final constants of this class

        Field[] classFields = GC_JobStatus.class.getFields();
        List types = new ArrayList();
        for (int i=0 ; i < classFields.length ; i++) {
            Field field = classFields[i];
            // getFields() yields public fields, including those inherited from ICommonCode, in no
            // guaranteed order; the instanceof check drops any that are not status constants.
            if (    Modifier.isFinal(field.getModifiers())
                &&  Modifier.isPublic(field.getModifiers())
                &&  Modifier.isStatic(field.getModifiers())
               ) {
                try {
                    Object o = field.get(null);
                    if (o instanceof GC_JobStatus) {
                        types.add(o);
                    }
                } catch (IllegalArgumentException e) {
                    // An unreadable field is printed and skipped, so the result can be shorter
                    // instead of the call failing.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return (GC_JobStatus[])types.toArray(new GC_JobStatus[0]);
    }

    /**
     * Equal when both codes match; obj must not be null, since its fields are read directly.
     */
    public boolean equals(GC_JobStatus obj) {
        if (this.win_code == obj.win_code && this.unix_code == obj.unix_code)
        { return true; }
        return false;
    }
}
