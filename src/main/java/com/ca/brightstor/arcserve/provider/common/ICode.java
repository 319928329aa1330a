package com.ca.brightstor.arcserve.provider.common;

/**
 * <p>
 * Interface for this module to work on.
 * </p>
 * 
 */
public interface ICode {
}
