// Stand-in for the UI toolkit's outer scroll scope of a mutator block.
package unnamed;

public class OuterScope {
}
