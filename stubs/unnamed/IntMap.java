// Stand-in for the UI toolkit's IntObjectMap (provider updates).
package unnamed;

public class IntMap {
}
