// Stand-in for the UI toolkit's rememberComposableLambda.
package unnamed;

public class LambdaFactory {
    public static Config remember(int p0, OverlayContent p1, Composer p2) {
        return new Config(p0, true, p1);
    }
}
