// Stand-in for the UI toolkit's semantics property setters.
package unnamed;

public class SemanticsSetters {
    public static void markNode(Semantics p0) {
    }

    public static void setKind(Semantics p0, int p1) {
    }

    public static PropertyRef[] PROPERTIES;
}
