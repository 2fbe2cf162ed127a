// Stand-in for the UI toolkit's rememberComposableLambda (obfuscated ot1.E: key, block, composer).
package unnamed;

public final class ot1 {
    private ot1() {
    }

    public static Config E(int key, Object block, Composer composer) {
        return new Config(key, true, block);
    }

    /** launch(scope, context, block, start) under its obfuscated name ot1.z; the stand-in starts nothing. */
    public static Object z(kotlinx.coroutines.CoroutineScope scope, Object context, Object block, int start) {
        return null;
    }
}
