// Stand-in for the UI toolkit's float value source read through value().
package unnamed;

public interface FloatSource {
    float value();
}
