/*
 * Contract for a float transform, scale, paired with a second method, unscale.
 */
package unnamed;

public interface FloatMapper {
    float scale(float f);

    float unscale(float f);
}
