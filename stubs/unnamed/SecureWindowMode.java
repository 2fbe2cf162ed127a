// Stand-in for the UI toolkit's SecureFlagPolicy enum.
package unnamed;

public enum SecureWindowMode {
    Inherit,
    SecureOn,
    SecureOff
}
