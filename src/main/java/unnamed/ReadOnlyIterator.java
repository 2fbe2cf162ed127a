/*
 * Walks either source with one position counter that only next moves. hasNext compares that
 * counter with the current length on each call, and remove is refused for both kinds.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kind 0 walks an IndexedList and kind 1 an array; both are read-only.
 */
public class ReadOnlyIterator implements Iterator, KMappedMarker {
   public int position;
   public final byte kind;
   public final Object source;

   public ReadOnlyIterator(Object[] source) {
      kind = 1;
      // A null array throws here.
      source.getClass();
      this.source = source;
   }

   public ReadOnlyIterator(AbstractList source) {
      kind = 0;
      this.source = source;
   }

   @Override
   public final boolean hasNext() {
      boolean result = false;
      switch (kind) {
         case 0:
            AbstractList list = (AbstractList)source;
            // The size is read again on each call, so the list's current length counts.
            int size = list.getSize();
            if (position < size) {
               result = true;
            }
            return result;
         default:
            if (position < ((Object[])this.source).length) {
               result = true;
            }
            return result;
      }
   }

   @Override
   public final Object next() {
      Object element;
      switch (kind) {
         case 0:
            if (hasNext()) {
               // position moves only when an element is returned. For example, a list of size 2
               // gives indices 0 and 1, then the next call finds 2 >= 2.
               element = ((AbstractList)source).get(position++);
            } else {
               // Past the end, the call is left to Assertions.noSuchElement; null is returned only
               // if that call returns.
               Assertions.noSuchElement();
               element = null;
            }

            return element;
         default:
            try {
               // The increment happens before the out-of-range index throws. For example, position
               // 2 on a length-2 array becomes 3 and is then put back to 2.
               element = ((Object[])source)[position++];
            } catch (ArrayIndexOutOfBoundsException e) {
               // The position is restored, so a call past the end keeps throwing without drifting.
               --position;
               throw new NoSuchElementException(e.getMessage());
            }

            return element;
      }
   }

   @Override
   public final void remove() {
      switch (kind) {
         case 0:
            // This is thrown at any position, so the source is never changed through this
            // iterator.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
