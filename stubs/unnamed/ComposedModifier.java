// Stand-in for the UI toolkit's ComposedModifier (factory).
package unnamed;

public class ComposedModifier {
    public kotlin.jvm.functions.Function3 factory;
}
