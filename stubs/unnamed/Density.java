// Stand-in for the UI toolkit's Density (chain: DensityProvider <- Density <- PixelDensity).
package unnamed;

public interface Density extends DensityProvider {
}
