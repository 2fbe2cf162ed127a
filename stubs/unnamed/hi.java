// Stand-in for an obfuscated UI toolkit parameter type of composable restart lambdas (hi).
package unnamed;

public class hi {
    public hi() {
    }
}
