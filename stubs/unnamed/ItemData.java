// Stand-in for the UI toolkit's item data.
package unnamed;

public class ItemData {
}
