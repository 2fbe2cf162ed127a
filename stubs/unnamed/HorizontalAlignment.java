// Stand-in for the UI toolkit's Alignment.Horizontal.
package unnamed;

public interface HorizontalAlignment {
}
