/*
 * Builds random strings of letters and digits drawn from SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

public final class NonceGenerator {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private NonceGenerator() {
    }

    /**
     * A random string of letters and digits, length characters long.
     */
    public static String generate(int length) {
        // A length of 0 gives an empty string, and a negative length throws here.
        StringBuilder nonce = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in CHARS.
            nonce.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return nonce.toString();
    }
}
