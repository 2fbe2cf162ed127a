// Stand-in for the UI toolkit's persistent trie node key/entry iterator.
package unnamed;

public class BucketCursor extends BucketEntry {
    public BucketCursor(byte p0) {
        super(p0);
    }
}
