// Stand-in for a Kotlin marker interface without members (the super-interface of DerivedMarker).
package unnamed;

public interface BaseMarker {
}
