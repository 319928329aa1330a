package cai.arcserve.backend.jobscript;

/**
 * Stand-in for the outside job script checksum: a CRC-32 (polynomial 0xEDB88320) over the low
 * byte of each char, continuing from the checksum passed in.
 */
public class Crc {
    public static long CSSCheckSum(char[] text, int length, long checkSum) {
        long crc = ~checkSum & 0xFFFFFFFFL;
        for (int i = 0; i < length; i++) {
            crc ^= text[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xEDB88320L : crc >>> 1;
            }
        }
        return ~crc & 0xFFFFFFFFL;
    }
}
