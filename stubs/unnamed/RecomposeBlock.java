// Stand-in for the UI toolkit's Recomposer block.
package unnamed;

public class RecomposeBlock {
}
