// Stand-in for the UI toolkit's semantics property keys.
package unnamed;

public class SemanticKeys {
    public static Object MARKER;
}
