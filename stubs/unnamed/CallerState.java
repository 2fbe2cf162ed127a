// Stand-in for a value ContinuationState keeps across a suspension.
package unnamed;

public class CallerState {
}
