// Stand-in for the UI toolkit's lambda notifying a target for each item.
package unnamed;

public class Notifier {
    public Notifier(Target target, byte kind) {
    }
}
