// Stand-in for the UI toolkit's LocaleList (a list of LocaleItem).
package unnamed;

import java.util.List;

public class LocaleSource {
    public final List locales;

    public LocaleSource(List locales) {
        this.locales = locales;
    }
}
