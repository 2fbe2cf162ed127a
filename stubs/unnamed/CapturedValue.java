// Stand-in for a value SuspendContinuation2 keeps across a suspension.
package unnamed;

public class CapturedValue {
}
