// Stand-in for the UI toolkit's Hyphens (saver).
package unnamed;

public class HyphenMode {
    public int value;
}
