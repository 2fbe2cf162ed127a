// Stand-in for the UI toolkit's PlatformAutofillManager (e = the platform AutofillManager).
package unnamed;

public class PlatformAutofillManager {
    public Object e;

    public PlatformAutofillManager() {
    }
}
