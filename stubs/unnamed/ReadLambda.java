// Stand-in for the UI toolkit's snapshotFlow read lambda.
package unnamed;

public class ReadLambda {
    public ReadLambda(Object state, int kind) {
    }
}
