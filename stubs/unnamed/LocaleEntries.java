// Stand-in for the UI toolkit's Compose LocaleList.
package unnamed;

public class LocaleEntries {
    public LocaleEntries(java.util.ArrayList p0) {
    }
}
