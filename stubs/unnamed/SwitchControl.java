// Stand-in for the UI toolkit's Switch composable (checked, onCheckedChange, enabled, ...).
package unnamed;

public final class SwitchControl {
    private SwitchControl() {
    }

    public static void show(boolean checked, Object onCheckedChange, boolean enabled, Object colors, Composer composer, int changed) {
        MaterialViews.toggle(composer, false, checked, onCheckedChange, enabled);
    }
}
