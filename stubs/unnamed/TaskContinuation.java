// Stand-in for kotlin.coroutines.Continuation under the name ResumeOnce gives its delegate.
package unnamed;

public interface TaskContinuation extends Continuation {
}
