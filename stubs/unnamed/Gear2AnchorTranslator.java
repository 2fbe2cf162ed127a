// Stand-in for the UI toolkit's scrollable modifier element type returned by FlowHelpers.newChannelSource.
package unnamed;

public class Gear2AnchorTranslator {
}
