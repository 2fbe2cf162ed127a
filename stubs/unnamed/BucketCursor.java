// Stand-in for the UI toolkit's persistent trie node key/entry iterator.
package unnamed;

public class BucketCursor extends Bucket {
    public BucketCursor(byte p0) {
    }
}
