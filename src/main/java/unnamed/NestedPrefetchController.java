/*
 * Holds an owner and a non-empty list of states, with one request-list slot for each state, kept
 * index for index. Every slot of requestsByState starts as null.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final o31 owner;
    public final List states;
    public final List[] requestsByState;
    public int c;
    public int d;
    public boolean e;

    public NestedPrefetchController(o31 owner, List states) {
        this.owner = owner;
        this.states = states;
        // requestsByState gets one slot per state, all null at first.
        this.requestsByState = new List[states.size()];
        // An empty list is reported through PreconditionFailures.report, but construction still finishes with a
        // zero-length requestsByState.
        if (states.isEmpty()) {
            PreconditionFailures.report("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
