package com.ca.brightstor.arcserve.provider.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;

/** Job script buffers carry a header with the CRC of the LF text. */
class EncUtilTest {
    private static final String SCRIPT = "job backup\nsource C:\\data\n";

    private static long crc(String text) {
        CRC32 crc = new CRC32();
        // US-ASCII covers every character of SCRIPT.
        crc.update(text.getBytes(StandardCharsets.US_ASCII));
        return crc.getValue();
    }

    @Test
    void plainBufferIsHeaderAndNormalisedText() {
        // The CRC is taken over the LF text, and the header line ends with "\n".
        String expected = "ScriptHeader ( ARCserve_Script, Version 1.0.0, CRC " + crc(SCRIPT) + " )\n" + SCRIPT;
        assertEquals(expected, EncUtil.getJobBuffer(SCRIPT, false));
        // CRLF line ends are turned into LF before the CRC is taken and in the text.
        assertEquals(expected, EncUtil.getJobBuffer(SCRIPT.replace("\n", "\r\n"), false));
    }

    @Test
    void encryptedBufferFlagsItAndHidesTheText() {
        String buffer = EncUtil.getJobBuffer(SCRIPT.replace("\n", "\r\n"), true);
        String header = "ScriptHeader ( ARCserve_Script, Version 1.0.0, CRC " + crc(SCRIPT) + ", ENCRYPTED )\n";
        assertTrue(buffer.startsWith(header));
        String body = buffer.substring(header.length());
        assertNotEquals(SCRIPT, body);
        assertTrue(body.length() > 0 && !body.contains("backup"));
        // Encryption gives the same result each time, so LF and CRLF input yield the same buffer.
        assertEquals(buffer, EncUtil.getJobBuffer(SCRIPT, true));
    }
}
