// Stand-in for the Scaffold screen state parameter.
package unnamed;

public class ScreenState {
    /** Whether the screen's full form is shown (its secondary action is then hidden). */
    public boolean enabled;

    public ScreenState() {
    }
}
