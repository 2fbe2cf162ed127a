// Stand-in for the sun.misc.Unsafe holder under the name ManagedNode uses (same thing as UnsafeAccess).
package unnamed;

public final class Memory extends UnsafeAccess {
    private Memory() {
    }
}
