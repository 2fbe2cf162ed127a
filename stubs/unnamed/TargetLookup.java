// Stand-in for the UI toolkit's target size/offset lookup lambda (kind byte).
package unnamed;

public class TargetLookup {
    public TargetLookup(Object owner, long targetSize, byte kind) {
    }
}
