// Stand-in for the UI toolkit's persistent ordered set links (previous, next).
package unnamed;

public class Links {
    public final Object previous;
    public final Object next;

    public Links(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
