// Stand-in for the UI toolkit's semantics modifier.
package unnamed;

public class SemanticsModifiers {
    public static Modifier semantics(Object p0, boolean p1, Object p2) {
        return null;
    }
}
