/*
 * Provides one lazy iterator class for two sequence kinds, picked by which constructor is used.
 * Mode 0 walks a file tree depth-first: computeNextFile pops exhausted walk states, pushes a new
 * state for each subdirectory it meets, and parks the next file in cursor. Mode 1 flattens a
 * source sequence by mapping each element through the tree's order function into an item iterator.
 * In both modes hasNext fills the look-ahead and moves state to 1, and next consumes it and resets
 * state to 0.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * Iterator shared by two kinds of sequences.
 * <p> Mode 0 walks a file tree depth-first using a stack of walk states.
 * Mode 1 flattens the iterators produced for each element of a source sequence.
 * <p> State values: 0 = not ready, 1 = ready, 2 = done, 3 = failed.
 */
public final class FileTreeIterator implements Iterator, KMappedMarker {
    public final byte mode;
    public final Sequence tree;

    /**
     * Mode 0: stack of walk states. Mode 1: iterator over the current element's items.
     */
    public Object pending;

    public byte state;

    /**
     * Mode 0: the next file to return. Mode 1: iterator over the source sequence.
     */
    public Object cursor;

    /**
     * A directory start gets a state from directoryState and a plain file a single-file state. A
     * path that is neither leaves the stack empty with state 2, so hasNext answers false at once.
     */
    public FileTreeIterator(FileTreeIterable tree) {
        mode = 0;
        this.tree = tree;
        ArrayDeque stack = new ArrayDeque<>();
        pending = stack;
        File start = (File) tree.source;
        if (start.isDirectory()) {
            stack.push(directoryState(start));
        } else if (start.isFile()) {
            stack.push(new SingleFileState(start));
        } else {
            state = 2;
        }
    }

    /**
     * Kotlin's FileWalkDirection has TOP_DOWN at ordinal 0, which maps to DefaultDirectoryState,
     * and BOTTOM_UP at ordinal 1, which maps to AlternateDirectoryState.
     */
    public DirectoryState directoryState(File file) {
        int ordinal = ((FileWalkDirection) ((FileTreeIterable) tree).order).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new AlternateDirectoryState(file);
            }
            Failures.noWhenBranch();
            return null;
        }
        return new DefaultDirectoryState(file);
    }

    /**
     * Advances to the next non-empty item iterator of the source sequence.
     */
    public boolean ensureItemIterator() {
        // The current item iterator is reused while it has items. Otherwise source elements are
        // pulled and mapped, and any element whose iterator is empty is skipped, so state 1 always
        // means pending has a next item.
        Iterator source = (Iterator) this.cursor;
        Iterator items = (Iterator) this.pending;
        if (items != null && items.hasNext()) {
            state = 1;
            return true;
        }
        while (source.hasNext()) {
            Object element = source.next();
            Iterator iterator = (Iterator) ((Function1) ((FileTreeIterable) tree).order).invoke(element);
            if (iterator.hasNext()) {
                this.pending = iterator;
                state = 1;
                return true;
            }
        }
        // With the source exhausted, the iterator is marked done and the last, empty item iterator
        // is dropped.
        state = 2;
        this.pending = null;
        return false;
    }

    /**
     * Walks the state stack until the next file is found.
     */
    public boolean computeNextFile() {
        // State is set to failed first, so if a step or a push throws partway through, a later
        // hasNext sees state 3 instead of retrying.
        state = 3;
        ArrayDeque stack = (ArrayDeque) this.pending;
        File file;
        while (true) {
            // Each pass asks the top state for its next file. An exhausted state is popped and the
            // one beneath resumes, and an empty stack ends the walk with no file.
            WalkState top = (WalkState) stack.peek();
            if (top == null) {
                file = null;
                break;
            }
            file = top.step();
            if (file == null) {
                stack.pop();
                continue;
            }
            // A file is returned when it is the state's own root, is not a directory, or the stack
            // has reached Integer.MAX_VALUE entries. Any other directory gets its own state
            // pushed, and the walk continues inside it.
            if (file.equals(top.root) || !file.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            stack.push(directoryState(file));
        }
        if (file != null) {
            this.cursor = file;
            state = 1;
            return true;
        }
        state = 2;
        return false;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                {
                    byte state = this.state;
                    boolean result;
                    // State 1 answers true without advancing, state 2 answers false, and state 3
                    // goes to Failures.illegalArgument. Only state 0 computes a file.
                    if (state != 0) {
                        result = true;
                        if (state != 1) {
                            if (state != 2) {
                                Failures.illegalArgument("hasNext called when the iterator is in the FAILED state.");
                            }
                            result = false;
                        }
                    } else {
                        result = computeNextFile();
                    }
                    return result;
                }
            default:
                {
                    byte state = this.state;
                    // State 1 is true, state 2 is false, and state 0 or 3 retries
                    // ensureItemIterator.
                    return state != 1 ? state == 2 ? false : ensureItemIterator() : true;
                }
        }
    }

    @Override
    public final Object next() {
        byte mode = this.mode;
        Object result = null;
        switch (mode) {
            case 0:
                {
                    byte state = this.state;
                    // A ready file is consumed by resetting state to 0, so the following call
                    // computes a fresh one. If nothing is ready and the walk is not done, the next
                    // file is computed on demand.
                    if (state == 1) {
                        this.state = 0;
                        result = (File) cursor;
                    } else if (state != 2 && computeNextFile()) {
                        this.state = 0;
                        result = (File) cursor;
                    } else {
                        Failures.noSuchElement();
                    }
                    return result;
                }
            default:
                {
                    byte state = this.state;
                    if (state != 2) {
                        // State 0 must first find items through ensureItemIterator, while state 1
                        // already guarantees pending has a next item.
                        if (state == 0 && !ensureItemIterator()) {
                            Failures.noSuchElement();
                        } else {
                            this.state = 0;
                            Iterator items = (Iterator) this.pending;
                            result = items.next();
                        }
                    } else {
                        Failures.noSuchElement();
                    }
                    return result;
                }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The second argument only selects this mode-1 constructor. Because state starts at 0 and
     * pending at null, the first hasNext or next pulls from the source iterator.
     */
    public FileTreeIterator(FileTreeIterable tree, byte unused) {
        mode = 1;
        this.tree = tree;
        cursor = ((Sequence) tree.source).iterator();
    }
}
