/*
 * Maps job outcome codes between two numbering schemes, one for Windows and one for Unix-like
 * systems, using a fixed set of public static final instances of the class. Each instance holds
 * one code per platform, and Integer.MIN_VALUE marks that a platform has no matching code.
 * values() finds the instances by reflection, and both convertFrom methods scan that array for an
 * exact code, so a constant is reachable through a conversion only if it holds a real code for
 * that platform. Display text comes from a resource bundle in the US locale, keyed by class and
 * constant name, with the name itself as fallback.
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

public class GC_JobResult implements ICommonCode, Serializable {
    private static final long serialVersionUID = -6820335075824347144L;

    /**
     * Raw Unix-side numbers, read only when the constants below are built, so changing one changes
     * what convertFromUnixCode accepts.
     */
    private static class UCode {
        static final int SS_UNKNOWN     = 0;
        static final int SS_FINISHED    = 1;
        static final int SS_CANCELLED   = 2;
        static final int SS_FAILED      = 3;
        static final int SS_INCOMPLETE  = 4;
        static final int SS_INPROGRESS  = 5;
    }

    /**
     * Raw Windows-side numbers; 101 and 102 sit apart from the 0 to 8 run, which is harmless
     * because lookups match exact values and assume no range.
     */
    private static class WCode {
        static final int _JMS_ACTIVE            = 0;
        static final int _JMS_FINISHED          = 1;
        static final int _JMS_CANCELLED         = 2;
        static final int _JMS_FAILED            = 3;
        static final int _JMS_INCOMPLETE        = 4;
        static final int _JMS_TARGET_ACTIVE     = 5;
        static final int _JMS_TARGET_WAITING    = 6;
        static final int _JMS_TARGET_WAITING_COMPARE = 7;
        static final int _JMS_TARGET_WAITING_VERIFY = 8;

        static final int _JMS_CRASHED           = 101;
        static final int _JMS_RUN_FAILED        = 102;
    }

    /**
     * Unknown
     */
    public static final GC_JobResult UNKNOWN = new GC_JobResult(
                                               Integer.MIN_VALUE,
                                               UCode.SS_UNKNOWN
                                               );

    /**
     * JobResult was active
     */
    public static final GC_JobResult ACTIVE = new GC_JobResult(
                                               WCode._JMS_ACTIVE,
                                               UCode.SS_INPROGRESS
                                               );

    /**
     * JobResult was finished
     */
    public static final GC_JobResult FINISHED = new GC_JobResult(
                                               WCode._JMS_FINISHED,
                                               UCode.SS_FINISHED
                                               );

    /**
     * JobResult was canceled
     */
    public static final GC_JobResult CANCELLED = new GC_JobResult(
                                               WCode._JMS_CANCELLED,
                                               UCode.SS_CANCELLED
                                               );

    /**
     * JobResult was failed
     */
    public static final GC_JobResult FAILED = new GC_JobResult(
                                               WCode._JMS_FAILED,
                                               UCode.SS_FAILED
                                               );

    /**
     * JobResult was incomplete
     */
    public static final GC_JobResult INCOMPLETE = new GC_JobResult(
                                               WCode._JMS_INCOMPLETE,
                                               UCode.SS_INCOMPLETE
                                               );

    /**
     * JobResult was target active
     */
    public static final GC_JobResult TARGET_ACTIVE = new GC_JobResult(
                                               WCode._JMS_TARGET_ACTIVE,
                                               Integer.MIN_VALUE
                                               );

    /**
     * JobResult was target waiting
     */
    public static final GC_JobResult TARGET_WAITING = new GC_JobResult(
                                               WCode._JMS_TARGET_WAITING,
                                               Integer.MIN_VALUE
                                               );

    /**
     * JobResult was target waiting compare
     */
    public static final GC_JobResult TARGET_WAITING_COMPARE = new GC_JobResult(
                                               WCode._JMS_TARGET_WAITING_COMPARE,
                                               Integer.MIN_VALUE
                                               );

    /**
     * JobResult was target waiting verify
     */
    public static final GC_JobResult TARGET_WAITING_VERIFY = new GC_JobResult(
                                               WCode._JMS_TARGET_WAITING_VERIFY,
                                               Integer.MIN_VALUE
                                               );

    /**
     * JobResult was crashed
     */
    public static final GC_JobResult CRASHED = new GC_JobResult(
                                               WCode._JMS_CRASHED,
                                               Integer.MIN_VALUE
                                               );

    /**
     * JobResult was run failed
     */
    public static final GC_JobResult RUN_FAILED = new GC_JobResult(
                                               WCode._JMS_RUN_FAILED,
                                               Integer.MIN_VALUE
                                               );

    /**
     * The constructor always overwrites these defaults; Integer.MIN_VALUE kept as a value means no
     * code on that platform, as for UNKNOWN on Windows and for the TARGET_, CRASHED and RUN_FAILED
     * constants on Unix.
     */
    int win_code  = Integer.MIN_VALUE;
    int unix_code = Integer.MIN_VALUE;

    GC_JobResult(int wcode, int ucode) {
        win_code = wcode;
        unix_code = ucode;
    }

    /**
     * Linear search over values(): for example 5 returns ACTIVE, 0 returns UNKNOWN, and 6 matches
     * nothing and throws IllegalArgumentException.
     */
    public static GC_JobResult convertFromUnixCode(int unixCode) {
        // Rejected up front because six constants carry Integer.MIN_VALUE as their Unix code, so a
        // search for it would match several, and which one came first would depend on the field
        // order from getFields().
        if (unixCode == Integer.MIN_VALUE) {
            throw new IllegalArgumentException();
        }

        GC_JobResult[] values = GC_JobResult.values();

        for (int i = 0; i < values.length; i++) {
            GC_JobResult result = values[i];
            if (result.unix_code == unixCode) {
                return result;
            }
        }

        throw new IllegalArgumentException();
    }

    /**
     * Same search on the Windows code: 7 returns TARGET_WAITING_COMPARE, 102 returns RUN_FAILED,
     * and 9 throws IllegalArgumentException.
     */
    public static GC_JobResult convertFromWinCode (int winCode) {
        // UNKNOWN is the only constant whose Windows code is Integer.MIN_VALUE, so this guard
        // leaves UNKNOWN unreachable from a Windows code.
        if (winCode == Integer.MIN_VALUE) {
            throw new IllegalArgumentException();
        }

        GC_JobResult[] values = GC_JobResult.values();

        for (int i = 0; i < values.length; i++) {
            GC_JobResult result = values[i];
            if (result.win_code == winCode) {
                return result;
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
        // The constant name from toString() is returned unchanged when the bundle or the key is
        // absent.
        String   result = toString();
        try {
            // The locale is fixed to Locale.US, so the text does not follow the default locale;
            // RES_BUNDLE_NAME is inherited from ICommonCode.
            ResourceBundle bundle = ResourceBundle.getBundle(
                RES_BUNDLE_NAME,
                Locale.US
                );
            // An absent key makes getString throw MissingResourceException, as an absent bundle
            // does for getBundle, and both end in the catch below.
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
        // If toString() gives FINISHED, the key is
        // com.ca.brightstor.arcserve.provider.common.code.GC_JobResult_FINISHED.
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

    /**
     * Rebuilds the array by reflection on every call, so each caller gets a new array and both
     * conversion methods repeat this work each time.
     */
    public static GC_JobResult[] values() {
        // Collects the public static final constants of this class

        Field[] classFields = GC_JobResult.class.getFields();
        List types = new ArrayList();
        // getFields() returns only public fields, including those inherited from ICommonCode, in
        // no guaranteed order.
        for (int i=0 ; i < classFields.length ; i++) {
            Field field = classFields[i];
            // The modifier test together with the instanceof check below keeps only constants of
            // this type, leaving out RES_BUNDLE_NAME and any other public static field.
            if (    Modifier.isFinal(field.getModifiers())
                &&  Modifier.isPublic(field.getModifiers())
                &&  Modifier.isStatic(field.getModifiers())
               ) {
                try {
                    // Passing null as the target works because the field is static.
                    Object o = field.get(null);
                    if (o instanceof GC_JobResult) {
                        types.add(o);
                    }
                } catch (IllegalArgumentException e) {
                    // A field that cannot be read is printed to standard error and skipped, so the
                    // array comes back shorter instead of the call failing.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return (GC_JobResult[])types.toArray(new GC_JobResult[0]);
    }

    /**
     * Two instances are equal when both the Windows and the Unix codes match; obj must not be
     * null, since its fields are read directly.
     */
    public boolean equals(GC_JobResult obj) {
        if (this.win_code == obj.win_code && this.unix_code == obj.unix_code)
        { return true; }
        return false;
    }
}
