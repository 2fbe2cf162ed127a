// Stand-in for the UI toolkit's TextGeometricTransform.
package unnamed;

public class GeometricTransform {
    public GeometricTransform() {
    }
}
