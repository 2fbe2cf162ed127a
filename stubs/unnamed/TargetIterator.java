// Stand-in for the UI toolkit's drag target iterator.
package unnamed;

public class TargetIterator {
    public TargetIterator(TargetSet p0) {
    }

    public boolean hasNext() {
        // Never yields any target.
        return false;
    }

    public Object next() {
        return null;
    }
}
