// Stand-in for kotlinx FlowCollector of a channel flow.
package unnamed;

public class ValueCollector {
}
