/*
 * Base for resolvers that carry a minimum and a maximum size. The default resolve inserts the
 * scope's first entry into the slot table, findKey returns null, and toString gives the simple
 * Kotlin class name or "".
 */
package unnamed;

public abstract class ResolverBase {
    public final int maxSize;
    public final int minSize;

    public ResolverBase(int minSize, int maxSize) {
        super();
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    // Bits in flags select 0 instead of the given value
    public ResolverBase(int constraints, int priority, int flags) {
        // Bit 1 zeroes minSize and bit 2 zeroes maxSize; for example, (5, 7, 1) gives minSize 0
        // and maxSize 7.
        this(((flags & 1) != 0 ? 0 : constraints), ((flags & 2) != 0 ? 0 : priority));
    }

    public void resolve(ResolveScope scope, NodeApplier applier, SlotTable table, Visitor visitor, ResolveContext ctx) {
        table.insert(scope.at(0));
    }

    public Key findKey(ResolveScope scope) {
        return null;
    }

    @Override
    public final String toString() {
        String name = ClassNames.kotlinClassOf(this.getClass()).simpleName();
        return name == null ? "" : name;
    }
}
