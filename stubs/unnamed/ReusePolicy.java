// Stand-in for the UI toolkit's SubcomposeSlotReusePolicy.
package unnamed;

public interface ReusePolicy {
}
