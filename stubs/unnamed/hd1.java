// Stand-in for kotlinx.coroutines.internal.Segment under its obfuscated name hd1 (d = id, f = numberOfSlots, g = onCancellation, h = onSlotCleaned).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class hd1 {
    public final long d;

    public hd1(long id, hd1 prev, int pointers) {
        this.d = id;
    }

    public int f() {
        return 0;
    }

    public void g(int index, CoroutineContext context) {
    }

    public void h() {
    }
}
