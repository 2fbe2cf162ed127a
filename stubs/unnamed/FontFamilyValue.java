// Stand-in for the UI toolkit's FontFamily.
package unnamed;

public class FontFamilyValue {
    public FontFamilyValue() {
    }
}
