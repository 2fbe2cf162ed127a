// Stand-in for the UI toolkit's persistent trie node value iterator.
package unnamed;

public class BucketEntry extends Bucket {
    public BucketEntry(byte kind) {
    }
}
