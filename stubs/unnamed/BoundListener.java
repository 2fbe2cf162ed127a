// Stand-in for a UI toolkit listener bound to its owner node and context.
package unnamed;

import kotlin.jvm.internal.Ref;

public class BoundListener {
    public BoundListener(NodeOwner owner, ContextElement context, Ref.ObjectRef handle) {
    }
}
