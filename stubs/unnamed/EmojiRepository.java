// Stand-in for androidx.emoji2's MetadataRepo.
package unnamed;

public class EmojiRepository {
    public FlatTable metadataList;
}
