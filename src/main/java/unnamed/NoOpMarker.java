/*
 * Empty AbstractMarker implementation with no state or behavior of its own.
 */
package unnamed;

public final class NoOpMarker implements AbstractMarker {}
