// Stand-in for the UI toolkit's spring animation default.
package unnamed;

public class SpringConfig {
    public static SpringConfig DEFAULT;
}
