// Stand-in for the UI toolkit's LineHeightStyle.Trim (saver).
package unnamed;

public class LineTrim {
    public int value;

    public LineTrim(int p0) {
    }
}
