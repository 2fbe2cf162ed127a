// Stand-in for the observer interface that ObserverRegistration implements.
package unnamed;

public interface StateObserver {
    void registerListener();

    void unregisterListener();
}
