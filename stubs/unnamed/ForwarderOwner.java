// Stand-in for the AndroidX owner that holds its current lifecycle forwarder.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class ForwarderOwner {
    public final AtomicReference current = new AtomicReference();
}
