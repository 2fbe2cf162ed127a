/*
 * Holds the state of an expandable section: an entry list, expanding and visible flags, and a
 * start time. Its composable method keeps an ExpandEffect registered while either flag is true.
 */
package unnamed;

public final class ExpandableState {

    public final MutableNodeList items = new MutableNodeList(new ExpandEntry[16]);
    public final ParcelableMutableState isExpanding = AppHelpers.stateOf(Boolean.FALSE);
    public long startTime = Long.MIN_VALUE;
    public final ParcelableMutableState isVisible = AppHelpers.stateOf(Boolean.TRUE);

    public final void ExpandableSection( int i, Composer composer) {
        composer.openScope(-318043801);
        // Bit 4 means this state object changed and bit 2 means it did not. Merged with the
        // caller's bits, (changed & 3) != 2 decides between running and skipping.
        int changed = (composer.changedRef(this) ? 4 : 2) | i;
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
            Object rememberedValue = composer.nextSlot();
            EmptySlot sentinel = ComposeSentinels.EMPTY;
            Object heightState = rememberedValue;
            // The nullable state is created on the first composition only and is then read back
            // from the slot table on later passes.
            if (heightState == sentinel) {
                heightState = AppHelpers.stateOf(null);
                composer.putSlot(heightState);
            }
            MutableState heightRef = (MutableState) heightState;
            if ((Boolean) isVisible.getValue() || (Boolean) isExpanding.getValue()) {
                composer.openGroup(-144841960);
                boolean slotChanged = composer.changedRef(this);
                Object entry = composer.nextSlot();
                // The effect is rebuilt when this instance changes, so it always captures the
                // current state and the shared heightRef.
                if (slotChanged || entry == sentinel) {
                    entry = new ExpandEffect(heightRef, this, null);
                    composer.putSlot(entry);
                }
                AppUtils.rememberRetainedCallback((Sink) entry, composer, this);
                composer.closeGroup(false);
            } else {
                composer.openGroup(-143455237);
                composer.closeGroup(false);
            }
        } else {
            composer.skipRest();
        }
        Binder2 scope = composer.closeScope();
        if (scope != null) {
            // Registers a restart block that calls this method again with the same flag bits on
            // recomposition.
            scope.block = new FolderLambda(this, i, (byte) 8);
        }
    }
}
