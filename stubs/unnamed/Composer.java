// Stand-in for the UI toolkit's Composer (runtime not available here); base of the chain UiComposer, ComposeContext, Renderer, ComposerHandle, q60.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class Composer implements GroupComposer {
    /** True while the current group is new (alias S). */
    public boolean inserting;
    public boolean S;
    /** Compound key hash (aliases compoundKeyHash, keyHash, compoundHash, T). */
    public long compoundKeyHash;
    public long keyHash;
    public long compoundHash;
    public long T;
    public CoroutineContext effectContext = EmptyCoroutineContext.INSTANCE;
    public final ChangeList changeList = new ChangeList();
    public final SlotTable slots = new SlotTable();
    public Object parentContext;

    // Groups: start (startRestartGroup, openScope, startReplaceGroup, startGroup, openGroup, W).
    public void startRestartGroup(int key) {
    }

    public void openScope(int key) {
    }

    public void startReplaceGroup(int key) {
    }

    @Override
    public void startGroup(int key) {
    }

    public void openGroup(int key) {
    }

    public void W(int key) {
    }

    // Groups: end (endRestartGroup, closeScope return the restart scope).
    public Binder2 endRestartGroup() {
        return null;
    }

    public Binder2 closeScope() {
        return null;
    }

    // end(isNode) under its aliases.
    public void end(boolean isNode) {
    }

    @Override
    public void endGroup(boolean isNode) {
    }

    public void closeGroup(boolean isNode) {
    }

    public void endNode(boolean isNode) {
    }

    public void endReplaceGroup(boolean isNode) {
    }

    public void setCompositionFlag(boolean isNode) {
    }

    public void p(boolean isNode) {
    }

    // Nodes.
    public void startNode() {
    }

    public void startReusableNode() {
    }

    public void openNode() {
    }

    public void Z() {
    }

    public void createNode(Object factory) {
    }

    public void k(Object factory) {
    }

    public void useNode() {
    }

    public void reuseNode() {
    }

    public void j0() {
    }

    // Slots: reads.
    @Override
    public Object rememberedValue() {
        return null;
    }

    public Object nextSlot() {
        return null;
    }

    public Object cachedValue() {
        return null;
    }

    public Object getCachedHash() {
        return null;
    }

    public Object L() {
        return null;
    }

    // Slots: writes (startNode(Object) is a slot write, see compose.md 1.3).
    @Override
    public void updateRememberedValue(Object value) {
    }

    public void updateSlot(Object value) {
    }

    public void putSlot(Object value) {
    }

    public void updateCachedValue(Object value) {
    }

    public void updateValue(Object value) {
    }

    public void g0(Object value) {
    }

    public void startNode(Object value) {
    }

    public void apply(Object value, Object block) {
    }

    // changed(x) under its aliases.
    @Override
    public boolean changed(Object value) {
        return true;
    }

    public boolean changed(long value) {
        return true;
    }

    public boolean changed(int value) {
        return true;
    }

    public boolean changed(float value) {
        return true;
    }

    public boolean changed(double value) {
        return true;
    }

    public boolean changed(boolean value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public boolean changedBoolean(boolean value) {
        return true;
    }

    public boolean changedInt(int value) {
        return true;
    }

    public boolean changedValue(Object value) {
        return true;
    }

    public boolean changedValue(long value) {
        return true;
    }

    public boolean changedValue(int value) {
        return true;
    }

    public boolean changedValue(float value) {
        return true;
    }

    public boolean changedValue(boolean value) {
        return true;
    }

    public boolean changedRef(Object value) {
        return true;
    }

    public boolean h(Object value) {
        return true;
    }

    // shouldExecute(bit0, dirty) under its aliases: never skip.
    public boolean shouldExecute(int bit0, boolean dirty) {
        return true;
    }

    public boolean shouldRun(int bit0, boolean dirty) {
        return true;
    }

    public boolean shouldRender(int bit0, boolean dirty) {
        return true;
    }

    public boolean O(int bit0, boolean dirty) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public void skipRemaining() {
    }

    public void skipRest() {
    }

    public void skipToEnd() {
    }

    public void R() {
    }

    // Defaults groups (endReplaceable() = startDefaults, getSkipping() = defaultsInvalid).
    public void startDefaults() {
    }

    public void endReplaceable() {
    }

    public boolean defaultsInvalid() {
        return true;
    }

    public boolean getSkipping() {
        return true;
    }

    public void endDefaults() {
    }

    // Composition locals.
    public Object consume(Object key) {
        return null;
    }

    public Object read(Object key) {
        return null;
    }

    public Object readLocal(Object key) {
        return null;
    }

    public Object consumeLocal(Object key) {
        return null;
    }

    public <T> T density() {
        return null;
    }

    // Current local map under its aliases (declared as several map types by the callers).
    public <T> T currentCompositionLocalMap() {
        return null;
    }

    public <T> T currentLocalMap() {
        return null;
    }

    public <T> T currentLocals() {
        return null;
    }

    public <T> T locals() {
        return null;
    }

    public <T> T getCompositionLocals() {
        return null;
    }

    public <T> T getCompositionLocalMap() {
        return null;
    }

    public <T> T l() {
        return null;
    }
}
