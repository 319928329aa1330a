package com.ca.brightstor.arcserve.provider.common;

/**
 * <p>
 * Interface for converting the code into log message.
 * </p>
 * 
 */
public interface IErrorCode extends
		ICodeFormattable {
	
	/**
	 * Return the log message contained 
	 * in the Exception
	 * @return the log message
	 */
	public abstract String getLogMsg();
	
	/**
	 * Return the code string.
	 * @return the code string
	 */
	public abstract String getCode();
}
