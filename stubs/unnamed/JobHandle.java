// Stand-in for kotlinx.coroutines.Job as ChildJob names its supertype.
package unnamed;

public interface JobHandle extends Job {
}
