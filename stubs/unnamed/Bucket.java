// Stand-in for the UI toolkit's persistent trie node iterator (one cursor level).
package unnamed;

public class Bucket {
    public Bucket() {
    }
}
