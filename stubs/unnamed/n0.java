// Stand-in for the UI toolkit's AccessibilityAction(label, action) (obfuscated n0).
package unnamed;

public final class n0 {
    public final String label;
    public final Object action;

    public n0(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
