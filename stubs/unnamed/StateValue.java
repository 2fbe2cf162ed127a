// Stand-in for the UI toolkit's State (read-only value).
package unnamed;

public interface StateValue {
    Object getValue();
}
