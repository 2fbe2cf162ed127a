// Stand-in for the Scaffold screen state parameter.
package unnamed;

public class ScreenState {
    public ScreenState() {
    }
}
