package com.ca.brightstor.arcserve.provider.common.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** Error codes give their key, default text, formatted messages and default exception. */
class EC_DataProviderTest {

    @Test
    void errorCodeFormatsItsMessagesAndMakesItsException() {
        EC_DataProvider code = EC_DataProvider.IllegalArgument;
        // The key is "BAB_DP_" followed by an eight-digit number.
        assertEquals("BAB_DP_00000001", code.getResourceKey());
        assertEquals(code.getLogMsg(), code.getDefaultResource());
        // The parameters fill the placeholders in order: "port" and "-1" give "port = -1".
        assertEquals("Got an incorrect argument : port = -1",
                code.formatLogMsg(new Object[] { "port", "-1" }));
        // formatResource fills whatever pattern it is given, here the default text.
        assertEquals("Can not log in into server s1 with username u1",
                EC_DataProvider.SecurityLoginError.formatResource(
                        EC_DataProvider.SecurityLoginError.getDefaultResource(), new Object[] { "s1", "u1" }));
        assertInstanceOf(IllegalArgumentException.class, code.getDefException());
        // Each call makes a new exception.
        assertNotSame(code.getDefException(), code.getDefException());
    }

    @Test
    void withoutParametersOrExceptionTypeTheRawValuesStay() {
        // Null parameters leave the placeholders as they are.
        assertEquals("Unsupported operation : %1$s", EC_DataProvider.Unsupported.formatLogMsg(null));
        assertEquals("%1$s", EC_DataProvider.Unsupported.formatResource("%1$s", null));
        // A code with no exception type gives null.
        assertNull(EC_DataProvider.SecurityLoginError.getDefException());
    }
}
