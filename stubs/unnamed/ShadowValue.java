// Stand-in for the UI toolkit's Shadow.
package unnamed;

public class ShadowValue {
    public ShadowValue(long color, long offset, float blurRadius) {
    }

    public ShadowValue() {
    }
}
