// Stand-in for the UI toolkit's LocalView composition local.
package unnamed;

public class ViewLocal {
    public static Object localView;
}
