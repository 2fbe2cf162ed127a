// Stand-in for the UI toolkit's change-list operation stack (only side effects are kept, to run after the pass).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Operations {
    private Object lastKind;
    private final ArrayList<Object> sideEffects = new ArrayList<>();

    /**
     * Only the kind is remembered here, while the toolkit's change list keeps every pushed
     * operation.
     */
    public void pushOperation(Object kind) {
        lastKind = kind;
    }

    /** Argument index of the operation pushed last; a side effect's argument 0 is its block. */
    public void setObjectArg(int index, Object value) {
        if (lastKind == OperationKinds.SIDE_EFFECT && index == 0) {
            sideEffects.add(value);
        }
        lastKind = null;
    }

    /** The side effects recorded since the last call. */
    public List<Object> drainSideEffects() {
        ArrayList<Object> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        return effects;
    }
}
