// Stand-in for the UI toolkit's platform LocaleList wrapper.
package unnamed;

public class PlatformLocales {
    public PlatformLocales(android.os.LocaleList p0) {
    }

    public android.os.LocaleList locales;
}
