// Stand-in for the UI toolkit's Indication.
package unnamed;

public interface IndicationRef {
}
