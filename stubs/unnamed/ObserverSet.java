// Stand-in for a kotlinx completion-handler list (entries removed when a job completes).
package unnamed;

public class ObserverSet {
    public boolean remove(Object entry) {
        return false;
    }
}
