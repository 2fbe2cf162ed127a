// Stand-in for the obfuscated owner that holds the current forwarder (b) for lifecycle forwarding.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class vp1 {
    public final AtomicReference b = new AtomicReference();
}
