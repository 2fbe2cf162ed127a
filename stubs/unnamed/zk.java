// Stand-in for the UI toolkit's MeasurePolicy (obfuscated zk; the Column policy n3 emits).
package unnamed;

public interface zk {
}
