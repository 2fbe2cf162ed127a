/*
 * Single-method interface that returns the current time as a long.
 */
package unnamed;

public interface TimeProvider {
    long currentTime();
}
