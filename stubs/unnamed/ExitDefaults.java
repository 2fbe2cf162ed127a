// Stand-in for the UI toolkit's default easing object.
package unnamed;

public class ExitDefaults {
    public static ExitDefaults INSTANCE;
}
