// Stand-in for the UI toolkit's minimumInteractiveComponentSize modifier.
package unnamed;

public final class TouchTargetModifier implements UiModifier {
    public static final TouchTargetModifier INSTANCE = new TouchTargetModifier();

    private TouchTargetModifier() {
    }
}
