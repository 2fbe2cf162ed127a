// Stand-in for the UI toolkit's Locale (wraps java.util.Locale).
package unnamed;

import java.util.Locale;

public class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }
}
