// Stand-in for the UI toolkit's persistent hash map trie node.
package unnamed;

public class Storage {
    public Storage() {
    }
}
