/*
 * Mutable list iterator over a PersistentVectorBuilder whose elements are split between a trie
 * under root and a tail array. A TrieIterator walks the trie part; indexes past it read the tail
 * directly. Every operation first compares expectedModCount with the builder's count and throws on
 * a mismatch. add, remove and set change the builder through this iterator, then refresh the
 * stored size and mod count and rebuild the trie position so iteration can continue.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class PersistentVectorIterator extends IndexedListIterator {
  public final PersistentVectorBuilder vector;
  public int expectedModCount;
  /**
   * -1 means there is no element for remove or set to act on: nothing has been returned yet, or
   * the last add or remove already used it.
   */
  public int lastReturnedIndex;
  public TrieIterator leafIterator;

  public PersistentVectorIterator(final PersistentVectorBuilder vector, final int index) {
    super(index, vector.size);
    this.vector = vector;
    this.expectedModCount = vector.getModCount();
    this.lastReturnedIndex = -1;
    this.resyncLeafIterator();
  }

  public final void checkForComodification() {
    if (this.expectedModCount != this.vector.getModCount()) {
      throw new ConcurrentModificationException();
    }
  }

  @Override
  public void add(final Object value) {
    this.checkForComodification();
    final int index = this.index;
    this.vector.add(index, value);
    this.index++;
    this.size = this.vector.getSize();
    this.expectedModCount = this.vector.getModCount();
    this.lastReturnedIndex = -1;
    this.resyncLeafIterator();
  }

  public final void resyncLeafIterator() {
    final PersistentVectorBuilder vector = this.vector;
    final Object[] root = vector.root;

    // A null root means every element sits in the tail, and next and previous index it directly.
    if (root == null) {
      this.leafIterator = null;
      return;
    }

    // Rounds size - 1 down to a multiple of 32 to get the number of elements held in the trie. For
    // example, size 70 gives 69 & -32 = 64, so indexes 0 to 63 are in the trie and 64 to 69 in the
    // tail.
    final int maxLowerIndex = (vector.size - 1) & -32;
    final int lower = Math.min(this.index, maxLowerIndex);
    // Each level uses 5 bits of the index, so rootShift 5 gives 2 levels and rootShift 10 gives 3.
    final int levels = (vector.rootShift / 5) + 1;

    final TrieIterator leafIterator = this.leafIterator;
    if (leafIterator == null) {
      this.leafIterator = new TrieIterator(root, lower, maxLowerIndex, levels);
    } else {
      leafIterator.index = lower;
      leafIterator.size = maxLowerIndex;
      leafIterator.height = levels;

      if (leafIterator.path.length < levels) {
        leafIterator.path = new Object[levels];
      }
      leafIterator.path[0] = root;
      // When the cursor is at the end of the trie, the path is filled for the last trie element
      // (lower - 1), which lets previous() step back into it.
      final boolean rootShift = lower == maxLowerIndex;
      leafIterator.isInRightEdge = rootShift;
      leafIterator.fillPath(lower - (rootShift ? 1 : 0), 1);
    }
  }

  @Override
  public Object next() {
    this.checkForComodification();
    if (!this.hasNext()) {
      Checks.throwNoSuchElement();
      return null;
    }
    this.lastReturnedIndex = this.index;
    final TrieIterator it = this.leafIterator;
    if (it == null) {
      final Object[] tail = this.vector.tail;
      final int i = this.index;
      this.index = i + 1;
      return tail[i];
    }
    if (it.hasNext()) {
      this.index++;
      return it.next();
    }
    final Object[] tail = this.vector.tail;
    final int i = this.index;
    this.index = i + 1;
    // Tail positions are offset by the trie count: with 64 trie elements, index 64 reads tail[0].
    return tail[i - it.size];
  }

  @Override
  public Object previous() {
    this.checkForComodification();
    if (!this.hasPrevious()) {
      Checks.throwNoSuchElement();
      return null;
    }
    this.lastReturnedIndex = this.index - 1;
    final TrieIterator iter = this.leafIterator;
    if (iter == null) {
      final Object[] tail = this.vector.tail;
      final int i = this.index - 1;
      this.index = i;
      return tail[i];
    }

    final int leafCount = iter.size;
    // An index above the trie count means the element before the cursor is in the tail. For
    // example, index 66 with 64 trie elements returns tail[1].
    if (this.index > leafCount) {
      final Object[] tail = this.vector.tail;
      final int i = this.index - 1;
      this.index = i;
      return tail[i - leafCount];
    }

    final int i = this.index - 1;
    this.index = i;
    return iter.previous();
  }

  @Override
  public void remove() {
    this.checkForComodification();
    if (this.lastReturnedIndex == -1) {
      throw new IllegalStateException();
    }
    this.vector.removeAt(this.lastReturnedIndex);
    final int i = this.lastReturnedIndex;
    // After next(), the removed element is just before the cursor, so the cursor moves back onto
    // its old slot. After previous(), lastReturnedIndex already equals index, so the cursor stays
    // put.
    if (i < this.index) {
      this.index = i;
    }
    this.size = this.vector.getSize();
    this.expectedModCount = this.vector.getModCount();
    this.lastReturnedIndex = -1;
    this.resyncLeafIterator();
  }

  @Override
  public void set(final Object value) {
    this.checkForComodification();
    if (this.lastReturnedIndex == -1) {
      throw new IllegalStateException();
    }
    this.vector.set(this.lastReturnedIndex, value);
    this.expectedModCount = this.vector.getModCount();
    // The leaf position is rebuilt because the builder's root may have changed during set.
    this.resyncLeafIterator();
  }
}
