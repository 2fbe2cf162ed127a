// Stand-in for a UI toolkit listener registration (registry and current handle).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class Registration {
    public ListenerRegistry registry = new ListenerRegistry();
    public final AtomicReference current = new AtomicReference();
}
