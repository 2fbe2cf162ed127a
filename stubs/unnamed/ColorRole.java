// Stand-in for the UI toolkit's ColorSchemeKeyTokens.
package unnamed;

public enum ColorRole {
    Primary,
    OnSurface,
    OnSurfaceVariant,
    SecondaryContainer,
    OnSecondaryContainer
}
