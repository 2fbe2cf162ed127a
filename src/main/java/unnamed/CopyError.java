/*
 * Three plain constants with no fields or behavior, compared by identity.
 */
package unnamed;

/** Outcome of copying a file out and reading it back: digests matched, not checked, or check cancelled. */
public enum CopyError {
    Verified,
    Unverified,
    VerificationCancelled
}
