/*
 * Enumerates four ways of handling content that overflows.
 */
package unnamed;

public enum OverflowMode {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
