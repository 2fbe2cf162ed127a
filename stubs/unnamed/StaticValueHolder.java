// Stand-in for the UI toolkit's StaticValueHolder.
package unnamed;

public final class StaticValueHolder {
    public final Object value;

    public StaticValueHolder(Object value) {
        this.value = value;
    }
}
