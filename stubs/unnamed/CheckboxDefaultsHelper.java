// Stand-in for the UI toolkit's CheckboxDefaults.
package unnamed;

public final class CheckboxDefaultsHelper {
    private CheckboxDefaultsHelper() {
    }

    public static CheckboxColorSet defaultColors(Composer composer) {
        return new CheckboxColorSet();
    }
}
