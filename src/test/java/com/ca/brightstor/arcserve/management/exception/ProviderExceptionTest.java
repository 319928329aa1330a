package com.ca.brightstor.arcserve.management.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** J8: provider and login exceptions carry their cause, error code and server. */
class ProviderExceptionTest {

    @Test
    void messageCarriesTheCause() {
        Exception cause = new Exception("timeout");
        ProviderException e = new ProviderException(ProviderException.MEDIA_POOL_EXISTS, "load failed", cause);
        assertEquals("load failed[timeout]", e.getMessage());
        assertSame(cause, e.getCause());
        assertEquals(ProviderException.MEDIA_POOL_EXISTS, e.getErrorCode());
        assertEquals("ProviderException: load failed[timeout]\nCause: java.lang.Exception: timeout", e.toString());
    }

    @Test
    void withoutCauseOrMessage() {
        assertEquals("load failed", new ProviderException("load failed").getMessage());
        assertEquals("ProviderException: ", new ProviderException().toString());
        assertEquals(0, new ProviderException().getErrorCode());
        assertEquals("[timeout]", new ProviderException(new Exception("timeout")).getMessage());
    }

    @Test
    void loginFailureNamesThePrimaryServer() {
        Exception cause = new Exception("refused");
        ManagementException e = new ManagementLoginException("login failed", "primary1", cause);
        assertEquals("primary1", ((ManagementLoginException) e).getPrimaryServer());
        assertEquals("login failed", e.getMessage());
        assertSame(cause, e.getCause());
    }
}
