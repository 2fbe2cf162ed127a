/*
 * Resolves a key to a count and stores it in the scope's result slot. It locates the key's slot,
 * moves the table up to it, then sums group contributions from just after the nearest start group
 * up to the table end. It keeps adding while it advances the table to the key, and restarts the
 * count at each start group or flagged group it passes.
 */
package unnamed;

public final class SegmentCounter extends ResolverBase {
    /**
     * Flags 1 zeroes minSize, which is already 0, so DEFAULT has minSize 0 and maxSize 2.
     */
    public static final SegmentCounter DEFAULT = new SegmentCounter(0, 2, 1);

    public SegmentCounter(int minSize, int maxSize, int flags) {
        super(minSize, maxSize, flags);
    }

    @Override
    public final void resolve(ResolveScope scope, NodeApplier applier, SlotTable table, Visitor visitor, ResolveContext ctx) {
        ResultSlot result = (ResultSlot)scope.get(0);
        Key key = (Key)scope.get(1);
        int slotIndex = table.indexOf(key);
        // The key's slot must lie past the table's current end; otherwise Checks.check is called.
        if(table.end >= slotIndex) {
            Checks.check("Check failed");
        }

        AnimationDefaults.advanceTo(table, applier, slotIndex);
        int tableEnd = table.end;
        int cur = table.anchor;
        while(cur >= 0 && !table.isStart(cur)) {
            cur = table.parentOf(table.groups, cur);
        }
        cur = cur + 1;

        int count = 0;
        while(cur < tableEnd) {
            if(table.inRange(tableEnd, cur)) {
                if(table.isStart(cur)) {
                    count = 0;
                }
                ++cur;
                continue;
            }

            // A start group counts as 1. Any other group adds the low 26 bits of the second field
            // of its slot, since each slot takes five entries in groups.
            int seg = table.isStart(cur) ? 1 : table.groups[table.slotOf(cur) * 5 + 1] & 0x3FFFFFF;
            count += seg;
            cur += table.nextOf(cur);
        }

        while(table.end < slotIndex) {
            if(table.inRange(slotIndex, table.end)) {
                // A group with the 0x40000000 bit set moves the applier down into it and restarts
                // the count.
                if(table.end < table.limit && (table.groups[table.slotOf(table.end) * 5 + 1] & 0x40000000) != 0) {
                    applier.down(table.keyAt(table.end));
                    count = 0;
                }

                table.advance();
                continue;
            }

            count += table.consumeWidth();
        }

        if(table.end != slotIndex) {
            Checks.check("Check failed");
        }

        result.value = count;
    }
}
