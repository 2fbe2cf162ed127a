// Stand-in for the Scaffold screen options parameter.
package unnamed;

public class ScreenOptions {
    public ScreenOptions() {
    }
}
