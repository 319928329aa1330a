package com.ca.brightstor.arcserve.provider.common;

/**
 * <p>
 * Common codes that can be translated through a resource bundle
 * and converted to Windows and Unix native codes.
 * </p>
 *
 */
public interface ICommonCode extends
        ICodeTranslatable, ICodeConvertable {
    /**
     * value to indicate error is N/A in unix, not exists in win.
     */
    public static final int NOT_EXISTS = Integer.MIN_VALUE;

    // resource
    public static final String RES_BUNDLE_NAME = "GC_DataProvider_Res";

}
