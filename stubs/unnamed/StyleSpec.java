// Stand-in for a UI toolkit batch style.
package unnamed;

public class StyleSpec {
}
