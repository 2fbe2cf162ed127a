// Stand-in for the UI toolkit's Composer (a plain runtime: groups by position and key, slots, View nodes); base of the chain UiComposer, ComposeContext, Renderer, ComposerHandle, ComposerImpl.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

/**
 * Never skips: every pass runs the content from the root. Groups are matched to the previous pass
 * by key among the remaining siblings; each group keeps its own slots. A node group owns one
 * Android View, and at its end the View's children are set to the nodes emitted inside it.
 */
public abstract class Composer implements GroupComposer {
    /** Key of node groups (startNode and its aliases). */
    public static final int NODE_KEY = 125;
    /** Key of the defaults group. */
    public static final int DEFAULTS_KEY = -127;

    /** True while the current group is new (alias S). */
    public boolean inserting;
    public boolean S;
    /** Compound key hash (aliases compoundKeyHash, keyHash, compoundHash, T). */
    public long compoundKeyHash;
    /**
     * None of these hashes is ever written by this class, so they stay 0, while the toolkit's
     * compoundKeyHash follows the path of groups.
     */
    public long keyHash;
    public long compoundHash;
    public long T;
    public CoroutineContext effectContext = EffectRunner.MAIN;
    public final ChangeList changeList = new ChangeList();
    public final SlotTable slots = new SlotTable();
    public Object parentContext;

    /** The context Views are made with and strings read from. */
    public Context context;
    /** The root group; its View is the host. */
    private Group root;
    private Group current;
    private final ArrayList<Group> stack = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();

    /** A group of the composition: key, slots, child groups and (for a node group) its View. */
    static final class Group {
        final int key;
        final boolean node;
        View view;
        boolean isNew = true;
        final ArrayList<Object> slots = new ArrayList<>();
        int slotCursor;
        boolean readPending;
        ArrayList<Group> children = new ArrayList<>();
        ArrayList<Group> previous;
        int matchIndex;

        Group(int key, boolean node) {
            this.key = key;
            this.node = node;
        }
    }

    // ---- passes ----

    /** Runs one pass of content (called as (composer, changed)) into the host View. */
    public final void composeInto(ViewGroup hostView, Object content) {
        if (root == null) {
            root = new Group(0, true);
            root.view = hostView;
        }
        context = hostView.getContext();
        stack.clear();
        current = root;
        open(root);
        inserting = S = root.isNew;
        try {
            Fns.call2(content, this, 0);
        } finally {
            while (current != root) {
                end(false);
            }
            close(root);
            root.isNew = false;
        }
        ArrayList<RememberObserver> observers = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : observers) {
            observer.onRemembered();
        }
        for (Object effect : changeList.recorder.operations.drainSideEffects()) {
            Fns.call0(effect);
        }
    }

    /** Forgets the whole composition (the host left the window). */
    public final void dispose() {
        if (root != null) {
            forgetGroup(root);
            root = null;
        }
        remembered.clear();
        changeList.recorder.operations.drainSideEffects();
    }

    private void open(Group group) {
        group.previous = group.children;
        group.children = new ArrayList<>();
        group.matchIndex = 0;
        group.slotCursor = 0;
        group.readPending = false;
    }

    private void startGroup(int key, boolean node) {
        Group parent = current;
        Group group = null;
        ArrayList<Group> previous = parent.previous;
        if (previous != null) {
            for (int i = parent.matchIndex; i < previous.size(); i++) {
                Group candidate = previous.get(i);
                if (candidate.key == key && candidate.node == node) {
                    group = candidate;
                    parent.matchIndex = i + 1;
                    break;
                }
            }
        }
        if (group == null) {
            group = new Group(key, node);
        } else {
            group.isNew = false;
        }
        parent.readPending = false;
        parent.children.add(group);
        stack.add(parent);
        current = group;
        open(group);
        inserting = S = group.isNew;
    }

    /** Closes the current group: drops what this pass did not reach and sets a node's View children. */
    private void close(Group group) {
        for (int i = group.slots.size() - 1; i >= group.slotCursor; i--) {
            forgetValue(group.slots.remove(i));
        }
        if (group.previous != null) {
            for (Group old : group.previous) {
                if (!containsSame(group.children, old)) {
                    forgetGroup(old);
                }
            }
            group.previous = null;
        }
        group.readPending = false;
        if (group.node && group.view instanceof ViewGroup) {
            ArrayList<View> views = new ArrayList<>();
            collectViews(group.children, views);
            NodeViews.setChildren((ViewGroup) group.view, views);
        }
    }

    private static boolean containsSame(List<Group> groups, Group group) {
        for (Group g : groups) {
            if (g == group) {
                return true;
            }
        }
        return false;
    }

    private static void collectViews(List<Group> groups, List<View> out) {
        for (Group g : groups) {
            if (g.node) {
                if (g.view != null) {
                    out.add(g.view);
                }
            } else {
                collectViews(g.children, out);
            }
        }
    }

    private void forgetGroup(Group group) {
        for (Object value : group.slots) {
            forgetValue(value);
        }
        for (Group child : group.children) {
            forgetGroup(child);
        }
        if (group.previous != null) {
            for (Group child : group.previous) {
                forgetGroup(child);
            }
        }
    }

    private void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) value;
            if (!remembered.remove(observer)) {
                observer.onForgotten();
            }
        }
    }

    /** end(isNode) under all its names; the group itself knows whether it is a node. */
    private void endCurrent() {
        if (stack.isEmpty()) {
            return;
        }
        Group group = current;
        close(group);
        current = stack.remove(stack.size() - 1);
        inserting = S = current.isNew;
    }

    // ---- nodes ----

    /** The View of the current node group. */
    public final View currentView() {
        for (int i = stack.size(); i >= 0; i--) {
            Group g = i == stack.size() ? current : stack.get(i);
            if (g.node) {
                return g.view;
            }
        }
        return null;
    }

    /**
     * Starts a node group whose View comes from make on its first pass; returns that View. The
     * caller sets its properties and closes it with end(true).
     */
    public final <V extends View> V startView(java.util.function.Function<Context, V> make) {
        startGroup(NODE_KEY, true);
        if (current.view == null) {
            current.view = make.apply(context);
        }
        @SuppressWarnings("unchecked")
        V view = (V) current.view;
        return view;
    }

    /** A node setter applied to the current node (measure policy or modifier; other values are ignored). */
    public final void setNodeValue(Object setter, Object value) {
        View view = currentView();
        if (view != null) {
            // The setter itself is never called; the toolkit invokes it with the node and the
            // value.
            NodeViews.apply(view, value);
        }
    }

    // Groups: start (startRestartGroup, openScope, startReplaceGroup, startGroup, openGroup, W).
    public void startRestartGroup(int key) {
        startGroup(key, false);
    }

    public void openScope(int key) {
        startGroup(key, false);
    }

    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    @Override
    public void startGroup(int key) {
        startGroup(key, false);
    }

    public void openGroup(int key) {
        startGroup(key, false);
    }

    public void W(int key) {
        startGroup(key, false);
    }

    // Groups: end (endRestartGroup, closeScope return the restart scope; restarts are not used).
    public Binder2 endRestartGroup() {
        endCurrent();
        // Never null and a new object each call; the toolkit returns null when nothing can restart
        // this scope.
        return new Binder2();
    }

    public Binder2 closeScope() {
        return endRestartGroup();
    }

    // end(isNode) under its aliases.
    public void end(boolean isNode) {
        endCurrent();
    }

    @Override
    public void endGroup(boolean isNode) {
        endCurrent();
    }

    public void closeGroup(boolean isNode) {
        endCurrent();
    }

    public void endNode(boolean isNode) {
        endCurrent();
    }

    public void endReplaceGroup(boolean isNode) {
        endCurrent();
    }

    public void setCompositionFlag(boolean isNode) {
        endCurrent();
    }

    public void p(boolean isNode) {
        endCurrent();
    }

    // Nodes.
    public void startNode() {
        startGroup(NODE_KEY, true);
    }

    public void startReusableNode() {
        startGroup(NODE_KEY, true);
    }

    public void openNode() {
        startGroup(NODE_KEY, true);
    }

    public void Z() {
        startGroup(NODE_KEY, true);
    }

    public void createNode(Object factory) {
        // The factory is never called; the node is a container View from NodeViews, whereas the
        // toolkit builds the node with factory.
        if (current.view == null) {
            current.view = NodeViews.container(context);
        }
    }

    public void k(Object factory) {
        createNode(factory);
    }

    public void useNode() {
        if (current.view == null) {
            current.view = NodeViews.container(context);
        }
    }

    public void reuseNode() {
        useNode();
    }

    public void j0() {
        useNode();
    }

    // Slots: reads.
    @Override
    public Object rememberedValue() {
        Group g = current;
        Object value;
        if (g.slotCursor < g.slots.size()) {
            value = g.slots.get(g.slotCursor);
        } else {
            value = SnapshotDefault.EMPTY;
            g.slots.add(value);
        }
        g.slotCursor++;
        g.readPending = true;
        return value;
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public Object cachedValue() {
        return rememberedValue();
    }

    public Object getCachedHash() {
        return rememberedValue();
    }

    public Object L() {
        return rememberedValue();
    }

    // Slots: writes (startNode(Object) is a slot write, see compose.md 1.3).
    @Override
    public void updateRememberedValue(Object value) {
        Group g = current;
        Object old;
        if (g.readPending) {
            old = g.slots.set(g.slotCursor - 1, value);
        } else if (g.slotCursor < g.slots.size()) {
            old = g.slots.set(g.slotCursor, value);
            g.slotCursor++;
        } else {
            old = null;
            g.slots.add(value);
            g.slotCursor++;
        }
        g.readPending = false;
        if (old != value) {
            forgetValue(old);
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
        }
    }

    public void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    public void putSlot(Object value) {
        updateRememberedValue(value);
    }

    public void updateCachedValue(Object value) {
        updateRememberedValue(value);
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public void g0(Object value) {
        updateRememberedValue(value);
    }

    public void startNode(Object value) {
        updateRememberedValue(value);
    }

    /** Applies a node setter: apply(value, setter). */
    public void apply(Object value, Object block) {
        setNodeValue(block, value);
    }

    // changed(x) under its aliases.
    @Override
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == SnapshotDefault.EMPTY || !java.util.Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedValue(Object value) {
        return changed(value);
    }

    public boolean changedValue(long value) {
        return changed((Object) value);
    }

    public boolean changedValue(int value) {
        return changed((Object) value);
    }

    public boolean changedValue(float value) {
        return changed((Object) value);
    }

    public boolean changedValue(boolean value) {
        return changed((Object) value);
    }

    public boolean changedRef(Object value) {
        return changedInstance(value);
    }

    public boolean h(Object value) {
        return changed(value);
    }

    // shouldExecute(bit0, dirty) under its aliases: never skip.
    public boolean shouldExecute(int bit0, boolean dirty) {
        // Always true, so nothing is skipped; the toolkit skips when the parameters are unchanged.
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

    /** Keeps the current group's remaining slots, child groups and Views as they were. */
    public void skipToGroupEnd() {
        Group g = current;
        if (g.previous != null) {
            for (int i = g.matchIndex; i < g.previous.size(); i++) {
                g.children.add(g.previous.get(i));
            }
            g.matchIndex = g.previous.size();
        }
        g.slotCursor = g.slots.size();
        g.readPending = false;
    }

    public void skipRemaining() {
        skipToGroupEnd();
    }

    public void skipRest() {
        skipToGroupEnd();
    }

    public void skipToEnd() {
        skipToGroupEnd();
    }

    public void R() {
        skipToGroupEnd();
    }

    // Defaults groups (endReplaceable() = startDefaults, getSkipping() = defaultsInvalid).
    public void startDefaults() {
        startGroup(DEFAULTS_KEY, false);
    }

    public void endReplaceable() {
        startDefaults();
    }

    public boolean defaultsInvalid() {
        return true;
    }

    public boolean getSkipping() {
        return true;
    }

    public void endDefaults() {
        endCurrent();
    }

    // Composition locals.

    /** A composition local: nothing is provided here, so its default (the density from the context). */
    public Object consume(Object key) {
        if (key == CompositionLocals.DENSITY) {
            return density();
        }
        return key instanceof LocalKey ? ((LocalKey) key).defaultValue() : null;
    }

    public Object read(Object key) {
        return consume(key);
    }

    public Object readLocal(Object key) {
        return consume(key);
    }

    public Object consumeLocal(Object key) {
        return consume(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T density() {
        return (T) NodeViews.density(context);
    }

    // Current local map under its aliases (declared as several map types by the callers; opaque here).
    public <T> T currentCompositionLocalMap() {
        // Null here; the toolkit returns the non-null map of provided locals.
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
