// Stand-in for the UI toolkit's ColorFilter under the name BlendModeFilter (extends ColorFilterSpec, the same thing).
package unnamed;

public class BlendModeFilter extends ColorFilterSpec {
    public BlendModeFilter() {
    }
}
