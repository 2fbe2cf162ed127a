// Stand-in for the UI toolkit's Shadow.
package unnamed;

public class ShadowValue {
    public ShadowValue() {
    }
}
