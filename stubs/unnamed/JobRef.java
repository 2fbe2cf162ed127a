// Stand-in for the job ContinuationState keeps across a suspension.
package unnamed;

public interface JobRef {
}
