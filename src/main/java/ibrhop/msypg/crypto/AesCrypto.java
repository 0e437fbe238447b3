/*
 * Decrypts hex-encoded AES/ECB cipher text with a fixed key and reports every failure as an empty
 * string, so callers never need to handle an exception.
 */
package ibrhop.msypg.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * Sixteen ASCII characters give a 16-byte key, so the cipher runs as AES-128.
     */
    private static final byte[] KEY = "ibrhop.msypg.key".getBytes(StandardCharsets.UTF_8);

    private AesCrypto() {
    }

    // Hex cipher text (AES/ECB/PKCS5Padding) to UTF-8 text; "" when it is not hex or does not decrypt.
    public static String decryptOrEmpty(String hex) {
        try {
            // Each byte needs two hex digits, so an odd length such as "abc" cannot fill whole
            // bytes. A null hex throws here, and the catch turns that into "" too.
            if (hex.length() % 2 != 0) {
                return "";
            }
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                // Character.digit returns -1 for any character that is not a hex digit, such as
                // the 'z' in "zz", and the check below turns that into "".
                int high = Character.digit(hex.charAt(2 * i), 16);
                int low = Character.digit(hex.charAt(2 * i + 1), 16);
                if (high < 0 || low < 0) {
                    return "";
                }
                data[i] = (byte) (high << 4 | low);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // doFinal throws when the padding does not check out, as with a block made under
            // another key, and the catch returns "" instead.
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
