// Stand-in for the UI toolkit's semantics property reference.
package unnamed;

public class PropertyRef {
}
