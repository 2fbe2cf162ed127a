// Stand-in for the UI toolkit's factory of the secondary border default.
package unnamed;

public class SecondaryDefaultFactory {
    public static Object INSTANCE;
}
