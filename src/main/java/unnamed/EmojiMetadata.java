/*
 * Reads the entry at index from a binary table held by an EmojiRepository, treating a field offset
 * of 0 as an absent field and reaching data through 4-byte relative offsets. getTableAccessor
 * positions a thread-local EmojiItemTable on the entry, and codepointAt and toString read two
 * fields through it: field 16, a length-prefixed int vector, and field 4, an int id.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
   /**
    * There is one accessor per thread, and every getTableAccessor call repositions it, so an
    * accessor kept across another call on the same thread may then point at a different entry.
    */
   public static final ThreadLocal threadLocalBuffer = new ThreadLocal();
   public volatile int cachedVersion = 0;
   public final int index;
   public final EmojiRepository table;

   public EmojiMetadata(EmojiRepository table, int index) {
      this.table = table;
      this.index = index;
   }

   public final int codepointAt(int codepointIndex) {
      FlatTable item = this.getTableAccessor();
      int offset = item.offset(16);
      int codepoint;
      if (offset != 0) {
         ByteBuffer buffer = (ByteBuffer)item.buffer;
         int vectorStart = offset + item.position;
         // Skips the vector's length word, then moves 4 bytes per element; e.g. index 2 reads 8
         // bytes past the first element.
         codepoint = buffer.getInt(codepointIndex * 4 + (buffer.getInt(vectorStart) + vectorStart + 4));
      } else {
         codepoint = 0;
      }

      return codepoint;
   }

   public final EmojiItemTable getTableAccessor() {
      ThreadLocal local = threadLocalBuffer;
      EmojiItemTable item = (EmojiItemTable)local.get();
      if (item == null) {
         item = new EmojiItemTable();
         local.set(item);
      }

      FlatTable list = (EmojiListTable)this.table.metadataList;
      int offset = list.offset(6);
      // If the list field is absent, the accessor keeps the position from its last use on this
      // thread.
      if (offset != 0) {
         int vectorStart = offset + list.position + ((ByteBuffer)list.buffer).getInt(offset + list.position) + 4;
         int itemPosition = ((ByteBuffer)list.buffer).getInt(vectorStart + this.index * 4) + (vectorStart + this.index * 4);
         ByteBuffer buffer = (ByteBuffer)list.buffer;
         item.buffer = buffer;
         if (buffer != null) {
            item.position = itemPosition;
            // Subtracting the int stored at the entry's position locates its field-offset table,
            // whose first short becomes vtableSize.
            itemPosition -= buffer.getInt(itemPosition);
            item.vtableStart = itemPosition;
            item.vtableSize = ((ByteBuffer)item.buffer).getShort(itemPosition);
         } else {
            item.position = 0;
            item.vtableStart = 0;
            item.vtableSize = 0;
         }
      }

      return item;
   }

   @Override
   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append(super.toString());
      text.append(", id:");
      FlatTable item = this.getTableAccessor();
      int offset = item.offset(4);
      String id;
      if (offset != 0) {
         id = Integer.toHexString(((ByteBuffer)item.buffer).getInt(offset + item.position));
      } else {
         id = Integer.toHexString(0);
      }

      text.append(id);
      text.append(", codepoints:");
      item = this.getTableAccessor();
      offset = item.offset(16);
      int count;
      if (offset != 0) {
         offset += item.position;
         count = ((ByteBuffer)item.buffer).getInt(offset + ((ByteBuffer)item.buffer).getInt(offset));
      } else {
         count = 0;
      }

      for(int i = 0; i < count; ++i) {
         StringBuilder entry = new StringBuilder();
         entry.append(Integer.toHexString(this.codepointAt(i)));
         entry.append(" ");
         text.append(entry.toString());
      }

      return text.toString();
   }
}
