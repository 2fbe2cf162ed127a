// Stand-in for the UI toolkit's Arrangement.Horizontal.
package unnamed;

public class HorizontalArrangement {
}
