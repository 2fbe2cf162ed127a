// Stand-in for the UI toolkit's 3-value Mode enum (SwitchMapHolder); STANDARD and DEFAULT_OPTION are also passed as plain objects.
package unnamed;

public enum Mode {
    STANDARD,
    DEFAULT_OPTION,
    OTHER
}
