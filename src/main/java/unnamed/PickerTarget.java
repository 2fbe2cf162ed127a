package unnamed;

/** What the files picked in the open-document picker are for. */
public enum PickerTarget {
    /** Added to the open container. */
    Files,
    /** Packed into a new encrypted copy. */
    EncryptedCopy,
    /** The source volume of the VeraCrypt import form (one document). */
    VeraCryptSource,
    /** A container file from outside, staged and offered for its upgrade (import picker). */
    Upgrade
}
