// Stand-in for the UI toolkit's holder of the current platform input session.
package unnamed;

public class InputSessionHolder {
    public AndroidTextInputSession currentSession;
}
