// Stand-in for the UI toolkit's IndicationNodeFactory.
package unnamed;

public class IndicationFactory {
}
