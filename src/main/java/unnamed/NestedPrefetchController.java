package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final o31 f;
    public final List a;
    public final List[] b;
    public int c;
    public int d;
    public boolean e;

    public NestedPrefetchController(o31 owner, List states) {
        this.f = owner;
        this.a = states;
        // b gets one slot per state, all null at first.
        this.b = new List[states.size()];
        // An empty list is reported through hb0.a, but construction still finishes with a
        // zero-length b.
        if (states.isEmpty()) {
            hb0.a("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
