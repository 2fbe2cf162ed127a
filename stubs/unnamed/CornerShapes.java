// Stand-in for the UI toolkit's RoundedCornerShape factory.
package unnamed;

public class CornerShapes {
    public static CornerSize of(float p0) {
        return null;
    }
}
