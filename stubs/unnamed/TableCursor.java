// Stand-in for the UI toolkit's slot table cursor of a composition driver.
package unnamed;

public class TableCursor {
}
