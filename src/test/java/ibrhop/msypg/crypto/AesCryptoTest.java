/*
 * Checks that decryptOrEmpty returns an empty string for non-hex, odd-length or wrongly keyed
 * input instead of throwing.
 */
package ibrhop.msypg.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AesCryptoTest {

    @Test
    public void badInputGivesEmpty() {
        assertEquals("", AesCrypto.decryptOrEmpty("zz"));
        assertEquals("", AesCrypto.decryptOrEmpty("abc"));
        // a block made with another key
        assertEquals("", AesCrypto.decryptOrEmpty("00112233445566778899aabbccddeeff"));
    }
}
