// Stand-in for the UI toolkit's dismiss values.
package unnamed;

public enum DismissValue {
    Default,
    Dismissed
}
