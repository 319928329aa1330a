/*
 * Turns a script into a job buffer: a one-line header carrying a CRC checksum, a newline, then the
 * script body, encrypted on request. getJobBuffer normalizes line endings and builds the header
 * over the plain text before encrypting, so the checksum covers the unencrypted script.
 */
package com.ca.brightstor.arcserve.provider.common;

import cai.arcserve.backend.jobscript.Crc;
import cai.util.Encrypt;

public class EncUtil {
	public static final String getJobBuffer(String script, boolean encrypt) {
		// Normalizing CRLF first means the checksum and the body use the same line endings.
		script = script.replaceAll("\r\n", "\n");
		String encryptpassword = "<ENCRYPTION_PASSWORD>";
	    String header = null;

	    if (encrypt) {
	    	// 16384 equals 0x4000, the bit that createHeader tests to add the ENCRYPTED label.
	    	header = createHeader(16384, script);
	    	Encrypt.enableEncryption(encryptpassword, encryptpassword.length());
	    	script = Encrypt.encryptText(script, script.length());
	    	Encrypt.disableEncryption();
	    } else {
	    	header = createHeader(0, script);
	    }
	    
	    StringBuffer jobBuffer = new StringBuffer();
	    jobBuffer.append(header);
	    jobBuffer.append("\n");
		jobBuffer.append(script);
		return jobBuffer.toString();
	}

	
	public static String createHeader(int options, String text) {
		final String CSS_LABEL_SIGNATURE = "ScriptHeader";
		final String CSS_LABEL_TYPE = "ARCserve_Script";
		final String CSS_LABEL_RELEASE = "Version";
		final String CSS_LABEL_VERSION = "1.0.0";
		final String CSS_LABEL_CHECKSUM = "CRC";
		final String CSS_LABEL_ENCRYPTED = "ENCRYPTED";

		long checkSum = 0;

		StringBuffer sBuf = new StringBuffer(CSS_LABEL_SIGNATURE);
		sBuf.append(" ( ");

		sBuf.append(CSS_LABEL_TYPE);

		sBuf.append(", ");
		sBuf.append(CSS_LABEL_RELEASE);
		sBuf.append(" ");
		sBuf.append(CSS_LABEL_VERSION);
		sBuf.append(", ");
		sBuf.append(CSS_LABEL_CHECKSUM);
		sBuf.append(" ");

		// The checksum is seeded with 0, and its decimal value follows the CRC label.
		checkSum = Crc.CSSCheckSum(text.toCharArray(), text.toCharArray().length, checkSum);
		sBuf.append(checkSum);

		// Only bit 0x4000 matters here, and the header ignores any other bits set in options.
		if ((options & 0x4000) != 0) {
			sBuf.append(", ");
			sBuf.append(CSS_LABEL_ENCRYPTED);
		}

		sBuf.append(" )");

		return sBuf.toString();

	}
}
