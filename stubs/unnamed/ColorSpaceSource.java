// Stand-in for the UI toolkit's colour space source of the default colour model.
package unnamed;

public final class ColorSpaceSource {
}
