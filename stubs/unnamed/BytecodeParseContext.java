// Stand-in for the UI toolkit's scrollable default object in the FlowHelpers companion (built from a byte kind).
package unnamed;

public class BytecodeParseContext {
    public BytecodeParseContext(byte kind) {
    }
}
