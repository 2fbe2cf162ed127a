// Stand-in for the UI toolkit's factory of the primary border default.
package unnamed;

public class PrimaryDefaultFactory {
    public static Object INSTANCE;
}
