// Stand-in for the UI toolkit's animation fraction source.
package unnamed;

public interface FractionSource {
    float fraction();
}
