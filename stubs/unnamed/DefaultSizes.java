// Stand-in for the UI toolkit's default component sizes.
package unnamed;

public class DefaultSizes {
    public static Object width;

    public static Object height;
}
