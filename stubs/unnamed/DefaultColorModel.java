// Stand-in for the UI toolkit's default colour model (name, colour space source).
package unnamed;

public final class DefaultColorModel {
    public DefaultColorModel(Object name, ColorSpaceSource source) {
    }
}
