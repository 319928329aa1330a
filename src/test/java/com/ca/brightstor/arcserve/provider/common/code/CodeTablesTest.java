package com.ca.brightstor.arcserve.provider.common.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.brightstor.arcserve.provider.common.CodeUtil;
import com.ca.brightstor.arcserve.provider.common.ICodeConvertable;
import com.ca.brightstor.arcserve.provider.common.ICommonCode;

import java.rmi.MarshalledObject;
import java.util.function.IntFunction;

import org.junit.jupiter.api.Test;

/** The code tables turn native codes into constants and back. */
class CodeTablesTest {
    /**
     * TABLES and VALUES share one order, so index t pairs each class with its own constants.
     */
    private static final Class[] TABLES = { GC_HostPlatform.class, GC_JobPhase.class,
            GC_JobResult.class, GC_JobStatus.class, GC_JobType.class };
    private static final ICodeConvertable[][] VALUES = { GC_HostPlatform.values(),
            GC_JobPhase.values(), GC_JobResult.values(), GC_JobStatus.values(),
            GC_JobType.values() };

    /** A code class that implements ICodeConvertable itself. */
    public static class OwnCode implements ICodeConvertable {
        private final int code;

        OwnCode(int code) {
            this.code = code;
        }

        /**
         * The value 7 goes in and comes back unchanged, showing that CodeUtil also converts a
         * class outside the tables.
         */
        public static OwnCode convertFromWinCode(int code) {
            return new OwnCode(code);
        }

        public int getWinCode() {
            return code;
        }

        public int getXnixCode() {
            return code;
        }
    }

    @Test
    void everyCodeConvertsBackThroughCodeUtil() {
        for (int t = 0; t < TABLES.length; t++) {
            for (int i = 0; i < VALUES[t].length; i++) {
                int win = VALUES[t][i].getWinCode();
                int unix = VALUES[t][i].getXnixCode();
                // NOT_EXISTS marks a constant with no code on that side, so there is nothing to
                // convert back.
                if (win != ICommonCode.NOT_EXISTS) {
                    // Codes are compared rather than constants, so constants that share a code
                    // still pass.
                    assertEquals(win, ((ICodeConvertable) CodeUtil.convertFromWinCode(TABLES[t], win)).getWinCode());
                }
                if (unix != ICommonCode.NOT_EXISTS) {
                    assertEquals(unix, ((ICodeConvertable) CodeUtil.convertFromUnixCode(TABLES[t], unix)).getXnixCode());
                }
            }
        }
        assertEquals(7, ((ICodeConvertable) CodeUtil.convertFromWinCode(OwnCode.class, 7)).getWinCode());
        // These counts fix the table sizes; adding or removing a constant means changing them.
        assertEquals(30, GC_HostPlatform.values().length);
        assertEquals(5, GC_JobStatus.values().length);
    }

    @Test
    void eachSideKeepsItsOwnMeaning() {
        // The same number 0x13 means SLEEPING on Windows but PRE on Unix.
        assertSame(GC_JobPhase.SLEEPING, GC_JobPhase.convertFromWinCode(0x13));
        assertSame(GC_JobPhase.PRE, GC_JobPhase.convertFromUnixCode(0x13));
        assertSame(GC_JobPhase.MIGRATE, GC_JobPhase.convertFromUnixCode(0x17));
        assertSame(GC_JobResult.ACTIVE, GC_JobResult.convertFromUnixCode(5));
        assertSame(GC_JobResult.CRASHED, GC_JobResult.convertFromWinCode(101));
        assertSame(GC_JobStatus.UNKNOWN, GC_JobStatus.convertFromUnixCode(-1));
        // The same code 51 is MULTIPLEXBACKUP on Unix but SLAVEJOB on Windows.
        assertSame(GC_JobType.MULTIPLEXBACKUP, GC_JobType.convertFromUnixCode(51));
        assertSame(GC_JobType.SLAVEJOB, GC_JobType.convertFromWinCode(51));
        // Different numbers on each side, 0x5B and 0x02, give the same LINUX.
        assertSame(GC_HostPlatform.LINUX, GC_HostPlatform.convertFromWinCode(0x5B));
        assertSame(GC_HostPlatform.LINUX, GC_HostPlatform.convertFromUnixCode(0x02));
        // valueOf takes the exact constant name; the lowercase "linux" throws, as checked below.
        assertSame(GC_HostPlatform.AS400, GC_HostPlatform.valueOf("AS400"));
    }

    @Test
    void unknownAndMissingCodesThrowAndCodeUtilGivesNull() {
        IntFunction[] converters = { GC_HostPlatform::convertFromWinCode,
                GC_HostPlatform::convertFromUnixCode, GC_JobPhase::convertFromWinCode,
                GC_JobPhase::convertFromUnixCode, GC_JobResult::convertFromWinCode,
                GC_JobResult::convertFromUnixCode, GC_JobStatus::convertFromWinCode,
                GC_JobStatus::convertFromUnixCode, GC_JobType::convertFromWinCode,
                GC_JobType::convertFromUnixCode };
        for (int i = 0; i < converters.length; i++) {
            // Copied into a local so the lambdas below can capture it.
            IntFunction converter = converters[i];
            // The converters throw IllegalArgumentException on codes they do not know.
            assertThrows(IllegalArgumentException.class, () -> converter.apply(Integer.MIN_VALUE));
            assertThrows(IllegalArgumentException.class, () -> converter.apply(99999));
        }
        for (int t = 0; t < TABLES.length; t++) {
            // CodeUtil gives null for the same unknown codes instead of throwing.
            assertNull(CodeUtil.convertFromWinCode(TABLES[t], 99999));
            assertNull(CodeUtil.convertFromUnixCode(TABLES[t], Integer.MIN_VALUE));
        }
        // A class with no code conversion also gives null.
        assertNull(CodeUtil.convertFromWinCode(String.class, 1));
        assertThrows(IllegalArgumentException.class, () -> GC_HostPlatform.valueOf("linux"));
    }

    @Test
    void groupsTellJobAndPlatformKinds() {
        assertTrue(GC_JobType.isBackupJob(GC_JobType.MULTISTREAMBACKUP));
        assertFalse(GC_JobType.isBackupJob(GC_JobType.DISKRESTORE));
        assertTrue(GC_JobType.isRestoreJob(GC_JobType.NNPRESTORE));
        assertFalse(GC_JobType.isRestoreJob(GC_JobType.MERGETAPE));
        assertTrue(GC_HostPlatform.isXnixPlatform(GC_HostPlatform.LINUX));
        // UNIVAG counts as a Windows platform.
        assertTrue(GC_HostPlatform.isWinPlatform(GC_HostPlatform.UNIVAG));
        assertFalse(GC_HostPlatform.isUnknownPlatform(GC_HostPlatform.LINUX));
        // isUnknownPlatform is true for AIX, so it does not mean the code was unrecognized.
        assertTrue(GC_HostPlatform.isUnknownPlatform(GC_HostPlatform.AIX));
    }

    @Test
    void resourceKeyAndDefaultTextNameTheConstant() {
        ICommonCode[] codes = { GC_HostPlatform.LINUX, GC_JobPhase.MIGRATE, GC_JobResult.CRASHED,
                GC_JobStatus.UNKNOWN, GC_JobType.TAPECOPY };
        String[] names = { "LINUX", "MIGRATE", "CRASHED", "UNKNOWN", "TAPECOPY" };
        for (int i = 0; i < codes.length; i++) {
            // The key is the full class name, "_" and the constant name, e.g. the GC_HostPlatform
            // class name followed by "_LINUX".
            assertEquals(codes[i].getClass().getName() + "_" + names[i], codes[i].getResourceKey());
            assertEquals(names[i], codes[i].getDefaultResource());
        }
    }

    @Test
    void aDeserializedCopyIsTheConstant() throws Exception {
        Object[] constants = { GC_HostPlatform.LINUX, GC_JobPhase.MIGRATE, GC_JobResult.CRASHED,
                GC_JobStatus.UNKNOWN, GC_JobType.DISKBACKUP, GC_NodeType.VOLUME };
        // A serialize and deserialize round trip.
        Object[] copies = (Object[]) new MarshalledObject(constants).get();
        for (int i = 0; i < constants.length; i++) {
            // Deserializing gives back the very same constant, not a copy.
            assertSame(constants[i], copies[i]);
        }
        // The deserialized constant still works with isBackupJob.
        assertTrue(GC_JobType.isBackupJob((GC_JobType) copies[4]));
    }
}
