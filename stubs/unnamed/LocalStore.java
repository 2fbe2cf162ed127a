// Stand-in for a UI toolkit composition local's default store object.
package unnamed;

public final class LocalStore {
}
