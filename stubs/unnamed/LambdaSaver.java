// Stand-in for the UI toolkit's Saver (save/restore lambdas).
package unnamed;

public class LambdaSaver {
    public kotlin.jvm.functions.Function1 restore;
}
