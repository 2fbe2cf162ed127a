// Stand-in for kotlinx.coroutines.Job (JobHandle extends it).
package unnamed;

import java.util.concurrent.Semaphore;

import java.util.concurrent.CancellationException;

public interface Job {
    default void cancel(CancellationException cause) {
    }

    /** As androidx ActivityResultLauncher (MainActivity's launchers): starts the request. */
    default void launch(Object input) {
    }

    /** As MiscUtils.resetAndSet uses a job: the lock released before a new timeout is set. */
    default Semaphore getLock() {
        return new Semaphore(0);
    }

    default void setTimeout(long timeout) {
    }
}
