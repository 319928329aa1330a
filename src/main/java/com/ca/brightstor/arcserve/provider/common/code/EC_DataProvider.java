/*
 * Defines a fixed set of error codes. Each one pairs a code string used as a resource key, a
 * positional format template for log text and, optionally, an exception class. Callers get display
 * text from getDefaultResource, which prefers a US-locale bundle entry over the built-in template,
 * and then fill it with formatResource or formatLogMsg.
 */
package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.common.IErrorCode;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class EC_DataProvider implements IErrorCode, Serializable {

	private static final long serialVersionUID = -359950178353523452L;

	public static final EC_DataProvider IllegalArgument = new EC_DataProvider("BAB_DP_00000001", "Got an incorrect argument : %1$s = %2$s", IllegalArgumentException.class);
	public static final EC_DataProvider Unsupported = new EC_DataProvider("BAB_DP_00000002", "Unsupported operation : %1$s", UnsupportedOperationException.class);
	public static final EC_DataProvider SecurityLoginError = new EC_DataProvider("BAB_DP_00010001", "Can not log in into server %1$s with username %2$s", null);

    String code = "";
	String logMsg = "";
	Class defException;

	/**
	 * Null arguments are ignored, so code and logMsg keep the empty string and defException stays
	 * null; SecurityLoginError passes null and so has no default exception.
	 */
	private EC_DataProvider(String _code, String _logMsg, Class _defException) {
		if (_code != null)
			code = _code;
		if (_logMsg != null)
			logMsg = _logMsg;
		if (_defException != null)
			defException = _defException;
	}

	/**
	 * A blank code falls back to toString, which this class does not override; all three constants
	 * have non-blank codes.
	 */
	public  String getResourceKey(){
		if (!code.trim().equals("")){
			return code;
		} else {
			return toString();
		}
	}

	public String getDefaultResource(){
		String res = getLogMsg();
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(RES_BUNDLE_NAME, Locale.US);
			res = bundle.getString(getResourceKey());
		} catch (MissingResourceException e) {}
		return res;
	}

	public  String getResourceBundleName(){
		return RES_BUNDLE_NAME;
	}

	private static final String RES_BUNDLE_NAME = "EC_DataProvider_Res";

	/**
	 * @param params
	 *            format parameters
	 * @return if params==null - return logMsg. otherwise - return formatted text
	 */
	public String formatLogMsg(Object[] params) {
		// Example: IllegalArgument with {"size", "-1"} yields "Got an incorrect argument : size =
		// -1"; String.format ignores extra parameters.
		if (params == null)
			return logMsg;
		return String.format(logMsg, params);
	}

	public String formatResource(String resource, Object[] params){
	    if (params == null)
	        return resource;
	    return String.format(resource, params);
	}

	public String getCode() {
		return code;
	}

	public String getLogMsg() {
		return logMsg;
	}
	
	public Exception getDefException() {
		if(defException == null){
			return null;
		} else {
			try {
                            // Builds a new instance through the no-argument constructor on each
                            // call, and returns null if that fails.
                            return (Exception) defException.newInstance();
			} catch (InstantiationException e) {
				return null;
			} catch (IllegalAccessException e) {
				return null;
			}
		}
	}
}
