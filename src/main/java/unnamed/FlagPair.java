/*
 * Holds an enabled flag and a checked flag as one immutable value.
 */
package unnamed;

public final class FlagPair {
    public final boolean enabled;
    public final boolean checked;

    public FlagPair(boolean enabled, boolean checked) {
        this.enabled = enabled;
        this.checked = checked;
    }
}
