// Stand-in for the UI toolkit's CompositionLocalMap (obfuscated x01; the composer's current local map).
package unnamed;

public interface x01 {
}
