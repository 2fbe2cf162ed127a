// Stand-in for the UI toolkit's Hidden sheet value.
package unnamed;

public final class HiddenValue {
}
