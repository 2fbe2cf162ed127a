// Stand-in for the UI toolkit's Density.
package unnamed;

public interface DensityProvider {
}
