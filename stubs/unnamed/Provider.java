// Stand-in for the UI toolkit's receiver scope interface (RowScope-like).
package unnamed;

public interface Provider {
}
