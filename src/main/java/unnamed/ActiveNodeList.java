/*
 * A linked-list head that always reports itself active and not removed, and returns itself as its
 * own list.
 */
package unnamed;

public final class ActiveNodeList extends LinkedListHead implements IncompleteState {
   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public ActiveNodeList getList() {
      return this;
   }

   @Override
   public boolean isRemoved() {
      return false;
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
