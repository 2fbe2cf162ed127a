// Stand-in for the UI toolkit's Offset defaults (Unspecified).
package unnamed;

public class PositionDefaults {
    public static Position UNSPECIFIED;
}
