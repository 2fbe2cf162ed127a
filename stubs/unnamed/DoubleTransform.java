// Stand-in for the UI toolkit's colour-space DoubleFunction (transfer function).
package unnamed;

public interface DoubleTransform {
    default double evaluate(double x) {
        return 0.0;
    }
}
