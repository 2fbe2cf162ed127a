// Stand-in for the UI toolkit's SaveableStateHolder (owner lookup, saved entries).
package unnamed;

public class MapEntryHolder {
    public Owner owner;
    public java.util.Map entries;

    /** The registry that maps keys to their current holders. */
    public interface Owner {
        Object lookup(Object key);
    }
}
