// Stand-in for the UI toolkit's boxed packed long (offset / selection value).
package unnamed;

public class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
