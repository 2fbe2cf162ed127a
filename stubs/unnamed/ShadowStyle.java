// Stand-in for the UI toolkit's Shadow (saver).
package unnamed;

public class ShadowStyle {
    public static ShadowStyle NONE;
}
