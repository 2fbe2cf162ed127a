// Stand-in for the owner holding an observer registry.
package unnamed;

public class SessionSpec {
    public ObserverRegistry registry;

    public SessionSpec() {
    }
}
