// Stand-in for the UI toolkit's DrawStyle.
package unnamed;

public class DrawStyleValue {
    public DrawStyleValue() {
    }
}
