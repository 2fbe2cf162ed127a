// Stand-in for the UI toolkit's Orientation enum (also named tx0 and AxisOrientation at call sites).
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
