package com.ca.brightstor.arcserve.management.exception;

/**
 * Must be signaled when data or command provider instance encounter
 * some error while its handling a client request.
 * <p/>
 * No specific handling procedure is assumed.
 *
 */

public class ProviderException extends RuntimeException {
    public final static int MEDIA_POOL_EXISTS = 1;
    private int errorCode;
    /**
     * The cause is kept here rather than passed to super, so getCause is overridden to return it;
     * initCause does not change this field.
     */
    protected Throwable cause;

    public ProviderException() {
    }

    public ProviderException(String message) {
        super(message);
    }

    public ProviderException(int error, String message) {
        super(message);
        errorCode = error;
    }

    public ProviderException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public ProviderException(int error, String message, Throwable cause) {
        super(message);
        errorCode = error;
        this.cause = cause;
    }

    public ProviderException(Throwable cause) {
        this.cause = cause;
    }

    /**
     * Uses the overridden getMessage, so a cause's message appears in brackets and again after
     * "Cause:".
     */
    public String toString() {
        return "ProviderException: " + ((getMessage() == null) ? "" :
                getMessage()) +
                ((cause == null) ? "" : ("\nCause: " + cause.toString()));
    }

    public Throwable getCause() {
        return cause;
    }

    /**
     * Returns 0 when constructed without an error code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Never returns null. A null message becomes empty, and a cause appends its message, e.g.
     * "load failed" plus cause "timeout" gives "load failed[timeout]".
     */
    public String getMessage() {
        return ((super.getMessage() == null) ? "" : super.getMessage()) +
                ((cause == null) ? "" : ("[" + cause.getMessage() + "]"));
    }
}
