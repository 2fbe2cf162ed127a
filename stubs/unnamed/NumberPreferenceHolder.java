// Stand-in for the UI toolkit's scrollable default object in the FlowHelpers companion.
package unnamed;

public class NumberPreferenceHolder {
}
