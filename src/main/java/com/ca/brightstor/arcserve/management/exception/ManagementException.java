package com.ca.brightstor.arcserve.management.exception;

/**
 * Must be signaled when data or command provider instance encounter
 * some error while its attending client request.
 * <p/>
 * No specific handling procedure is assumed.
 *
 */
public class ManagementException extends Exception {
    /**
     * Changing this value breaks deserialization of instances serialized with the current one.
     */
    private static final long serialVersionUID = 2005;

    public ManagementException(String msg) {
        super(msg);
    }

    public ManagementException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
