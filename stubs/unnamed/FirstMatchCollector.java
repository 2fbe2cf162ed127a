// Stand-in for kotlinx.coroutines.flow first { } collector (predicate, holder).
package unnamed;

public final class FirstMatchCollector {
    public FirstMatchCollector(kotlin.jvm.functions.Function2 predicate, Object holder) {
    }
}
