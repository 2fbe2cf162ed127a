// Stand-in for kotlin.coroutines.CoroutineContext as ResumeOnce names its context.
package unnamed;

public interface TaskContext extends Kind {
}
