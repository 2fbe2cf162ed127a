// Stand-in for the UI toolkit's size lambda.
package unnamed;

public class SizeLambda {
    public SizeLambda(int p0, byte p1) {
    }
}
