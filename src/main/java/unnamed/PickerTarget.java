package unnamed;

/** What the files picked in the open-document picker are for. */
public enum PickerTarget {
    /** Added to the open container. */
    Files,
    /** Packed into a new encrypted copy. */
    EncryptedCopy
}
