/*
 * Declares how two long values combine into one under a given layout direction.
 */
package unnamed;

public interface DurationMapper {
    long combine(long first, long second, LayoutDirection direction);
}
