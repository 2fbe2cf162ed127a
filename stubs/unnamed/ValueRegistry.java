// Stand-in for a UI toolkit registry default (a new instance per read).
package unnamed;

public final class ValueRegistry {
}
