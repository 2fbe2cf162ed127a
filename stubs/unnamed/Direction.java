// Stand-in for the UI toolkit's text direction (saver).
package unnamed;

public class Direction {
    public int value;
}
