// Stand-in for the UI toolkit's counted job (actions run when its count reaches zero).
package unnamed;

public class PendingCount {
    public Object count = new java.util.concurrent.atomic.AtomicInteger();
}
