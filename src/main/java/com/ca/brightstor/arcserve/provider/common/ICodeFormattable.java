package com.ca.brightstor.arcserve.provider.common;

/**
 * <p>
 * Interface for converting the code into log message.
 * </p>
 *
 */
public interface ICodeFormattable extends ICodeTranslatable {
    /**
     * Return the localized resource String format log message format.
     * The log message is used for writing log
     * @param parameters the parameters to format the message
     * @return the localized resource String format
     */
    public abstract String formatLogMsg(Object[] parameters);
    
    /**
     * Return the localized resource String format message format.
     * The log message is used for display
     * @param localeString the locale to format the message for
     * @param parameters the parameters to format the message
     * @return the localized resource String format
     */
    public abstract String formatResource(String localeString, Object[] parameters);
}
