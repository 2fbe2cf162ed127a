// Stand-in for a UI toolkit lambda returning a constant (kind).
package unnamed;

public class ConstantResult {
    public ConstantResult(byte kind) {
    }
}
