// Stand-in for kotlinx.coroutines.Job as a pending task whose join takes its continuation explicitly.
package unnamed;

public interface PendingTask extends Job {
    default Object join(Continuation completion) {
        return null;
    }
}
