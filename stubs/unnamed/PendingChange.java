// Stand-in for the UI toolkit's queued snapshot change with its scope.
package unnamed;

public class PendingChange {
    public PendingChange(Object value, ObservedScope scope) {
    }
}
