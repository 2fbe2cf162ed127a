// Stand-in for the UI toolkit's MotionSchemeKeyTokens.
package unnamed;

public enum MotionSchemeKey {
    DefaultSpatial,
    FastSpatial,
    DefaultEffects
}
