// Stand-in for the UI toolkit's Arrangement.Vertical.
package unnamed;

public interface VerticalArrangement {
}
