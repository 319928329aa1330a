package com.ca.brightstor.arcserve.provider.common;

/**
 * <p>
 * Interface for this module to work on.
 * </p>
 * 
 */
public interface ICodeConvertable extends ICode {

    /**
     * Return raw Microsoft Windows specific code.
     * 
     * @return Microsoft Windows specific code
     */
    public abstract int getWinCode();

    /**
     * Return raw Unix specific code.
     * 
     * @return Unix specific code
     */
    public abstract int getXnixCode();

}
