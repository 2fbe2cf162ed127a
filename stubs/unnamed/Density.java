// Stand-in for the UI toolkit's Density (chain: DensityProvider <- Density <- PixelDensity <- xp0).
package unnamed;

public interface Density extends DensityProvider {
}
