/*
 * Applies a recorded initialization outcome to a list of callback entries. A state of 1 sets each
 * entry's loadedState to true and its tracker to resolved; any other state resets each tracker to
 * NOT_LOADED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackRunner implements Runnable {
   public final byte initState;
   public final ArrayList initCallbacks;

   public InitCallbackRunner(List initCallbacks, int initState, Throwable error) {
      Checks.checkNotNull(initCallbacks, "initCallbacks cannot be null");
      // Copies the list, so later changes the caller makes to its own list do not affect run.
      this.initCallbacks = new ArrayList(initCallbacks);
      this.initState = (byte)initState;
   }

   @Override
   public void run() {
      ArrayList initCallbacks = this.initCallbacks;
      int size = initCallbacks.size();
      int i;
      if (this.initState != 1) {
         for (i = 0; i < size; i++) {
            ((InitCallbackEntry) initCallbacks.get(i)).tracker.state = StateConstants.NOT_LOADED;
         }
      } else {
         for (i = 0; i < size; i++) {
            InitCallbackEntry init = (InitCallbackEntry) initCallbacks.get(i);
            init.loadedState.setValue(Boolean.TRUE);
            init.tracker.state = new ResolvedState(true);
         }
      }
   }
}
