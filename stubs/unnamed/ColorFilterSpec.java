// Stand-in for the UI toolkit's ColorFilter.
package unnamed;

public class ColorFilterSpec {
    public ColorFilterSpec() {
    }
}
