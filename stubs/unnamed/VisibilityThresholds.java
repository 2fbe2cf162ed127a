// Stand-in for the UI toolkit's animation visibility thresholds.
package unnamed;

public class VisibilityThresholds {
    public static java.util.Map MAP;
}
