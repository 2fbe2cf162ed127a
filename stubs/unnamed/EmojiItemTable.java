// Stand-in for androidx.emoji2's flatbuffer MetadataItem.
package unnamed;

public final class EmojiItemTable extends FlatTable {
}
