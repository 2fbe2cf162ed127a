// Stand-in for the UI toolkit's ripple/indication config.
package unnamed;

public class LayoutStyle {
}
