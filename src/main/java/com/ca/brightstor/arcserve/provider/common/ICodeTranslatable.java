package com.ca.brightstor.arcserve.provider.common;

/**
 * <p>
 * Interface for this module to work on.
 * </p>
 * 
 */
public interface ICodeTranslatable extends ICode {

    /**
     * Return the resource key.
     * 
     * The resource key is in the resource bundle.
     * 
     * @return resource bundle key
     */
    public abstract String getResourceKey();

    /**
     * Return the default resource string contains no parameters.
     * 
     * If there some parameters, they should be specified at the method side.
     * 
     * @return Default error message resource string
     */
    public abstract String getDefaultResource();
    
    /**
     * Returns the (.properties) Resource bundle name containing the 
     * resource string represented by th Code.
     * 
     * @return the resource bundle name
     */
    public abstract String getResourceBundleName();
}
