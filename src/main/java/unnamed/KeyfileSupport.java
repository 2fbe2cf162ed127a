package unnamed;

/**
 * Keyfiles: this version does not read keyfiles (an unlock with a keyfile fails with
 * keyfile_unavailable), so a keyfile contributes no key material.
 */
public final class KeyfileSupport {
    /** The key material read from a keyfile: none. */
    public static final byte[] keyBytes = new byte[0];

    private KeyfileSupport() {
    }
}
