/*
 * Node that adds itself to, and removes itself from, its owner's registry; owner must be assigned
 * before either call.
 */
package unnamed;

public final class ObserverRegistration extends Node implements StateObserver {
    public SessionSpec owner;

    @Override
    public final void registerListener() {
        this.owner.registry.register(this);
    }

    @Override
    public final void unregisterListener() {
        this.owner.registry.unregister(this);
    }
}
