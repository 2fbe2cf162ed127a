// Stand-in for a UI toolkit batch tag.
package unnamed;

public class TagSpec {
}
