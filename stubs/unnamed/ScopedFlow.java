// Stand-in for the UI toolkit's scoped flow.
package unnamed;

public interface ScopedFlow {
}
