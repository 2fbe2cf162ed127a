// Stand-in for a property record passed to property listeners.
package unnamed;

public class PropertyRecord {
    public PropertyRecord() {
    }
}
