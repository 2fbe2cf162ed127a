// Stand-in for the UI toolkit's shared border/default spec built from a factory.
package unnamed;

public class BorderDefaults {
    public BorderDefaults(Object p0) {
    }
}
