// Stand-in for androidx.emoji2's flatbuffer MetadataList.
package unnamed;

public final class EmojiListTable extends FlatTable {
}
