// Stand-in for the UI toolkit's TextAlign (saver).
package unnamed;

public class TextAlignment {
    public int value;
}
