// Stand-in for kotlinx.coroutines ParentJob as ChildJob reads it.
package unnamed;

public interface ParentHandle {
}
