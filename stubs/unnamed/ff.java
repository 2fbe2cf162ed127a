// Stand-in for the UI toolkit's Alignment.Horizontal (obfuscated ff; extends y4).
package unnamed;

public class ff extends y4 {
}
