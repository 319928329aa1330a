package com.ca.brightstor.arcserve.management.exception;

/**
 * Checked login failure that also carries the server name given at construction, returned
 * unchanged.
 */
public class ManagementLoginException extends ManagementException {
    private final String primaryServer;

    public ManagementLoginException(String msg, String server) {
        super(msg);
        this.primaryServer = server;
    }

    public ManagementLoginException(String msg, String server, Throwable ex) {
        super(msg, ex);
        this.primaryServer = server;
    }

    public String getPrimaryServer() {
        return primaryServer;
    }
}
