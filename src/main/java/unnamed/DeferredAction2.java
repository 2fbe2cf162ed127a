/*
 * Runnable whose kind picks one of two actions on its three stored objects. Kind 0 enqueues a
 * Message on the Dispatcher's queue, then closes the Handle held in a Ref if there is one. Every
 * other kind copies an EntrySnapshot into a MapEntryHolder's entries, but only while the owner
 * still returns that snapshot for the key.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Ref;

public final class DeferredAction2 implements Runnable {

    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public DeferredAction2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (b) {
            case 0:
                ((Dispatcher) obj3).queue().enqueue((Message) obj2);
                Handle handle = (Handle) ((Ref.ObjectRef) obj).element;
                if (handle != null) {
                    handle.close();
                    break;
                }
                break;
            default:
                MapEntryHolder entryHolder = (MapEntryHolder) obj3;
                Object current = entryHolder.owner.lookup(obj2);
                EntrySnapshot snapshot = (EntrySnapshot) obj;
                // This is reference equality: if another snapshot has replaced this one, nothing
                // is written. An empty snapshot removes the key instead of storing an empty map.
                if (current == snapshot) {
                    Map map = entryHolder.entries;
                    Map symbols = snapshot.snapshot();
                    if (symbols.isEmpty()) {
                        map.remove(obj2);
                        break;
                    } else {
                        map.put(obj2, symbols);
                        break;
                    }
                }
                break;
        }
    }
}
