// Stand-in for the UI toolkit's BorderStroke.
package unnamed;

public class Border {
    public Border() {
    }
}
