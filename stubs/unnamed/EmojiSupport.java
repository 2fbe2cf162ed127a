// Stand-in for the UI toolkit's EmojiSupportMatch/platform paragraph style (saver).
package unnamed;

public class EmojiSupport {
    public int value;

    /**
     * p0 is dropped, so value stays 0, unlike EmojiSupportMatch, which keeps the int it is given.
     */
    public EmojiSupport(int p0) {
    }
}
