package cai.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the outside text encryption: AES keyed from the first length chars of the
 * password, Base64 text out. While encryption is disabled, encryptText gives the text back.
 */
public class Encrypt {
    private static SecretKeySpec key;

    public static void enableEncryption(String password, int length) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(password.substring(0, length).getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void disableEncryption() {
        key = null;
    }

    public static String encryptText(String text, int length) {
        String part = text.substring(0, length);
        if (key == null) {
            return part;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(part.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
