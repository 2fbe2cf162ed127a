// Stand-in for the UI toolkit's Box measure policy factory.
package unnamed;

public class ScopeFactory {
    public static LayoutPolicy create(Object p0, boolean p1) {
        return RowPolicy.of(RowPolicy.BOX);
    }
}
