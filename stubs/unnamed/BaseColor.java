// Stand-in for the UI toolkit's ColorScheme param of MaterialTheme.
package unnamed;

public class BaseColor {
    public long value;
}
