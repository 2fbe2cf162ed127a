/*
 * Supplies AppUtils's low-level atomic hooks through five injected AtomicReferenceFieldUpdater
 * instances, each bound to one field. The thread and next-node links are written with lazySet.
 * Status, result value and list head are changed through compare-and-set loops that return false
 * once the field no longer holds the expected reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters extends AppUtils {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    public FieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.stateUpdater = stateUpdater;
        this.resultUpdater = resultUpdater;
    }

    @Override
    public final void setNextNode(ThreadNode node, ThreadNode next) {
        // lazySet is an ordered write without a full fence; other threads see it eventually, not
        // at once.
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void setOwnerThread(ThreadNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    // Each compare-and-set retries while the field still holds the expected value.
    @Override
    public final boolean compareAndSetStatus(AtomicState state, Status expect) {
        boolean b;
        AtomicReferenceFieldUpdater mSStateWord;
        do {
            mSStateWord = this.stateUpdater;
            // The replacement is always Status.TOMBSTONE; callers pick only the value expected.
            b = mSStateWord.compareAndSet(state, expect, Status.TOMBSTONE);
            if (b) {
                return true;
            }
        } while (mSStateWord.get(state) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetValue(AtomicState state, Object expect, Object update) {
        AtomicReferenceFieldUpdater nativeBitmapObj;
        do {
            nativeBitmapObj = this.resultUpdater;
            if (nativeBitmapObj.compareAndSet(state, expect, update)) return true;
        } while (nativeBitmapObj.get(state) == expect);
        return false;
    }

    @Override
    public final boolean compareAndSetNode(AtomicState state, ThreadNode expect, ThreadNode update) {
        boolean b;
        AtomicReferenceFieldUpdater mSStateFlags;
        do {
            mSStateFlags = this.headUpdater;
            b = mSStateFlags.compareAndSet(state, expect, update);
            if (b) {
                return true;
            }
        } while (mSStateFlags.get(state) == expect);
        return false;
    }
}
