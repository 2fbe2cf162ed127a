// Stand-in for the UI toolkit's platform locale delegate.
package unnamed;

public class LocaleProvider {
    public static final LocaleProvider instance = new LocaleProvider();

    public LocaleProvider() {
    }

    /**
     * Gives null here, while Compose returns the current system locales.
     */
    public LocaleSource current() {
        return null;
    }
}
