// Stand-in for the UI toolkit's Compose Locale.
package unnamed;

public class LocaleEntry {
    public LocaleEntry(java.util.Locale p0) {
    }
}
