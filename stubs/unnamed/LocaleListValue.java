// Stand-in for the UI toolkit's LocaleList.
package unnamed;

public class LocaleListValue {
    public LocaleListValue() {
    }
}
