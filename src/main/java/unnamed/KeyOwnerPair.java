/*
 * Pairs a Key with its ObjectsUtil owner; the constructor takes owner first.
 */
package unnamed;

public final class KeyOwnerPair {
    public final Key key;
    public final ObjectsUtil owner;

    public KeyOwnerPair(ObjectsUtil owner, Key key) {
        this.key = key;
        this.owner = owner;
    }
}
