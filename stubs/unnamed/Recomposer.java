// Stand-in for the UI toolkit's Recomposer (state lock, runner job, running registry).
package unnamed;

import java.util.Collections;
import java.util.List;

public class Recomposer {
    public static final MutableStateFlowImpl runningRecomposers = new MutableStateFlowImpl();
    public final Object stateLock = new Object();
    public Throwable closeCause;
    public StateFlowValue stateFlow = new StateFlowValue();
    public ConfigFile runnerJob;
    public Object recomposerInfo = new Object();

    public Object deriveStateLocked() {
        return null;
    }

    public List knownCompositions() {
        return Collections.EMPTY_LIST;
    }
}
