// Stand-in for the UI toolkit's platform LocaleList holder.
package unnamed;

public class LocaleListHolder {
    public PlatformLocales impl;

    public LocaleListHolder(PlatformLocales p0) {
    }
}
