package com.ca.brightstor.arcserve.management.exception;

/**
 * Unchecked, so callers need not declare it; its serialVersionUID equals FSConnectException's.
 */
public class AgentConnectException extends RuntimeException {
    private static final long serialVersionUID = 2717801819213430064L;

    public AgentConnectException() {
    }

    public AgentConnectException(String message) {
        super(message);
    }

    public AgentConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public AgentConnectException(Throwable cause) {
        super(cause);
    }
}
