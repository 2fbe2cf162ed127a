// Stand-in for the UI toolkit's PersistentList.Builder.
package unnamed;

public class ListBuilder {
    public void addAll(java.util.Collection p0) {
    }

    /**
     * Gives null here, while PersistentList.Builder returns the built list.
     */
    public ImmutableList build() {
        return null;
    }
}
