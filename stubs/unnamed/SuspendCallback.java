// Stand-in for kotlin.coroutines.Continuation under the name the suspend-fun frames give their completion.
package unnamed;

public interface SuspendCallback extends Continuation {
}
