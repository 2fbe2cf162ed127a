/*
 * Holds a reuse policy and three SlotCallback objects bound to this holder with tags 0, 1 and 2.
 * It also holds a SubcomposeLayoutBinding that is set from outside after construction.
 */
package unnamed;

public final class SubcomposeLayoutStateHolder {
    public final SlotCallback activeSlotPolicy;
    public final SlotCallback fixedSlotPolicy;
    public final ReusePolicy policy;
    public final SlotCallback pendingSlotPolicy;
    public SubcomposeLayoutBinding subcomposeLayout;

    /**
     * Returns the binding once it is set; before that it reports an illegal state through
     * Preconditions.
     */
    public final SubcomposeLayoutBinding requireSubcomposeLayout() {
        SubcomposeLayoutBinding binding = this.subcomposeLayout;
        if (binding != null) {
            return binding;
        }
        Preconditions.illegalState("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }

    public SubcomposeLayoutStateHolder(ReusePolicy policy) {
        this.policy = policy;
        this.fixedSlotPolicy = new SlotCallback(this, (byte) 2);
        this.pendingSlotPolicy = new SlotCallback(this, (byte) 0);
        this.activeSlotPolicy = new SlotCallback(this, (byte) 1);
    }
}
