/*
 * Supplies scale limits; start and end scales depend on layout direction.
 */
package unnamed;

public interface ScaleProvider {

    float getStartScale(LayoutDirection layoutDirection);

    float getEndScale(LayoutDirection layoutDirection);

    float getMinScale();

    float getMaxScale();
}
