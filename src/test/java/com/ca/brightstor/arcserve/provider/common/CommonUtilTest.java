package com.ca.brightstor.arcserve.provider.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.junit.jupiter.api.Test;

/** Host helpers, with the virtual host name from the native library mgmt. */
class CommonUtilTest {
    /**
     * Names ending in ".invalid" never resolve.
     */
    private static final String NO_SUCH_HOST = "no-such-host.invalid";

    @Test
    void emptyNameFallsBackToTheVirtualHostName() throws Exception {
        String virtual = CommonUtil.getVirtualHostname();
        // Where the test runs, the virtual host name is the local host name.
        assertEquals(InetAddress.getLocalHost().getHostName(), virtual);
        assertEquals(virtual, CommonUtil.getHostName(""));
        // Null falls back to the virtual host name just as the empty name does.
        assertEquals(virtual, CommonUtil.getHostName(null));
        assertEquals("backup01", CommonUtil.getHostName("backup01"));
    }

    @Test
    void addressesOfLocalAndUnknownHosts() throws Exception {
        String local = InetAddress.getLocalHost().getHostAddress();
        assertEquals(local, CommonUtil.getHostAddr(""));
        // "localhost" gives the machine's own address, as "" does, which need not be the loopback
        // address.
        assertEquals(local, CommonUtil.getHostAddr("localhost"));
        UnknownHostException e = assertThrows(UnknownHostException.class,
                () -> CommonUtil.getHostAddr(NO_SUCH_HOST));
        assertTrue(e.getMessage().contains(NO_SUCH_HOST));
        // A failed reverse lookup gives a RuntimeException rather than UnknownHostException.
        assertThrows(RuntimeException.class, () -> CommonUtil.getHostNameByAddr(NO_SUCH_HOST));
        assertFalse(CommonUtil.isAvailableAddr(""));
        assertFalse(CommonUtil.isAvailableAddr(NO_SUCH_HOST));
    }

    @Test
    void filterLogPasswordDropsEveryLineWithAKeyword() {
        // Matching ignores case; the whole line is dropped, including a last line without a
        // newline, and every kept line ends with "\n".
        String log = "start\nuser password=x\nmiddle\nUserName=admin\nPassWord: y\nend\nlast Username=z";
        assertEquals("start\nmiddle\nend\n", CommonUtil.filterLogPassword(log));
        // When every line is dropped, the result is the empty string.
        assertEquals("", CommonUtil.filterLogPassword("password only"));
        assertEquals("no secrets\n", CommonUtil.filterLogPassword("no secrets\n"));
    }
}
