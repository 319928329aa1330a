package com.ca.brightstor.arcserve.management.ssl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/** Settings from the test resource mgmt.properties. */
class ConfigurationTest {

    /**
     * The expected values are the ones set in the test mgmt.properties found on the class path.
     */
    @Test
    void readsTheSettingsFileAndKeepsDefaultsForMissingOrBadKeys() {
        assertEquals(7443, Configuration.getSSLPort());
        assertEquals(30000, Configuration.getTimeout());
        assertEquals("jobqueue", Configuration.getQueueChannel());
        assertFalse(Configuration.isNeedSSL());
        // not a number: the default stays
        assertEquals(1099, Configuration.getNonSSLPort());
        // left out of the file: the defaults stay
        assertTrue(Configuration.isTrustSSL());
        assertTrue(Configuration.isUseLocalHostName());
    }

    @Test
    void numbersThePortRangeSkippingDuplicatesAndSwappingReversedBounds() {
        // Ports are numbered from 1 in ascending order, so 46000 is 1 and 46012 is 7; each port
        // appears once.
        Map<Integer, Integer> expected = new TreeMap<>();
        int[] ports = { 46000, 46001, 46002, 46005, 46010, 46011, 46012 };
        for (int i = 0; i < ports.length; i++) {
            expected.put(i + 1, ports[i]);
        }
        // Map equality ignores order, so only the number-to-port pairs are compared.
        assertEquals(expected, Configuration.getPortMap());
    }
}
