// Stand-in for kotlinx.coroutines internal Symbol (name, kind).
package unnamed;

public final class OwnerSentinel {
    public final String name;

    public OwnerSentinel(String name, byte kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
