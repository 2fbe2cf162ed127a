// Stand-in for the UI toolkit's SemanticsPropertyReceiver.
package unnamed;

public interface SemanticsPropertyReceiver {
    void set(SemanticsPropertyKey key, Object value);
}
