package com.ca.brightstor.arcserve.management.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Provider exceptions carry their cause and error code in message and text. */
class ProviderExceptionTest {

    @Test
    void messageCarriesTheCause() {
        Exception cause = new Exception("timeout");
        ProviderException e = new ProviderException(ProviderException.MEDIA_POOL_EXISTS, "load failed", cause);
        // The cause's message follows the given message in brackets.
        assertEquals("load failed[timeout]", e.getMessage());
        assertSame(cause, e.getCause());
        assertEquals(ProviderException.MEDIA_POOL_EXISTS, e.getErrorCode());
        // toString gives the simple class name, then the message, then a line "Cause: " with the
        // cause's own toString.
        assertEquals("ProviderException: load failed[timeout]\nCause: java.lang.Exception: timeout", e.toString());
    }

    @Test
    void withoutCauseOrMessage() {
        assertEquals("load failed", new ProviderException("load failed").getMessage());
        // Without a message, nothing follows the ": ".
        assertEquals("ProviderException: ", new ProviderException().toString());
        // With only a cause, the message is just the bracketed cause message.
        assertEquals("[timeout]", new ProviderException(new Exception("timeout")).getMessage());
    }
}
