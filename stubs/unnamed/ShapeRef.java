// Stand-in for the UI toolkit's Shape.
package unnamed;

public interface ShapeRef {
}
