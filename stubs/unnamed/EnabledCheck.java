// Stand-in for the UI toolkit's interface implemented by EnabledChecker.
package unnamed;

public interface EnabledCheck {
    default boolean isEnabled() {
        return false;
    }
}
