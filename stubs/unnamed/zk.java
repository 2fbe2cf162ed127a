// Stand-in for the UI toolkit's MeasurePolicy (obfuscated zk; the Column policy AddPanelContent emits).
package unnamed;

public interface zk {
}
