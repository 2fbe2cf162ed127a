// Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig (its metadata loader).
package unnamed;

public class FontConfig {
    public FontLoader loader = new FontLoader();
}
