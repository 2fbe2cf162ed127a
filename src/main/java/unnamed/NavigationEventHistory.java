/*
 * Pairs a merged history list with the index of its current entry and rejects inconsistent pairs
 * at construction; equality, hashing and printing use both fields.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
   public final int currentIndex;
   public final List mergedHistory;

   public NavigationEventHistory(int currentIndex, List mergedHistory) {
      this.mergedHistory = mergedHistory;
      this.currentIndex = currentIndex;
      // The only valid states are an empty list with index -1, or a non-empty list with 0 <= index
      // < size; e.g. size 3 with index 3, an empty list with 0, or a non-empty list with -1 all
      // throw.
      if (!mergedHistory.isEmpty() || currentIndex != -1) {
         if (mergedHistory.isEmpty() || (currentIndex < 0 || currentIndex >= mergedHistory.size())) {
            String prefix = "Invalid 'NavigationEventHistory' state: ";

            StringBuilder message = new StringBuilder(prefix);
            message.append(" 'currentIndex' must be within the bounds of 'mergedHistory' (or ");
            message.append(-1);
            message.append(" if empty). Received: ");
            message.append("currentIndex");
            message.append(" = '");
            message.append(currentIndex);
            message.append("', ");
            message.append("bounds");
            message.append(" = '");
            // For an empty list the reported bounds are IndexRange(0, -1, 1).
            message.append(new IndexRange(0, mergedHistory.size() - 1, 1));
            message.append("'.");
            throw new IllegalArgumentException(message.toString().toString());
         }
      }

   }

   public NavigationEventHistory() {
      this(-1, EmptyCollections.EMPTY_LIST);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && NavigationEventHistory.class == other.getClass()) {
         NavigationEventHistory history = (NavigationEventHistory)other;
         if (this.currentIndex != history.currentIndex) {
            return false;
         } else {
            return ObjectsUtil.safeEquals(this.mergedHistory, history.mergedHistory);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // e.g. currentIndex 2 adds 62 to the list's hash.
      return this.mergedHistory.hashCode() + this.currentIndex * 31;
   }

   @Override
   public String toString() {
      StringBuilder text = new StringBuilder("NavigationEventHistory(currentIndex=");
      text.append(this.currentIndex);
      text.append(", mergedHistory=");
      text.append(this.mergedHistory);
      text.append(')');
      return text.toString();
   }
}
