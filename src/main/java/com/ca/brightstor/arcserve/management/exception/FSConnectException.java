package com.ca.brightstor.arcserve.management.exception;

/**
 * Unchecked connection failure; every constructor only passes its arguments to RuntimeException.
 */
public class FSConnectException extends RuntimeException {
    private static final long serialVersionUID = 2717801819213430064L;

    public FSConnectException() {
    }

    public FSConnectException(String message) {
        super(message);
    }

    public FSConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public FSConnectException(Throwable cause) {
        super(cause);
    }
}
