package app.storage;

import java.security.MessageDigest;

/**
 * Contains helper methods for handling hashes.
 */
final class HashUtil {

    /**
     * Creates a MD5 hash as byte array.
     *
     * @param bytes to hash.
     * @return the MD5 hash as byte array.
     */
    static byte[] md5Bytes(final byte[] bytes) {
        // Returns null when the digest cannot be created. The hex helpers turn that null into an
        // empty string.
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            return messageDigest.digest();
        } catch (final Exception e) {
            Logger.error(e + " when creating md5 hash: " + e.getMessage());
        }
        return null;
    }

    /**
     * Creates a SHA256 hash out of a bytearry.
     *
     * @param bytes which is hashed using SHA256
     * @return hash or null
     */
    static byte[] sha256Bytes(final byte[] bytes) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes);
            return messageDigest.digest();

        } catch (final Exception e) {
            Logger.error(e + " when creating sha256 hash: " + e.getMessage());
        }
        return null;
    }

    /**
     * Creates a MD5 hash out of a String.
     *
     * @param string of which a md5 hash is created.
     * @return hash or an empty string
     */
    static String md5Hex(final String string) {
        if (string == null) {
            return "";
        }
        // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
        // input.
        final byte[] hash = md5Bytes(string.getBytes());
        if (hash == null) {
            return "";
        }
        try {
            final StringBuffer buffer = new StringBuffer();
            for (byte aHash : hash) {
                // Bytes are written without zero padding, so 0x0A gives "a" rather than "0a" and
                // the result can be shorter than 32 characters. Changing this changes the output
                // for such inputs.
                buffer.append(Integer.toHexString(aHash & 0xFF));
            }
            return buffer.toString();
        } catch (final Exception e) {
            Logger.error(e + " while creating hex string from md5 hash: " + e.getMessage());
        }
        return "";
    }

    /**
     * Creates a SHA256 hash out of the input string concatenated with the SHA256 hash of the reversed input string.
     *
     * @param input the input string which should be hashed.
     * @return hash or an empty string
     */
    public static String hashWithReverse(final String input) {
        // A null input yields an empty string, not a hash.
        if (input == null) {
            return "";
        }
        // For "abc" the result is sha256Hex("abc" + sha256Hex("cba")), so the inner hash is always
        // 64 hex characters long.
        final String reversedInput = new StringBuilder(input).reverse().toString();
        return sha256Hex(input + sha256Hex(reversedInput));
    }

    /**
     * Returns an empty string for null input or when the digest fails.
     */
    private static String sha256Hex(final String string) {
        if (string == null) {
            return "";
        }
        final byte[] hash = sha256Bytes(string.getBytes());
        if (hash == null) {
            return "";
        }
        try {
            final StringBuffer buffer = new StringBuffer();
            for (final byte aHash : hash) {
                // Always two lowercase digits per byte, so a 32-byte digest gives exactly 64
                // characters.
                buffer.append(String.format("%02x", aHash));
            }
            return buffer.toString();
        } catch (final Exception e) {
            Logger.error(e + " while creating hex string from sha256 hash: " + e.getMessage());
        }
        return "";
    }
}
