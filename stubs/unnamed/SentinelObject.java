// Stand-in for a UI toolkit sentinel object.
package unnamed;

public final class SentinelObject {
}
