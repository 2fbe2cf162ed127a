// Stand-in for the UI toolkit's base of BooleanOption.
package unnamed;

public class FlagBase {
    public FlagBase(boolean p0) {
    }
}
