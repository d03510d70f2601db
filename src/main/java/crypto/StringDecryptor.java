/*
 * Keeps no state: the constructor drops its key, and decrypt never reads its argument, null
 * included.
 */
package crypto;

/**
 * Decryptor of the app's encrypted scripts (db.sql). This build has no decoder: the cipher is not
 * part of it, so decrypt always throws.
 */
public class StringDecryptor {

    public StringDecryptor(String key) {
    }

    public String decrypt(String encrypted) {
        throw new UnsupportedOperationException("StringDecryptor decodes nothing: no decoder for the encrypted script in this build");
    }
}
