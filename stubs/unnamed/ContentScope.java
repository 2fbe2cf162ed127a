// Stand-in for the UI toolkit's RowScope (receiver of button content).
package unnamed;

public interface ContentScope {
}
